/*
 * Relays the page's order-status report as a JsActionEvent on the default EventCenter and answers
 * at once with a default ResultData, so the answer never reflects what any receiver does.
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
 * Handler for "ui.onOrderStatusChange": the page reports an order state; it is handed on as JsActionEvent "onOrderStatusChange:<json>" (the plug-in pays nothing itself).
 */
public class OrderStatusChangeMethod {
    @JsMethod(module = "ui", name = "onOrderStatusChange")
    public String handleOrderStatusChange(@Param(type = ParamType.JSON_PARAM) String json, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info("UIModule", "invoke onOrderStatusChange");
        ResultData resultData = new ResultData();
        // Nothing is parsed here: the text after the prefix is whatever the page sent, null
        // included.
        EventCenter.getDefault().post(new JsActionEvent("onOrderStatusChange:" + json));
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            // Wrapped in single quotes so the callback receives a JavaScript string literal.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
