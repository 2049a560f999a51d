/*
 * Turns the shake service on or off for ui.switchShakeService according to the required integer
 * "enable". Turning it on also sets the every-time mode, and turning it off restores the one-time
 * mode. Any parse or service error gives code -1 with msg "error", and the same ResultData is sent
 * to the callback and returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.shake.ShakeService;

import org.json.JSONObject;

public class SwitchShakeModule {
    /**
     * Used both as the JS module name and as the tag for the error log.
     */
    public static final String MODULE_NAME = "ui";
    private static final String switchShakeServiceTag = "SwitchShakeService";

    /**
     * Mode strings handed to ShakeService.setShakeMode.
     */
    private static final String oneTimeMode = "oneTime";
    private static final String everyTimeMode = "everyTime";

    @JsMethod(module = MODULE_NAME, name = "switchShakeService")
    public String switchShakeService(@Param(type = ParamType.JSON_PARAM)
                                             String jsonParam,
                                     @Param(type = ParamType.JS_CALLBACK)
                                             IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        Logger.info(switchShakeServiceTag, "SwitchShakeService");
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // getInt throws when "enable" is missing or not numeric, which leads to code -1.
            int enable = jsonObject.getInt("enable");
            Logger.info(switchShakeServiceTag, "SwitchShakeService enable=" + enable);
            if (enable == 1) {
                if (!CoreManager3.getCore(ShakeService.class).isTurnShakeOn()) {
                    // A user who is not logged in gets no change, yet the "turned on" message is
                    // still set.
                    if (LoginUtil.isLogined()) {
                        CoreManager3.getCore(ShakeService.class).turnShakeOn();
                        CoreManager3.getCore(ShakeService.class).setShakeMode(everyTimeMode);
                    }
                }
                resultData.msg = "已开启摇一摇";
            } else if (enable == 0) {
                if (CoreManager3.getCore(ShakeService.class).isTurnShakeOn()) {
                    CoreManager3.getCore(ShakeService.class).turnShakeOff();
                    // The mode is reset only when shake was actually on.
                    CoreManager3.getCore(ShakeService.class).setShakeMode(oneTimeMode);
                }
                resultData.msg = "已关闭摇一摇";
            }
            // Enable values other than 0 and 1 still reach this line: code 0 with no message.
            resultData.code = 0;
        } catch (Throwable throwable) {
            Logger.error(MODULE_NAME, "parse json error", throwable);
            resultData.code = -1;
            resultData.msg = "error";
        }
        if (null != callback) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
