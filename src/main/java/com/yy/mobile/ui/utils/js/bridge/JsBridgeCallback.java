/*
 * Defines the reply path for one bridge call.
 */
package com.yy.mobile.ui.utils.js.bridge;

/**
 * Answer channel of one WVJB call: sendResult hands the handler's result back to the page (or, for
 * a call made from Java, the page's reply to Java); sendError reports a handler the page lacks.
 */
public interface JsBridgeCallback {
    void sendResult(Object result);

    /**
     * Empty by default, so an implementer that only needs results can ignore missing-handler
     * reports.
     */
    default void sendError(String callbackId, String handlerName) {
    }
}
