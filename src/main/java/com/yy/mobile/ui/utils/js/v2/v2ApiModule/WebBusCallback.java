/*
 * Turns a web-bus method call into a "webBusInvoke" event on the DataModule's current page
 * callback; the callback is read again on every call, and the call is dropped with a warning when
 * none is set.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.log.Logger;
import com.yymobile.core.webbus.WebBusCore;

import org.json.JSONObject;

/**
 * The registering page's end of the web bus: a call another page makes to one of this page's
 * registered methods reaches the page as the event "webBusInvoke" {method, param, webBusContext};
 * the page answers with data.webBusCallBack(webBusContext, ...).
 */
final class WebBusCallback implements WebBusCore.MethodListener {
    static final String EVENT = "webBusInvoke";

    private final WebBusRegisterMethod registerMethod;

    WebBusCallback(WebBusRegisterMethod registerMethod) {
        this.registerMethod = registerMethod;
    }

    @Override
    public void onMethodInvoked(String method, JSONObject param, String webBusContext) {
        DataModule.H5BridgeCallback page = registerMethod.dataModule.webCacheCallback;
        if (page == null) {
            Logger.warn(EVENT, "no page for " + method);
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("method", method);
            // org.json removes a key that is put with null, so a null param becomes an empty
            // object and the page always gets a param key.
            data.put("param", param == null ? new JSONObject() : param);
            data.put("webBusContext", webBusContext);
            page.onEvent(EVENT, data);
        } catch (Exception e) {
            Logger.error(EVENT, "error=" + e);
        }
    }
}
