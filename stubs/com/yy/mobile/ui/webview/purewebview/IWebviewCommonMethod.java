// Stand-in for the host's web view contract shared by its web containers.
package com.yy.mobile.ui.webview.purewebview;

import android.webkit.WebView;

import com.yy.mobile.ui.webview.webviewclient.ClientParams;

public interface IWebviewCommonMethod {
    WebView getWebView();

    void addWebViweClientFilterList(ClientParams params);
}
