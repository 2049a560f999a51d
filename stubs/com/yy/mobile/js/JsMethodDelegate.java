// Stand-in for the host's JS method delegate: runs a handler on the Activity it chooses (cross-process calls).
package com.yy.mobile.js;

public interface JsMethodDelegate {
    void executeJsMethod(ExecuteJsMethod method);
}
