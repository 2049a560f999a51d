// Stand-in for the host app's JS API module contract: a module answers method calls from a page
// by name; a JsCallback carries an answer back to the page later.
package com.yy.mobile.util.javascript.apiModule;

import android.content.Context;

public interface IApiModule {
    String moduleName();

    String invoke(String method, String params, JsCallback callback);

    void release();

    interface IApiMethod {
        String methodName();

        String invoke(String params, JsCallback callback, Context context);
    }

    /** The first commit calls one answer under five names; all lead to invokeCallback. */
    interface JsCallback {
        void invokeCallback(String result);

        default void callback(String result) {
            invokeCallback(result);
        }

        default void onResult(String result) {
            invokeCallback(result);
        }

        default void invoke(String result) {
            invokeCallback(result);
        }

        default void callJs(String result) {
            invokeCallback(result);
        }
    }
}
