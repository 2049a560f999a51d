// Stand-in for the host's web popup listener: told when a popup shows and when it is dismissed.
package com.yymobile.core.webview.popup;

public interface IWebViewPopupDismissListener {
    void onWebComponentShow(WebViewPopup popup);

    void onDismiss(WebViewPopup popup);
}
