/*
 * Posts a fixed JsActionEvent asking to close the top web view and answers the page immediately
 * with an untouched ResultData. The answer says nothing about whether a web view was actually
 * closed.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.JsActionEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

/**
 * Handler for "ui.ys_closeTopWebView": asks the screen above the channel to close its top web view (JsActionEvent "ys_closeTopWebView").
 */
public class YsCloseTopWebViewMethod {
    @JsMethod(module = "ui", name = "ys_closeTopWebView")
    public String handleYsCloseTopWebView(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info("UIModule", "invoke ys_closeTopWebView");
        ResultData resultData = new ResultData();
        // The event text is a bare name with no payload, since the call takes no JSON.
        EventCenter.getDefault().post(new JsActionEvent("ys_closeTopWebView"));
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            // Wrapping the result in single quotes hands the page a string literal.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
