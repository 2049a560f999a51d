package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QueryBookAnchorBatchEvent;

/**
 * Binder for EventObjectV2: subscribes to the same QueryBookAnchorBatchEvent as EventObject2, so
 * both receive each batch reply.
 */
public class DataModule$EventObjectV2$$EventBinder extends EventProxy<DataModule.EventObjectV2> {
    public void projectEventConsume(Object msg) {
        if (invoke.get()) {
            if (msg instanceof QueryBookAnchorBatchEvent) {
                ((DataModule.EventObjectV2) target).onQueryBookAnchorBatchResult((QueryBookAnchorBatchEvent) msg);
            }
        }
    }

    @Override
    public void bindEvent(DataModule.EventObjectV2 target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(EventCenter.getDefault().register(QueryBookAnchorBatchEvent.class,true,true).subscribe(this.mProjectConsumer));
        }
    }
}
