package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.JsActionEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

/**
 * Handler for "ui.showReportView": asks the screen that holds the report view to show it for the
 * JSON's target (JsActionEvent "showReportView:<json>").
 */
public class ShowReportView {
    @JsMethod(module = "ui", name = "showReportView")
    public String showReportView(@Param(type = ParamType.JSON_PARAM) String json,
                                 @Param(type = ParamType.CONTEXT) Context context,
                                 @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        EventCenter.getDefault().post(new JsActionEvent("showReportView:" + json));
        String result = JsonUtil.toJson(new ResultData());
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
