/*
 * Carries the page's showAct parameters as one unparsed JSON string, together with the page's
 * callback; both are final. The handler decides what to show from the JSON and reports back
 * through the callback.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * A page asks (ui.showAct) to show an activity window as its JSON says; the page's callback gets the outcome.
 */
public class ShowActEvent {
    private final String jsonParams;
    private final IApiModule.JsCallback callback;

    public ShowActEvent(String jsonParams, IApiModule.JsCallback callback) {
        this.jsonParams = jsonParams;
        this.callback = callback;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public IApiModule.JsCallback getCallback() {
        return callback;
    }
}
