/*
 * Logs the parameter passed to ui.startMonitor and answers with a new ResultData. The same result
 * goes to the callback, wrapped in single quotes, and is returned as JSON. The parameter is never
 * parsed and affects nothing else.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class StartMonitorModule {

    private static final String TAG = "StartMonitor";

    @JsMethod(module = "ui", name = "startMonitor")
    public String startMonitor(@Param(type = ParamType.JSON_PARAM)
                                 String jsonParam, @Param(type = ParamType.JS_CALLBACK)
                                 IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        Logger.info(TAG, jsonParam);
        if (null != callback) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
