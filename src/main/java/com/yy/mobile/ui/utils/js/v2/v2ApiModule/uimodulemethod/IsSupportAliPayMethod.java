/*
 * Answers the "isSupportAliPay" JS call with a constant JSON true. It sends this unquoted to the
 * callback and returns it, without checking the device.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class IsSupportAliPayMethod {
    @JsMethod(module = {"ui"}, name = "isSupportAliPay")
    public String isSupportAliPay(@Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        if (callback != null) {
            callback.invoke(JsonUtil.toJson(true));
        }
        return JsonUtil.toJson(true);
    }
}
