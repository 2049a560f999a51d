/*
 * Forwards QueryChannelOwnerEvent posts from the default EventCenter to one ChannelOwnerListener
 * target; bindEvent subscribes, and projectEventConsume filters each event and dispatches it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QueryChannelOwnerEvent;

/**
 * Binder for ChannelOwnerListener: delivers QueryChannelOwnerEvent from the default EventCenter,
 * and binds at most once.
 */
public class DataModule$ChannelOwnerListener$$EventBinder extends EventProxy<DataModule.ChannelOwnerListener> {
    public void projectEventConsume(Object msg) {
        // Events are delivered only while invoke is true, and bindEvent is what sets it.
        if (invoke.get()) {
            if (msg instanceof QueryChannelOwnerEvent) {
                ((DataModule.ChannelOwnerListener) target).onQueryChannelOwnerResponse((QueryChannelOwnerEvent) msg);
            }
        }
    }

    @Override
    public void bindEvent(DataModule.ChannelOwnerListener target) {
        // compareAndSet makes any second bindEvent a no-op, even with a different target, so the
        // first target stays.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(EventCenter.getDefault().register(QueryChannelOwnerEvent.class,true,true).subscribe(this.mProjectConsumer));
        }
    }
}
