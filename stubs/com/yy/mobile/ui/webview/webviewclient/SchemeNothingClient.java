// Stand-in for the host's URL filter clients: lets the web view load the URL itself.
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

public class SchemeNothingClient extends CommonWebViewClient {
    @Override
    protected LoadValue handleOwnUrl(WebView view, String url) {
        return LoadValue.FALSE;
    }
}
