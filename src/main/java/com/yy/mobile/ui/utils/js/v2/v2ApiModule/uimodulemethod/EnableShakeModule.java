/*
 * Turns the shake service on or off from a page's JSON param with an "enable" field of 1 or 0. The
 * service is switched only when its current state differs. The method reports a ResultData both
 * through the callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.shake.ShakeService;

import org.json.JSONObject;

public class EnableShakeModule {
    private static final String TAG = "EnableShakeService";
    public static final String MODULE_NAME = "ui";

    @JsMethod(module = "ui", name = "enableShakeService")
    public ResultData enableShakeService(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        Logger.info(TAG, "enableShakeService");
        try {
            JSONObject json = new JSONObject(param);
            // getInt throws when "enable" is missing or not numeric, which sets code -1 and msg
            // "error".
            int enable = json.getInt("enable");
            Logger.info(TAG, "enableShakeService enable=" + enable);
            // Values other than 1 and 0 change nothing and leave msg unset, yet still report code
            // 0.
            if (enable == 1) {
                // Checking the state first makes repeated calls with the same value no-ops.
                if (!CoreManager3.getCore(ShakeService.class).isTurnShakeOn()) {
                    CoreManager3.getCore(ShakeService.class).turnShakeOn();
                }
                resultData.msg = "已开启摇一摇监听";
            } else if (enable == 0) {
                if (CoreManager3.getCore(ShakeService.class).isTurnShakeOn()) {
                    CoreManager3.getCore(ShakeService.class).turnShakeOff();
                }
                resultData.msg = "已关闭摇一摇监听";
            }
            resultData.code = 0;
        } catch (Throwable th) {
            Logger.error(MODULE_NAME, "parse json error", th, new Object[0]);
            resultData.code = -1;
            resultData.msg = "error";
        }
        if (callback != null) {
            // The result JSON is wrapped in single quotes for the JavaScript side.
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return resultData;
    }
}
