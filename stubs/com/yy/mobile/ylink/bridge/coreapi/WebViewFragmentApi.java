// Stand-in for the host's ylink bridge: creates web view fragments (the plug-in implements it).
package com.yy.mobile.ylink.bridge.coreapi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.yy.mobile.ui.BaseLinkFragment;

public abstract class WebViewFragmentApi extends BaseApi {
    public abstract BaseLinkFragment createWebViewFragment(String url);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isShowProgress,
                                                           IWebViewEventListener webViewEventListener, boolean ifEnablePull);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isShowProgress, IWebViewEventListener webViewEventListener,
                                                           boolean isPullRefresh, boolean isUseCache);

    public abstract BaseLinkFragment createWebViewFragment(Bundle bundle, IWebViewEventListener webViewEventListener, boolean ifEnablePull);

    public abstract BaseLinkFragment createWebViewFragment(String url, boolean isShowProgress, boolean isClearAllCookie);

    public abstract WebView getWebView(BaseLinkFragment webViewFragment);

    public abstract IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment webViewFragment);

    public abstract BaseLinkFragment createWebViewTitleFragment();

    public abstract IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment webViewTitleFragment);

    public abstract void attachWebDialogToActivity(FragmentActivity fragmentActivity, String activeQuestion);

    public abstract void setMiH5Info(BaseLinkFragment webViewFragment, boolean isInit, String params);
}
