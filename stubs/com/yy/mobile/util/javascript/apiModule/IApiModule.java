// Stand-in for the host's JS bridge: a module of methods a web page calls by name.
package com.yy.mobile.util.javascript.apiModule;

import android.content.Context;

public interface IApiModule {
    interface IApiMethod {
        String methodName();

        String invoke(String params, JsCallback callback, Context context);
    }

    interface JsCallback {
        void invokeCallback(String result);
    }
}
