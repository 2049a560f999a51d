/*
 * Handles ui.openSettings by launching the system location source settings screen from the
 * caller's Activity. A context that is not an Activity gets code 1 with a message instead. In
 * either case the ResultData goes to the callback in single quotes right away, without waiting for
 * the settings screen to close, and is returned as JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

/**
 * gps
 */
public class OpenSettingsMethod {

    @JsMethod(module = "ui",name = "openSettings")
    public String openSettings(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        Activity activity = null;
        // instanceof is already false for null, so any non-Activity context leaves activity null.
        if (context != null && context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);  //直接进入手机中的设置界面
            // Request code 0 is passed, and this method does not wait for a result; the reply
            // below is sent immediately.
            activity.startActivityForResult(intent, 0); //设置完成后返回到原来的界面
        } else {
            // Failure is marked here by code 1, not by the -1 used by the other ui methods here.
            resultData.code = 1;
            resultData.msg = "open gps location setting page failed!";
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
