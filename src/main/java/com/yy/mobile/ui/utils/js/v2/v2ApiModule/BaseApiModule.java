/*
 * Builds a name-to-method table by reflection the first time a page calls in, then dispatches each
 * call with the subclass's context; release only unbinds events and leaves the table in place.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * A JS module whose methods are its public IApiMethod fields: a page's call is answered by the
 * field whose methodName() matches; an unknown name answers {"code":-1}. release() unbinds it.
 */
public abstract class BaseApiModule implements IApiModule, EventCompat {

    private Map<String, IApiMethod> methods;

    public abstract String getModuleName();

    public abstract Context getContext();

    @Override
    public String moduleName() {
        return getModuleName();
    }

    @Override
    public String invoke(String method, String params, JsCallback callback) {
        IApiMethod apiMethod = methods().get(method);
        if (apiMethod == null) {
            return JsonUtil.toJson(new ResultData(-1));
        }
        return apiMethod.invoke(params, callback, getContext());
    }

    @Override
    public void release() {
        onEventUnBind();
    }

    /**
     * Synchronized so that concurrent first calls build the table only once; later calls return
     * the cached map.
     */
    private synchronized Map<String, IApiMethod> methods() {
        if (methods == null) {
            methods = new HashMap<>();
            // getFields returns only public fields, inherited ones included, so private or
            // protected IApiMethod fields are never registered.
            for (Field field : getClass().getFields()) {
                if (IApiMethod.class.isAssignableFrom(field.getType())) {
                    try {
                        IApiMethod apiMethod = (IApiMethod) field.get(this);
                        if (apiMethod != null) {
                            // Two fields with the same methodName collide: the one read later in
                            // reflection order wins, and the JDK does not fix that order.
                            methods.put(apiMethod.methodName(), apiMethod);
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
        return methods;
    }
}
