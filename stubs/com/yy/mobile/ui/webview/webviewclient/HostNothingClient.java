// Stand-in for the host's URL filter clients: swallows the URL (nothing is loaded or opened).
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

public class HostNothingClient extends CommonWebViewClient {
    @Override
    protected LoadValue handleOwnUrl(WebView view, String url) {
        return LoadValue.TRUE;
    }
}
