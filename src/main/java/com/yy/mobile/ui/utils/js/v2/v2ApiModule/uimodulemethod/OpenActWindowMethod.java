/*
 * Posts the page's JSON as a prefixed JsActionEvent on the default EventCenter and answers at once
 * with a default ResultData, without waiting for anything to act on the event.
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
 * Handler for "ui.openActWindow": asks the live screen to open an activity window as the JSON says (JsActionEvent "openActWindow:<json>"); ui.closeActWindow closes it.
 */
public class OpenActWindowMethod {
    @JsMethod(module = "ui", name = "openActWindow")
    public String handleOpenActWindow(@Param(type = ParamType.JSON_PARAM) String json, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info("UIModule", "invoke openActWindow");
        ResultData resultData = new ResultData();
        // The JSON is appended unparsed, so a null json gives "openActWindow:null" and malformed
        // JSON is still posted.
        EventCenter.getDefault().post(new JsActionEvent("openActWindow:" + json));
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            // Single quotes make the result a JavaScript string literal for the callback.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
