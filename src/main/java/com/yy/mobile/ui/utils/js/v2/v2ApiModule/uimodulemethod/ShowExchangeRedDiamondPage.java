/*
 * Posts a fixed JsActionEvent asking for the red diamond exchange page. It answers the page
 * straight away with an untouched ResultData, whether or not anything handles the event.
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
 * Handler for "ui.showExchangeRedDiamondPage": asks the host to show its red diamond exchange page (JsActionEvent "showExchangeRedDiamondPage").
 */
public class ShowExchangeRedDiamondPage {
    @JsMethod(module = "ui", name = "showExchangeRedDiamondPage")
    public String showExchangeRedDiamondPage(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info("UIModule", "invoke showExchangeRedDiamondPage");
        ResultData resultData = new ResultData();
        // Unlike the event handlers here that take JSON, this call has no payload, so the event
        // text is the bare name.
        EventCenter.getDefault().post(new JsActionEvent("showExchangeRedDiamondPage"));
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            // The result is wrapped in single quotes so the page gets it as a string literal.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
