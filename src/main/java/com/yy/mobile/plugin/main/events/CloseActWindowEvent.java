/*
 * Forwards a page's close request, with the JSON text and the callback fixed by the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/** A page asks to close the activity window; its JSON and callback go with it to whoever closes it. */
public class CloseActWindowEvent {
    private final String param;
    /**
     * The event never calls the callback itself, so only a handler that reads getCallback can
     * answer the page.
     */
    private final IApiModule.JsCallback callback;

    public CloseActWindowEvent(String param, IApiModule.JsCallback callback) {
        this.param = param;
        this.callback = callback;
    }

    public String getParam() { return param; }
    public IApiModule.JsCallback getCallback() { return callback; }
}
