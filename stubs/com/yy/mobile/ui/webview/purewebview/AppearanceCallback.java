// Stand-in for the host's pure web view appearance callback: what a web container tells its screen
// (page events, title, file chooser, full-screen views, progress).
package com.yy.mobile.ui.webview.purewebview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface AppearanceCallback {
    void openFileChooser(ValueCallback<Uri> uploadFile);

    void onPageFinished(WebView webView, String url);

    void onLoadResource(WebView webView, String url);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onPageStarted(WebView webView, String url, Bitmap bitmap);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

    void onHideCustomView();

    void onProgressChanged(int progress);

    default void onReceivedTitle(WebView webView, String title) {
    }

    default void shouldOverrideUrlLoading(WebView webView, String url) {
    }
}
