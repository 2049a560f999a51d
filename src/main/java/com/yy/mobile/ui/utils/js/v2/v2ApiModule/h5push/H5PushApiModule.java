/*
 * Routes JavaScript calls for the h5push module: a registerPush call hands its raw parameter
 * string to the RegisterListener given at construction and answers success, while every other
 * method name goes to a JsModuleFinder created for the same module name.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push;

import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * <p>H5部件推送方式
 */

public class H5PushApiModule implements IApiModule {

    public static final String MODULE_NAME = "h5push";

    private JsModuleFinder jsModuleFinder;
    private RegisterListener listener;

    public interface RegisterListener {
        void onRegisterRequest(String jsParamStr);
    }

    public H5PushApiModule(RegisterListener registerListener) {
        jsModuleFinder = new JsModuleFinder(MODULE_NAME);
        listener = registerListener;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public String invoke(String method, String param, JsCallback jsCallback) {
        if ("registerPush".equals(method)) {
            listener.onRegisterRequest(param);
            if (jsCallback != null) {
                // The callback gets the success string wrapped in single quotes, while the return
                // value below is the bare string.
                jsCallback.invokeCallback("'success'");
            }
            return "success";
        }
        return jsModuleFinder.invoke(method, param, jsCallback, null);
    }

    @Override
    public void release() {
        if (jsModuleFinder != null) {
            jsModuleFinder.release();
        }
    }
}
