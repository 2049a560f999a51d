/*
 * Parses the page's progress settings and hands them to the page's JsDelegate in a posted task.
 * The page is answered at once, with code -1 only when the JSON fails to parse.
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

import com.yy.mobile.ui.utils.js.delegate.JsDelegate;

import org.json.JSONObject;

/**
 * Handler for "ui.showProgressWindow": hands {"show", "label", "cancelable", "timeout"} to the
 * screen's progress window; bad JSON answers code -1.
 */
public class ShowProgressWindow {
    @JsMethod(module = "ui", name = "showProgressWindow")
    public String showProgressWindow(@Param(type = ParamType.JSON_PARAM) String json,
                                     @Param(type = ParamType.JS_PARAM) UiJsParam param,
                                     @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // Parsing comes first, so bad JSON fails the call even when there is no delegate to
            // show anything.
            final JSONObject arguments = new JSONObject(json);
            final JsDelegate delegate = param != null ? param.getJsDelegate() : null;
            // With no param or no delegate nothing is shown, yet the answer is still success. A
            // PureWebview's JsDelegateAdapter only logs the request.
            if (delegate != null) {
                JsMethodUtil.postTask(new Runnable() {
                    @Override
                    public void run() {
                        delegate.showProgress(arguments);
                    }
                });
            }
        } catch (Exception e) {
            resultData.code = -1;
            // The exception's message becomes msg, so the page sees why its JSON was rejected.
            resultData.msg = e.getMessage();
        }
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
