/*
 * Connects a BindPhone to PhoneBindEvent posts: bindEvent stores the target and subscribes for
 * synchronous delivery only on the first call, guarded by the invoke flag, and projectEventConsume
 * hands each PhoneBindEvent to onJsCallBackPhoneBindState while the binder stays bound.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.PhoneBindEvent;

public class BindPhone$$EventBinder extends EventProxy<BindPhone> {

    @Override
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof PhoneBindEvent) {
                ((BindPhone) target).onJsCallBackPhoneBindState((PhoneBindEvent) event);
            }
        }
    }

    @Override
    public void bindEvent(BindPhone bindPhone) {
        if (invoke.compareAndSet(false, true)) {
            target = bindPhone;
            mSniperDisposableList.add(EventCenter.getDefault().observeSync(PhoneBindEvent.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
