/*
 * Handles the "isSupportWXPay" JS call by asking PayService whether that payment method is
 * supported. It returns the answer as JSON true or false and sends the same text unquoted to the
 * callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.pay.PayService;

public class IsSupportWXPayMethod {
    @JsMethod(module = {"ui"}, name = "isSupportWXPay")
    public String isSupportWXPay(@Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        boolean isSupport = CoreManager3.getCore(PayService.class).isWXPaySupported();
        // The value starts as true and is replaced only when the service reports false.
        String supportJson = JsonUtil.toJson(true);
        if(!isSupport) {
            supportJson = JsonUtil.toJson(false);
        }
        if (callback != null) {
            callback.invoke(supportJson);
        }
        return supportJson;
    }
}
