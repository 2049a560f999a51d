/*
 * Sets up the page's navigation-bar right button by running the web API call on the activity's UI
 * thread. An Activity context is required, and without one the method only logs and returns code
 * -1. The callback is never invoked in this class and is only forwarded to the web API.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class SetNavigationRightButtonMethod {
    private static final String tagSetNavigationRightButton = "SetNavigationRightButton";

    @JsMethod(module = "ui", name = "setNavigationRightButton")
    public String setNavigationRightButton(
            @Param(type = ParamType.JSON_PARAM) final String json,
            @Param(type = ParamType.CONTEXT) Context context,
            @Param(type = ParamType.JS_PARAM) final UiJsParam param,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback){
        Logger.debug(tagSetNavigationRightButton, "invoke setNavigationRightButton");
        ResultData data = new ResultData();
        // A non-Activity context, such as an application context, is treated the same as null.
        final Activity activity = context != null && context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            // runOnUiThread runs the task immediately when already on the UI thread and posts it
            // otherwise, so the returned result can come back before the button is set.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (JsMethodUtil.isJsSupportWebApi(param)) {
                        JsMethodUtil.getJsSupportWebApi(param).setNavigationRightButton(json, callback);
                    }
                }
            });
        }
        else {
            Logger.warn(tagSetNavigationRightButton, "invalid context.");
            data.code = -1;
        }
        return JsonUtil.toJson(data);
    }
}
