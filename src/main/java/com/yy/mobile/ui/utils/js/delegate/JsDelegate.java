/*
 * Declares the calls a page's bridge makes on the screen that hosts the web view: every screen
 * must implement the abstract methods, while the default methods only log or ignore the call, so a
 * screen overrides just what it supports.
 */
package com.yy.mobile.ui.utils.js.delegate;

import org.json.JSONObject;

/**
 * What a page's bridge calls ask of the screen around the web view: the progress window
 * ({"show", "label", "cancelable", "timeout"}), a status, the data-ready signal and the network
 * error view.
 */
public interface JsDelegate {
    void showProgress(JSONObject arguments);

    void showStatus(int statusCode);

    void dataReady();

    void hideStatus();

    /**
     * errorCode is passed through as the page sent it; this interface gives it no meaning.
     */
    void showNetworkError(int errorCode);

    /** Closes the web dialog that shows the page; a screen that is no dialog has nothing to close. */
    default void closeWebDialog() {
        android.util.Log.i("JsDelegate", "closeWebDialog: not a dialog");
    }

    /** Hands a file download to the screen; one without a downloader logs it. */
    default void downloadFile(com.yymobile.core.download.DownloadTask task) {
        // The task is only logged through its toString; nothing is downloaded unless a screen
        // overrides this.
        android.util.Log.i("JsDelegate", "downloadFile " + task + ": no downloader");
    }

    /** ui.showLoginPage: opens the sign-in page with the page's arguments (none by default). */
    default void showLoginPage(JSONObject arguments) {
    }

    /** ui.playAnimation: plays the animation the page describes (none by default). */
    default void playAnimation(JSONObject arguments) {
    }

    /** ui.isClientSupportAsynWebView / ui.isUsingAsynWebView: the page asked about the asynchronous web view. */
    default void onAsyncWebViewQueried() {
    }

    /** ui.webHeightPx: the page's new height ({"height": px}); a screen that cannot resize ignores it. */
    default void updateWebHeight(JSONObject arguments) {
    }

    /** ui.setPullRefreshEnable; a screen without pull-to-refresh ignores it. */
    default void setPullRefreshEnable(boolean enable) {
    }
}
