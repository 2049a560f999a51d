// Stand-in for the host app's JS module finder: sends a module's method calls to the registered
// binder that has the method, or answers JsBinders' not-found text.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;

public class JsModuleFinder {
    private final String moduleName;
    private List<JsBinder> binders;

    public JsModuleFinder(String moduleName) {
        this.moduleName = moduleName;
    }

    public synchronized String invoke(String method, String param, IApiModule.JsCallback callback, JsApiParam apiParam) {
        if (binders == null) {
            binders = JsBinders.createBinders(moduleName);
        }
        for (JsBinder binder : binders) {
            if (binder.contains(method)) {
                return binder.invoke(method, param, callback, apiParam);
            }
        }
        return JsBinders.INSTANCE.getNOT_FOUND_METHOD();
    }

    public synchronized void release() {
        if (binders != null) {
            for (JsBinder binder : binders) {
                binder.release();
            }
            binders = null;
        }
    }
}
