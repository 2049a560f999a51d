// Stand-in for the host's delegate that runs a JS method for a page shown in another process.
package com.yy.mobile.js;

public interface JsMethodDelegate {
    /** Runs the method on the page's activity; with no page in another process here, nothing runs. */
    default void executeJsMethod(ExecuteJsMethod method) {
        android.util.Log.i("JsMethodDelegate", "executeJsMethod: no page in another process");
    }
}
