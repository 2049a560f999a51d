/*
 * Starts SharpGirlDisplayActivity when a script calls ui.startDisplay, passing the whole parameter
 * string as the ONLINE_VIDEO_URL extra. A context that is not an Activity sets code -1 instead. In
 * both cases the same ResultData goes to the callback and is returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.sharpgirls.SharpGirlDisplayActivity;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class StartDisplayModule {

    private static final String TAG = "StartDisplay";

    @JsMethod(module = "ui", name = "startDisplay")
    public String startDisplay(@Param(type = ParamType.JSON_PARAM)
                                 String jsonParam, @Param(type = ParamType.CROSS_PROCESS_CONTEXT)
                                 Context context, @Param(type = ParamType.JS_CALLBACK)
                                 IApiModule.JsCallback callback) {
        // Debug logging runs only when the log level allows it.
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug("shobal", "invoke startplayonlinevideo");
        }
        ResultData resultData = new ResultData();
        if (null == context || !(context instanceof Activity)) {
            Logger.warn(TAG, "stop invoke popViewController,invalid context.");
            // The callback still fires after this, carrying code -1.
            resultData.code = -1;
        } else {
            Intent intent = new Intent(context, SharpGirlDisplayActivity.class);
            // The raw parameter is passed as-is; it is not parsed as JSON here.
            intent.putExtra("ONLINE_VIDEO_URL", jsonParam);
            context.startActivity(intent);
        }
        if (null != callback) {
            // The result JSON is wrapped in single quotes before it is handed to the script.
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
