/*
 * Serves the process-wide "extend" JS module: other code registers IApiMethod objects by name, and
 * a page call looks its method up in a concurrent map and runs it with no context.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JS api module "extend": the methods other parts of the plug-in add for every page
 * (addApiMethod); a call to a name nobody added answers {"code":-1}. One instance serves every page.
 */
public class ApiModuleProvider implements IApiModule {
    public static final String MODULE_NAME = "extend";
    private static final ApiModuleProvider INSTANCE = new ApiModuleProvider();

    /**
     * A ConcurrentHashMap lets add, remove and lookup run on different threads without extra
     * locking.
     */
    private final Map<String, IApiMethod> methods = new ConcurrentHashMap<>();

    public static ApiModuleProvider getInstance() {
        return INSTANCE;
    }

    public void addApiMethod(IApiMethod method) {
        // A null method or a null name is ignored; adding a second method with the same name
        // replaces the first.
        if (method != null && method.methodName() != null) {
            methods.put(method.methodName(), method);
        }
    }

    public void removeApiMethod(String methodName) {
        methods.remove(methodName);
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public String invoke(String method, String params, JsCallback callback) {
        // A null name skips the lookup, because ConcurrentHashMap.get throws on a null key.
        IApiMethod apiMethod = method == null ? null : methods.get(method);
        if (apiMethod == null) {
            return JsonUtil.toJson(new ResultData(-1));
        }
        return apiMethod.invoke(params, callback, null);
    }

    @Override
    public void release() {
        // shared by every page: its methods stay
    }
}
