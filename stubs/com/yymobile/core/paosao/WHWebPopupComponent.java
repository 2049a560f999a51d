// Stand-in for the host's web popup: a dialog holding a web view that loads the given URL.
package com.yymobile.core.paosao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;

public class WHWebPopupComponent extends BasePopupComponent {
    public String url;
    public int width;
    public int height;
    public int gravity;
    public boolean backgroundGray;
    public boolean backgroundTransparent;
    public boolean canceledOnTouchOutside;
    public IWebViewEventListener webViewEventListener;

    public WHWebPopupComponent setUrl(String url) {
        this.url = url;
        return this;
    }

    public WHWebPopupComponent setWidth(int width) {
        this.width = width;
        return this;
    }

    public WHWebPopupComponent setHeight(int height) {
        this.height = height;
        return this;
    }

    public WHWebPopupComponent setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public WHWebPopupComponent setBackgroundGray(boolean gray) {
        this.backgroundGray = gray;
        return this;
    }

    public WHWebPopupComponent setBackgroundTransparent(boolean transparent) {
        this.backgroundTransparent = transparent;
        return this;
    }

    public WHWebPopupComponent setCanceledOnTouchOutside(boolean cancelable) {
        this.canceledOnTouchOutside = cancelable;
        return this;
    }

    public WHWebPopupComponent setWebViewEventListener(IWebViewEventListener listener) {
        this.webViewEventListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.loadUrl(url);
        return webView;
    }
}
