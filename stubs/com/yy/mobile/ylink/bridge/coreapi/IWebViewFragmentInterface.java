// Stand-in for the host's ylink bridge: what the host may ask of a web view fragment.
package com.yy.mobile.ylink.bridge.coreapi;

import android.webkit.WebView;

public interface IWebViewFragmentInterface {
    WebView getWebView();
}
