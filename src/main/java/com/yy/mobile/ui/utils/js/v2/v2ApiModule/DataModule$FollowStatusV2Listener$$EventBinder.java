/*
 * Relays QueryBookAnchorBatchEvent from the default EventCenter to a bound FollowStatusV2Listener;
 * one bind sets the target and adds a single subscription.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QueryBookAnchorBatchEvent;

/**
 * Binder for FollowStatusV2Listener: subscribes to the same QueryBookAnchorBatchEvent as
 * FollowStatusListener, so both receive each batch reply.
 */
public class DataModule$FollowStatusV2Listener$$EventBinder extends EventProxy<DataModule.FollowStatusV2Listener> {
    public void projectEventConsume(Object msg) {
        // An event reaches the target only after bindEvent has set invoke to true.
        if (invoke.get()) {
            if (msg instanceof QueryBookAnchorBatchEvent) {
                ((DataModule.FollowStatusV2Listener) target).onQueryBookAnchorBatchResult((QueryBookAnchorBatchEvent) msg);
            }
        }
    }

    @Override
    public void bindEvent(DataModule.FollowStatusV2Listener target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // The subscription handle is added to mSniperDisposableList along with the binder's
            // other disposables.
            this.mSniperDisposableList.add(EventCenter.getDefault().register(QueryBookAnchorBatchEvent.class,true,true).subscribe(this.mProjectConsumer));
        }
    }
}
