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

    void showNetworkError(int errorCode);

    /** ui.webHeightPx: the page's new height ({"height": px}); a screen that cannot resize ignores it. */
    default void updateWebHeight(JSONObject arguments) {
    }

    /** ui.setPullRefreshEnable; a screen without pull-to-refresh ignores it. */
    default void setPullRefreshEnable(boolean enable) {
    }
}
