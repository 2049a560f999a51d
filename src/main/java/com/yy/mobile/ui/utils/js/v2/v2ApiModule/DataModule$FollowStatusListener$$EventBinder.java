/*
 * Relays every QueryBookAnchorBatchEvent posted on the default EventCenter to the bound
 * FollowStatusListener's onQueryBookAnchorBatchResult.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QueryBookAnchorBatchEvent;

/**
 * Binder for FollowStatusListener: delivers QueryBookAnchorBatchEvent, the reply to
 * batchQueryFollowStatus.
 */
public class DataModule$FollowStatusListener$$EventBinder extends EventProxy<DataModule.FollowStatusListener> {
    public void projectEventConsume(Object msg) {
        if (invoke.get()) {
            // Any other event type that reaches the shared consumer is ignored by this instanceof
            // check.
            if (msg instanceof QueryBookAnchorBatchEvent) {
                ((DataModule.FollowStatusListener) target).onQueryBookAnchorBatchResult((QueryBookAnchorBatchEvent) msg);
            }
        }
    }

    @Override
    public void bindEvent(DataModule.FollowStatusListener target) {
        // Only the first bindEvent sets the target and subscribes; each later call returns without
        // changing anything.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(EventCenter.getDefault().register(QueryBookAnchorBatchEvent.class,true,true).subscribe(this.mProjectConsumer));
        }
    }
}
