/*
 * Answers the JS call ui.closeWeekStarWeb by posting a JsActionEvent with the action string
 * "weekstarclose". It then sends a new ResultData to the callback as single-quoted JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class CloseWeekStarWeb {



    @JsMethod(module = "ui",name = "closeWeekStarWeb")
    public ResultData closeWeekStarWeb(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        // Receivers match on this exact action text, so renaming it here would stop them reacting.
        EventCenter.getDefault().post(new com.yy.mobile.plugin.main.events.JsActionEvent("weekstarclose"));
        if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        return data;
    }
}
