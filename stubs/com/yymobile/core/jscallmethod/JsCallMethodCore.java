// Stand-in for the host's registry of extra JS methods (client-to-server calls) by name; the host
// registers none here, so the map starts empty.
package com.yymobile.core.jscallmethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsCallMethodCore {
    private final Map<String, IApiModule.IApiMethod> methodMap = new ConcurrentHashMap<>();

    public Map<String, IApiModule.IApiMethod> getMethodMap() {
        return methodMap;
    }
}
