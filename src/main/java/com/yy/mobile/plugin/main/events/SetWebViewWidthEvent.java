/*
 * Mirrors SetWebViewHeightEvent for width. The value arrives as the page's raw string and must be
 * parsed by the handler, which replies to the page through the callback held here.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * A page asks (ui.setWebViewWidth) for a new web view width (its JSON parameter); the page's callback gets the outcome.
 */
public class SetWebViewWidthEvent {
    private final String width;
    private final IApiModule.JsCallback callback;

    public SetWebViewWidthEvent(String width, IApiModule.JsCallback callback) {
        this.width = width;
        this.callback = callback;
    }

    public String getWidth() {
        return width;
    }

    public IApiModule.JsCallback getCallback() {
        return callback;
    }
}
