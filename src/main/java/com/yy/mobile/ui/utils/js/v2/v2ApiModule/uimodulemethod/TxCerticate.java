/*
 * Answers the JS call ui.txCerticate. When the context is an Activity, it parses the parameter
 * JSON with Gson and reads the string at "certifyUrl". Any other context sets code -1. The
 * callback always gets an empty string, and the method returns the ResultData as JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class TxCerticate {

    @JsMethod(module = "ui",name = "txCerticate")
    public String txCerticate(@Param(type = ParamType.JSON_PARAM)String paramJson, @Param(type = ParamType.CONTEXT) Context contextHolder
            ,@Param(type = ParamType.JS_PARAM)UiJsParam jsParam , @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData result = new ResultData();
        Activity activity = null;
        if (contextHolder != null && contextHolder instanceof Activity){
            activity = (Activity) contextHolder;
        }
        if (activity != null) {
            Bundle bundle = new Bundle();
            JsonParser parser = new JsonParser();
            // Gson exceptions are not caught. JSON that is not an object, or that lacks
            // "certifyUrl", throws out of this method before the callback is reached.
            JsonElement paramsElement = parser.parse(paramJson);
            JsonObject obj = paramsElement.getAsJsonObject();
            String txUrl = obj.getAsJsonPrimitive("certifyUrl").getAsString();
        } else {
            result.code = -1;
        }
        // The callback payload does not include the result code, so JS cannot tell success from -1
        // through it.
        if (callback != null) callback.invokeCallback("");


        return JsonUtil.toJson(result);
    }

    /**
     * A Gson-shaped holder in which the JSON key app_id maps to appId through SerializedName,
     * while the other fields use their own names as keys.
     */
    @DontProguardClass
    private static class TxAuthDataEntity{
        public String name;
        public String certId;
        public String orderId;
        @SerializedName("app_id")
        public String appId;
    }
}
