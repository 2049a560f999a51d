/*
 * Carries a JS bridge call's context to the handlers: weak references to the web view and to the
 * web API host, plus a strongly held JsDelegate. The four read-only aliases read the same fields,
 * so setting jsDelegate or webViewRef changes what every alias returns.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam

import com.yy.mobile.js.BaseCrossProcessApiParam
import com.yy.mobile.ui.common.IJsSupportWebApi
import com.yy.mobile.ui.utils.js.delegate.JsDelegate
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod
import java.lang.ref.WeakReference

class UiJsParam : BaseCrossProcessApiParam() {
    var webViewRef: WeakReference<IWebviewCommonMethod>? = null
    var jsWebApiRef: WeakReference<IJsSupportWebApi>? = null
    var jsDelegate: JsDelegate? = null

    // The handlers ask for the same three things under other names.
    val delegate: JsDelegate? get() = jsDelegate
    val uiDelegate: JsDelegate? get() = jsDelegate
    val commonMethodRef: WeakReference<IWebviewCommonMethod>? get() = webViewRef
    val webviewMethodHolder: WeakReference<IWebviewCommonMethod>? get() = webViewRef
}
