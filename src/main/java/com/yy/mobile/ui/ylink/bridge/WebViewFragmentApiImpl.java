/*
 * Builds web-view fragments for the bridge and gives callers typed access to them. Every create
 * overload starts from a WebViewFragment factory method, then applies the event listener,
 * pull-to-refresh flag and cache flag where supplied. The getters check the fragment's runtime
 * type and return null for anything else, so callers may pass any BaseLinkFragment. Title
 * fragments come from WebviewCommonTitleFragment.getInstance. The H5 info hook forwards only on
 * initialisation with non-empty params.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.ui.widget.WebviewCommonTitleFragment;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

public class WebViewFragmentApiImpl extends WebViewFragmentApi {

    @Override
    public BaseLinkFragment createWebViewFragment(String url) {

        return WebViewFragment.newInstance(url);
    }

    public BaseLinkFragment createWebViewFragment(String url, boolean isShowProgress) {

        return WebViewFragment.newInstance(url, isShowProgress);
    }

    /**
     * The listener and pull flag are set after creation and before the fragment is returned, so
     * they are already in place when a caller attaches it.
     */
    public BaseLinkFragment createWebViewFragment(String url, IWebViewEventListener webViewEventListener, boolean ifEnablePull) {

        WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
        webViewFragment.setWebViewEventLister(webViewEventListener);
        webViewFragment.setEnablePullRefresh(ifEnablePull);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isShowProgress, IWebViewEventListener webViewEventListener, boolean ifEnablePull) {

        WebViewFragment webViewFragment = WebViewFragment.newInstance(url, isShowProgress);
        webViewFragment.setWebViewEventLister(webViewEventListener);
        webViewFragment.setEnablePullRefresh(ifEnablePull);
        return webViewFragment;
    }

    /**
     * Same setup as the four-argument form plus setCache; isPullRefresh plays the role that
     * ifEnablePull plays in the other overloads.
     */
    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isShowProgress, IWebViewEventListener webViewEventListener, boolean isPullRefresh, boolean isUseCache) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url, isShowProgress);
        webViewFragment.setWebViewEventLister(webViewEventListener);
        webViewFragment.setEnablePullRefresh(isPullRefresh);
        webViewFragment.setCache(isUseCache);
        return webViewFragment;
    }

    @Override
    public BaseLinkFragment createWebViewFragment(Bundle bumdle, IWebViewEventListener webViewEventListener, boolean ifEnablePull) {

        // Takes a Bundle in place of the URL and progress flag, then applies the same listener and
        // pull setup.
        WebViewFragment webViewFragment = WebViewFragment.newInstance(bumdle);
        webViewFragment.setWebViewEventLister(webViewEventListener);
        webViewFragment.setEnablePullRefresh(ifEnablePull);
        return webViewFragment;
    }

    @Override
    public WebView getWebView(BaseLinkFragment webViewFragment) {
        // Returns null for any fragment that is not a WebViewFragment, including null input, since
        // instanceof is false for null.
        if (webViewFragment instanceof WebViewFragment) {
            return ((WebViewFragment) webViewFragment).getWebView();
        } else {
            return null;
        }
    }

    @Override
    public IWebViewFragmentInterface getWebViewFragmentMethod(BaseLinkFragment webViewFragment) {
        if (webViewFragment instanceof WebViewFragment) {
            // The cast relies on WebViewFragment implementing IWebViewFragmentInterface; the check
            // is made only against WebViewFragment.
            return (IWebViewFragmentInterface) webViewFragment;
        } else {
            return null;
        }
    }

    @Override
    public BaseLinkFragment createWebViewFragment(String url, boolean isShowProgress, boolean isClearAllCookie) {
        return WebViewFragment.newInstance(url, isShowProgress, isClearAllCookie);
    }

    @Override
    public BaseLinkFragment createWebViewTitleFragment() {
        return WebviewCommonTitleFragment.getInstance();
    }

    @Override
    public IWebViewTitleFragmentInterface getWebViewTitleFragmentMethod(BaseLinkFragment webViewTitleFragment) {
        // Accepts any CommonTitleFragment, not only the one made by createWebViewTitleFragment,
        // and casts it to the title interface; other types and null yield null.
        if (webViewTitleFragment instanceof CommonTitleFragment) {
            return (IWebViewTitleFragmentInterface) webViewTitleFragment;
        } else {
            return null;
        }
    }

    @Override
    public void attachWebDialogToActivity(FragmentActivity fragmentActivity, String activeQuestion) {
        WebViewFragment.attachWebDialogToActivity(fragmentActivity, activeQuestion);
    }

    @Override
    public void setMiH5Info(BaseLinkFragment webViewFragment, boolean isInit, String params) {
        if (webViewFragment instanceof WebViewFragment) {
            // Both conditions must hold, isInit true and params non-empty; otherwise the call is
            // ignored, as it is for input that is not a WebViewFragment.
            if (isInit && !StringUtils.isEmpty(params)) {
                ((WebViewFragment) webViewFragment).setMiWebInfo(isInit, params);
            }
        }
    }
}
