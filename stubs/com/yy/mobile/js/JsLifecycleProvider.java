// Stand-in for the host app's JS handler lifecycle: a handler that holds resources is released with its binder.
package com.yy.mobile.js;

public interface JsLifecycleProvider {
    void release();
}
