/*
 * Starts an Alipay-style payment for ui.payByAli by handing the "url" from the JSON argument, the
 * caller's Activity and the JavaScript callback to PayService.payByAli. The returned string is
 * only a status: the JSON of 1 by default, or of 3 when the url is empty or no Activity is
 * available. This method never invokes the callback itself, so any payment outcome has to come
 * through PayService.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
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

public class PayByAliMethod {
    private static final String payByAliTag = "PayByAli";

    @JsMethod(module = "ui", name = "payByAli")
    public String payByAli(@Param(type = ParamType.JSON_PARAM) String param,
                           @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                           @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {

        // This default is also what comes back when parsing throws, because the catch below leaves
        // res unchanged.
        String res = JsonUtil.toJson(1);
        try {
            JSONObject jsonObject = new JSONObject(param);
            String url = jsonObject.optString("url", "");
            Logger.info(payByAliTag, "[pluginPay] orderUrl=" + url);

            // A context that is not an Activity is replaced by null, so the cast below always
            // succeeds; casting null is allowed.
            Context ctx = context;
            if (ctx == null || !(ctx instanceof Activity)) {
                ctx = null;
            }
            Activity act = (Activity) ctx;
            // An empty url and a missing Activity produce the same result 3 and the same warning.
            if (StringUtils2.isEmpty(url) || act == null) {
                Logger.warn(payByAliTag, "[rechargeWay] rechargeAmount invalid !");
                res = JsonUtil.toJson(3);
            } else {
                // The callback is handed over unchanged, and PayService decides when it fires.
                CoreManager3.getCore(PayService.class).payByAli(act, url, callback);
            }
        } catch (Exception e) {
            Logger.logThrowable(payByAliTag, e);
        }

        return res;
    }
}
