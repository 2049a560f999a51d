/*
 * Connects a DataModule to EventCenter: after binding, each QueryRedDiamondAmountEvent received is
 * passed to the target's onQueryRedDiamondAmount.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QueryRedDiamondAmountEvent;

public class DataModule$$EventBinder extends EventProxy<DataModule> {
    public void projectEventConsume(Object msg) {
        // Events are ignored until bindEvent has set the flag.
        if (invoke.get()) {
            if (msg instanceof QueryRedDiamondAmountEvent) {
                ((DataModule) target).onQueryRedDiamondAmount((QueryRedDiamondAmountEvent) msg);
            }
        }
    }

    @Override
    public void bindEvent(DataModule target) {
        // compareAndSet lets only the first bind store the target and subscribe, so repeated binds
        // add no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(EventCenter.getDefault().register(QueryRedDiamondAmountEvent.class,true,true).subscribe(this.mProjectConsumer));
        }
    }
}
