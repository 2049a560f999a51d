/*
 * Posts a LampBuySuccessEvent carrying the "uid" and "success" fields of a page's JSON param. It
 * then replies with a default ResultData through the callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.LampBuySuccessEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LampMonthStateModule {
    private static final String TAG = "GetLampMonthState";

    @JsMethod(module = "ui", name = "buyAtmosphereLampSuccess")
    public ResultData buyAtmosphereLampSuccess(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        try {
            JSONObject obj = new JSONObject(param);
            // Both fields are read as strings and default to empty when absent; only malformed
            // JSON stops the post, and that case is logged as a warning.
            EventCenter.getDefault().post(new LampBuySuccessEvent(obj.optString("uid", ""), obj.optString("success", "")));
        } catch (JSONException e) {
            Logger.warn(TAG, "getLampMonthState error:" + e.getMessage());
        }
        // The reply goes out even when parsing failed, and no error code is set.
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        }
        return data;
    }
}
