/*
 * Single-method contract that a named Java bridge handler implements to serve page calls.
 */
package com.yy.mobile.ui.utils.js.bridge;

/**
 * A Java handler registered under a WVJB handler name. data is a JSONObject, a JSONArray, a string
 * or null, as the page sent it; the answer goes through callback.
 */
public interface JsBridgeHandler {
    void handle(Object data, JsBridgeCallback callback);
}
