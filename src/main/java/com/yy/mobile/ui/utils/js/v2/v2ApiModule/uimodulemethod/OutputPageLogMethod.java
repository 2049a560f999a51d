/*
 * Logs one line from the page under the PageLog tag and always answers with a default ResultData,
 * whether or not the input parses.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

/**
 * Handler for "ui.onOutputPageLog": writes the page's log line ({"log": text}, or the whole JSON) to the app log.
 */
public class OutputPageLogMethod {
    @JsMethod(module = "ui", name = "onOutputPageLog")
    public String handleOutputPageLog(@Param(type = ParamType.JSON_PARAM) String json,
                                      @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        String text = json;
        try {
            // A missing log key falls back to the whole JSON text, and input that does not parse,
            // null included, leaves text as the raw json.
            text = new JSONObject(json).optString("log", json);
        } catch (Exception ignored) {
        }
        // String.valueOf turns a null text into "null", so the logger never receives a null
        // message.
        Logger.info("PageLog", String.valueOf(text));
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
