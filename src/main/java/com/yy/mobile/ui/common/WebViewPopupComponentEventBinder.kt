/*
 * Delivers KickOffEvent from EventCenter to the bound WebViewPopupComponent's onKickOff.
 */
package com.yy.mobile.ui.common

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.EventCenter
import com.yy.mobile.plugin.main.events.KickOffEvent

open class `WebViewPopupComponent$$EventBinder` : EventProxy<WebViewPopupComponent>() {

    override fun projectEventConsume(event: Any?) {
        // Events are dropped unless binding has set invoke to true.
        if (invoke.get()) {
            when (event) {
                is KickOffEvent -> (target as WebViewPopupComponent).onKickOff(event)
            }
        }
    }

    override fun bindEvent(target: WebViewPopupComponent?) {

        // compareAndSet limits binding to the first call, so later calls neither replace the
        // target nor add another registration.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target
            this.mSniperDisposableList.add(EventCenter.getDefault().register(KickOffEvent::class.java, true, true).subscribe(mProjectConsumer))
        }
    }

}
