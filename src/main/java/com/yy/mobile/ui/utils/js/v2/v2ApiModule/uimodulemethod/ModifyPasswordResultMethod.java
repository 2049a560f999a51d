/*
 * Handles the page's password-change report: parses the JSON, closes the page through JsMethodUtil
 * when code is "0", and returns a ResultData JSON that is also sent to the callback when one is
 * given.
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
 * Handler for "ui.onModifyPasswordResult": on {"code": "0"} the password was changed and the page
 * is closed, as ui.onGetBackPasswordResult does; bad JSON answers code -1.
 */
public class ModifyPasswordResultMethod {
    @JsMethod(module = "ui", name = "onModifyPasswordResult")
    public String handleModifyPasswordResult(@Param(type = ParamType.JSON_PARAM) String json,
                                             @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                                             @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // getString also turns a numeric 0 into "0"; any other code does nothing and keeps the
            // default result, while a missing code or bad JSON throws and is answered with -1.
            if ("0".equals(new JSONObject(json).getString("code"))) {
                Logger.info("UIModule", "onModifyPasswordResult success!");
                JsMethodUtil.finishPage(uiJsParam);
            }
        } catch (Exception e) {
            resultData.code = -1;
            resultData.msg = e.getMessage();
        }
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            // The JSON is wrapped in single quotes so the callback receives it as a JavaScript
            // string literal.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
