/*
 * Implements WebViewPopupCore by forwarding each call to static functions of
 * WebViewPopupComponent, keeping no state of its own. The two interface overrides show or dismiss
 * a popup. The extra public functions also let callers pass a dismiss listener or a PopupComponent
 * subclass. Each show function returns whatever WebViewPopupComponent returns, which may be null.
 */
package com.yy.mobile.ui.common.core

import android.app.Activity
import android.support.v4.app.FragmentActivity

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.common.WebViewPopupComponent
import com.yymobile.core.AbstractBaseCore
import com.yymobile.core.webview.popup.IWebViewPopupDismissListener
import com.yymobile.core.webview.popup.WebViewPopupParam
import com.yymobile.core.webview.popup.WebViewPopupCore
import com.yymobile.core.webview.popup.WebViewPopup

@DartsRegister(dependent = WebViewPopupCore::class)
class WebViewPopupCoreImpl : AbstractBaseCore(), WebViewPopupCore {

    override fun showPopupWindow(activity: Activity?, popupParam: WebViewPopupParam): WebViewPopup? {
        // The plain interface call carries no dismiss listener, so it is the listener variant
        // called with null.
        return showWebViewPopupWithListener(activity, popupParam, null)
    }

    fun showWebViewPopupWithListener(activity: Activity?, popupParam: WebViewPopupParam, listener: IWebViewPopupDismissListener?): WebViewPopup? {
        return WebViewPopupComponent.showPopup(activity, popupParam, listener)
    }

    fun showWebViewPopupWithComponent(activity: Activity?, componentClass: Class<out PopupComponent>?, popupParam: WebViewPopupParam, listener: IWebViewPopupDismissListener?): WebViewPopup? {
        return WebViewPopupComponent.showPopupWithComponent(activity, componentClass, popupParam, listener)
    }

    override fun closePopupWindow(activity: FragmentActivity) {
        WebViewPopupComponent.dismissPopup(activity)
    }
}
