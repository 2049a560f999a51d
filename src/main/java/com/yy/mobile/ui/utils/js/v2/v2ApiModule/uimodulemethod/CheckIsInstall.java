/*
 * Answers the JS call ui.checkIsInstall. It parses the parameter JSON as an object whose keys are
 * package names, overwrites every value with 0 and sends the rewritten object back. For example,
 * {"a.b":1,"c.d":"x"} becomes {"a.b":0,"c.d":0}. A missing context, a parse failure or a put
 * failure each end early with a ResultData of code -1. That result goes to the callback wrapped in
 * single quotes and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckIsInstall {

    private static final String checkIsInstallTag = "CheckIsInstall";

    @JsMethod(module = "ui",name = "checkIsInstall")
    public String checkIsInstall(@Param(type = ParamType.JSON_PARAM)String paramJson, @Param(type = ParamType.CONTEXT) Context contextHolder
            ,@Param(type = ParamType.JS_PARAM)UiJsParam jsParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(checkIsInstallTag, "shobal checkIsInstall");
        }
        ResultData data = new ResultData();
        // The context is checked before any parsing, so a null context yields -1 even for valid
        // JSON.
        if (contextHolder == null ) {
            Logger.warn(checkIsInstallTag, "stop invoke checkIsInstall checkIsInstall,contextHolder is null.");
            data.code = -1;
            if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
            return JsonUtil.toJson(data);
        }
        JSONObject packageInfoList;
        // Malformed JSON is reported with code -1, and the parser's message is placed in msg.
        try {
            packageInfoList = new JSONObject(paramJson);
        } catch (JSONException e) {
            data.code = -1;
            data.msg = e.getMessage();
            Logger.warn(checkIsInstallTag, "checkIsInstall error=" + e);
            if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
            return JsonUtil.toJson(data);
        }
        //检测该app是否安装，所有包名均返回0=未安装
        Iterator<String> iterator = packageInfoList.keys();
        // The emptiness check runs after parsing, so it only guards input that the parser
        // accepted.
        if (iterator == null
                || StringUtils.isEmpty(paramJson)) {
            data.code = -1;
            Logger.warn(checkIsInstallTag, "packageInfoList or it is null");
            if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
            return JsonUtil.toJson(data);
        }
        try {
            // Only keys that already exist are overwritten, so the key set being iterated gains no
            // new entries during the loop.
            while (iterator.hasNext()) {
                String key = iterator.next(); //包名
                packageInfoList.put(key, 0);
            }
        } catch (JSONException e) {
            data.code = -1;
            data.msg = e.getMessage();
            Logger.warn(checkIsInstallTag, "checkIsInstall error=" + e);
            if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
            return JsonUtil.toJson(data);
        }
        // The callback gets the rewritten object quoted as a JS string, while the return value is
        // the bare JSON text.
        if (callback != null)
            callback.invokeCallback("'" + (packageInfoList == null ? "{}" : packageInfoList.toString()) + "'");
        return packageInfoList.toString();
    }




}
