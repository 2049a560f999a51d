package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QueryBookAnchorBatchEvent;

/**
 * Binder for EventObject2: delivers QueryBookAnchorBatchEvent, the reply to
 * batchQueryFollowStatus.
 */
public class DataModule$EventObject2$$EventBinder extends EventProxy<DataModule.EventObject2> {
    public void projectEventConsume(Object msg) {
        if (invoke.get()) {
            if (msg instanceof QueryBookAnchorBatchEvent) {
                ((DataModule.EventObject2) target).onQueryBookAnchorBatchResult((QueryBookAnchorBatchEvent) msg);
            }
        }
    }

    @Override
    public void bindEvent(DataModule.EventObject2 target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(EventCenter.getDefault().register(QueryBookAnchorBatchEvent.class,true,true).subscribe(this.mProjectConsumer));
        }
    }
}
