/*
 * Answers the JS call ui.closeAllWindow by navigating back to the main screen through
 * AppNavigation.toMain. This only happens when the cross-process context is an Activity. Any other
 * context, including null, sets code -1 instead. In both cases the ResultData is sent to the
 * callback as single-quoted JSON and also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class CloseAllWindow {

    private static final String closeAllWindowTag = "CloseAllWindow";

    @JsMethod(module = "ui",name = "closeAllWindow")
    public ResultData closeAllWindow(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug("shobal", "invoke closeAllWindow");
        }
        ResultData data = new ResultData();
        Activity activity = null;
        // The instanceof test is false for null, so only a real Activity reaches toMain.
        if (contextHolder != null && contextHolder instanceof Activity){
            activity = (Activity) contextHolder;
        }
        if (activity == null || !(activity instanceof Activity)) {
            Logger.warn(closeAllWindowTag, "stop invoke popViewController,invalid context.");
            data.code = -1;
        } else {
            AppNavigation.toMain(activity);
        }
        // The callback runs after navigation has been started, whether or not it was.
        if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        return data;
    }
}
