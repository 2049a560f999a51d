/*
 * The height is kept as the raw string the page sent, not as a number. The handler must parse it
 * before use and then reply to the page through the carried callback.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * A page asks (ui.setWebViewHeight) for a new web view height (its JSON parameter); the page's callback gets the outcome.
 */
public class SetWebViewHeightEvent {
    private final String height;
    private final IApiModule.JsCallback callback;

    public SetWebViewHeightEvent(String height, IApiModule.JsCallback callback) {
        this.height = height;
        this.callback = callback;
    }

    public String getHeight() {
        return height;
    }

    public IApiModule.JsCallback getCallback() {
        return callback;
    }
}
