/*
 * Declares the Java side of a page bridge: register Java handlers by name, call page handlers with
 * optional data and a reply callback, accept the page's replies, report handlers the page lacks,
 * and tear everything down with destory.
 */
package com.yy.mobile.ui.utils.js.bridge;

/**
 * The Java end of the WVJB bridge: handlers the page can call, calls into the page's handlers, and
 * the two entry points JSBridge forwards from the page.
 */
public interface BridgeClient {
    void registerHandler(String handlerName, JsBridgeHandler handler);

    void callHandler(String handlerName);

    void callHandler(String handlerName, Object data);

    void callHandler(String handlerName, Object data, JsBridgeCallback responseCallback);

    void returnValueFromJavaScript(String msgs);

    void jsHandlerNotFound(String callbackId, String handlerName);

    void destory();
}
