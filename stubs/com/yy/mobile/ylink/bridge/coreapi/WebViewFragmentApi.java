// Stand-in for the host's ylink bridge: creates web view fragments (the plug-in implements it).
package com.yy.mobile.ylink.bridge.coreapi;

import android.support.v4.app.Fragment;

public abstract class WebViewFragmentApi extends BaseApi {
    public abstract Fragment createWebViewFragment(String url, boolean isShowProgress,
                                                   IWebViewEventListener webViewEventListener, boolean ifEnablePull);
}
