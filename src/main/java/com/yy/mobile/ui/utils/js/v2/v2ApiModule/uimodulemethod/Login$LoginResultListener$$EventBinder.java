/*
 * Forwards login outcome events from the default EventCenter to one bound LoginResultListener,
 * with success, failure and cancel each reaching their own method. Binding happens once, and it
 * subscribes through observe rather than register, one subscription per event type.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.LoginCancelEvent;
import com.yy.mobile.plugin.main.events.LoginFailEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;

public class Login$LoginResultListener$$EventBinder extends EventProxy<Login.LoginResultListener> {

    @Override
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            // Each type has its own if, so an event that is an instance of more than one of these
            // classes reaches every matching method.
            if (event instanceof LoginSucceedEvent) {
                ((Login.LoginResultListener) target).onLoginSucceed((LoginSucceedEvent) event);
            }
            if (event instanceof LoginFailEvent) {
                ((Login.LoginResultListener) target).onLoginFail((LoginFailEvent) event);
            }
            if (event instanceof LoginCancelEvent) {
                ((Login.LoginResultListener) target).onLoginCancel((LoginCancelEvent) event);
            }
        }
    }

    @Override
    public void bindEvent(Login.LoginResultListener listener) {
        // A repeat bindEvent leaves the first listener and its three subscriptions in place.
        if (invoke.compareAndSet(false, true)) {
            target = listener;
            mSniperDisposableList.add(EventCenter.getDefault().observe(LoginSucceedEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(LoginFailEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(LoginCancelEvent.class, true).subscribe(mProjectConsumer));
        }
    }
}
