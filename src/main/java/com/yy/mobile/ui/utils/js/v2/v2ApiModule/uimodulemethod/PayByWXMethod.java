/*
 * Starts a WeChat payment for ui.payByWX by passing the "url" from the JSON argument and the
 * JavaScript callback to PayService.payByWX. The return value is the JSON of 1 by default, or of 3
 * when the url is empty. A parse exception is logged and leaves the default.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;
import com.yymobile.core.pay.PayService;
import com.yymobile.core.CoreManager3;

import org.json.JSONObject;

public class PayByWXMethod {

    private static final String payByWXTag = "PayByWX";

    @JsMethod(module = "ui", name = "payByWX")
    public String payByWX(@Param(type = ParamType.JSON_PARAM) String param,
                          @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                          @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        // The default stays in place when JSON parsing throws, since the catch only logs.
        String res = JsonUtil.toJson(1);
        try {
            JSONObject jsonObject = new JSONObject(param);
            String url = jsonObject.optString("url", "");
            Logger.info(payByWXTag, "[pluginPay] orderUrl=" + url);
            // Only the url is checked here, and no Activity is required on this path, unlike
            // payByAli.
            if (StringUtils2.isEmpty(url)) {
                Logger.warn(payByWXTag, "[rechargeWay] rechargeAmount invalid !");
                res = JsonUtil.toJson(3);
            } else {
                // The payment outcome goes through the callback held by PayService; this method
                // does not call it.
                CoreManager3.getCore(PayService.class).payByWX( url, callback);
            }
        } catch (Exception e) {
            Logger.logThrowable(payByWXTag, e);
        }

        return res;
    }
}
