/*
 * Forwards login-success events from the event center to ABTestConfigInitializer. bindEvent
 * subscribes once, and projectEventConsume passes each LoginSucceedEvent to onLoginSucceed while
 * the invoke flag is set.
 */
package com.yy.mobile.abtest

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.EventCenter
import com.yy.mobile.plugin.main.events.LoginSucceedEvent

open class `ABTestConfigInitializer$$EventBinder` :EventProxy<ABTestConfigInitializer>() {

    override fun projectEventConsume(event: Any?) {
        if (invoke.get()) {
            if (event is LoginSucceedEvent) {
                (target as ABTestConfigInitializer).onLoginSucceed(event)
            }
        }
    }

    override fun bindEvent(target: ABTestConfigInitializer?) {
        // The compareAndSet makes every bind after the first a no-op, so no second subscription is
        // added.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(EventCenter.getDefault().register(LoginSucceedEvent::class.java, true, true).subscribe(mProjectConsumer))
        }
    }
}
