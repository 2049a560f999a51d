/*
 * Adapts a PureWebview to the JsDelegate calls made by ui methods such as showProgressWindow. Only
 * the network-error call changes the view; the rest write an info log line.
 */
package com.yy.mobile.ui.webviewutil;

import org.json.JSONObject;

import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.util.log.Logger;

/**
 * JsDelegate of a PureWebview: a page's network-error request shows the web view's error view;
 * the other requests are logged (a PureWebview has no progress window or status text).
 */
final class JsDelegateAdapter implements JsDelegate {
    private final PureWebview pureWebview;

    JsDelegateAdapter(PureWebview pureWebview) {
        this.pureWebview = pureWebview;
    }

    @Override
    public void showProgress(JSONObject arguments) {
        Logger.info("JsDelegateAdapter", "showProgress " + arguments);
    }

    @Override
    public void showStatus(int statusCode) {
        Logger.info("JsDelegateAdapter", "showStatus " + statusCode);
    }

    @Override
    public void dataReady() {
        Logger.info("JsDelegateAdapter", "dataReady");
    }

    @Override
    public void hideStatus() {
        Logger.info("JsDelegateAdapter", "hideStatus");
    }

    @Override
    public void showNetworkError(int errorCode) {
        // errorCode isn't passed on, so every error code brings up the same error view.
        pureWebview.showNetworkError();
    }
}
