/*
 * Answers ui.webViewLog with a new ResultData: the object is logged at warn level, sent to the
 * callback wrapped in single quotes, and returned as JSON. No parameter is read.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class WebViewLogModule {

    private static final String webViewLogTag = "WebViewLog";

    @JsMethod(module = "ui", name = "webViewLog")
    public String webViewLog(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        // The concatenation logs the ResultData through its toString form.
        Logger.warn(webViewLogTag, "Bench webViewLog resultData = " + resultData);
        if (null != callback) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
