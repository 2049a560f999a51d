/*
 * Connects a GiftPkJs to GiftPkStopRspEvent posts: bindEvent stores the target and subscribes for
 * synchronous delivery only on the first call, guarded by the invoke flag, and projectEventConsume
 * hands each GiftPkStopRspEvent to onCallStopGiftPkRsp while the binder stays bound.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.GiftPkStopRspEvent;

public class GiftPkJs$$EventBinder extends EventProxy<GiftPkJs> {

    @Override
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof GiftPkStopRspEvent) {
                ((GiftPkJs) target).onCallStopGiftPkRsp((GiftPkStopRspEvent) event);
            }
        }
    }

    @Override
    public void bindEvent(GiftPkJs giftPkJs) {
        if (invoke.compareAndSet(false, true)) {
            target = giftPkJs;
            mSniperDisposableList.add(EventCenter.getDefault().observeSync(GiftPkStopRspEvent.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
