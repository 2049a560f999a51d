/*
 * Routes ConnectivityEvent posts from EventCenter to VLCVideoSimpleFragment.onConnectivityChange
 * once bindEvent has run.
 */
package com.yy.mobile.ui.sharpgirls;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ConnectivityEvent;

public class VLCVideoSimpleFragment$$EventBinder extends EventProxy<VLCVideoSimpleFragment> {
    @Override
    public void projectEventConsume(Object event) {
        // Events are dropped until bindEvent has set a target.
        if (!invoke.get()) return;
        if (event instanceof ConnectivityEvent) {
            target.onConnectivityChange(((ConnectivityEvent) event));
        }
    }

    @Override
    public void bindEvent(VLCVideoSimpleFragment target) {
        // compareAndSet lets only the first call bind, so the subscription is never added twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
                        // The subscription is added to mSniperDisposableList, so it is released
                        // along with that list.
                        mSniperDisposableList.add(EventCenter.getInstance().subscribeEvent(ConnectivityEvent.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
