/*
 * Answers ui.openNotificationPermission with whether notifications are enabled, and opens the
 * system notification settings when they are not. The check is synchronous and the settings screen
 * is scheduled on YYTaskExecutor, so the reply to JavaScript goes out before the screen appears.
 * Every outcome is a ResultData sent once to the callback in single quotes and also returned as
 * JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.notify.NotificationPermissionChecker;
import com.yy.mobile.util.SettingsNavigator;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

public class OpenNotificationPermissionMethod {

    /**
     * Log tag used for the debug and error lines below.
     */
    private static final String openNotificationPermissionTag = "OpenNotificationPermiss";

    @JsMethod(module = "ui", name = "openNotificationPermission")
    public String openNotificationPermission(@Param(type = ParamType.JSON_PARAM) String param,
                                             @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(openNotificationPermissionTag, "openNotificationPermission");
        }
        ResultData resultData = new ResultData();
        try {
            boolean isOpen = NotificationPermissionChecker.isNotificationEnabled();
            if (!isOpen) {
                // Settings are opened only when the check returned false, after a 500 ms delay,
                // and the runnable runs after this method has returned.
                YYTaskExecutor.executeDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SettingsNavigator.openNotificationSettings();
                    }
                }, 500);
            }
            // Code 1 means the check itself succeeded; data then reports the state, "1" for
            // enabled and "0" for disabled.
            resultData.code = 1;
            resultData.data = isOpen ? "1" : "0";
        } catch (Throwable e) {
            Logger.error(openNotificationPermissionTag, "stop invoke OpenNotificationPermission,invalid error=" + e);
            resultData.code = 0;
            resultData.msg = e.getMessage();
            if (callback != null) {
                callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
            }
            return JsonUtil.toJson(resultData);
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
