/*
 * The JSON stays an unparsed string. The handler reads the layout from it and answers the page
 * through the carried callback. SetLayoutPxEvent has the same shape for pixels.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * A page asks (ui.setLayout) to lay out its web view as the JSON says, in dp; the page's callback gets the outcome.
 */
public class SetLayoutEvent {
    private final String json;
    private final IApiModule.JsCallback callback;

    public SetLayoutEvent(String json, IApiModule.JsCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    public String getJson() {
        return json;
    }

    public IApiModule.JsCallback getCallback() {
        return callback;
    }
}
