/*
 * Handles the "hdid" JS call. It fetches the hardware id from StatisticCore and returns it
 * serialized by JsonUtil, passing the same text to the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.statistic.StatisticCore;

/**
 * 获取用户硬件Id
 */
public class HdidMethod {

    @JsMethod(module = {"ui"}, name = "hdid")
    public String getHdid(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        String hdid = CoreManager3.getCore(StatisticCore.class).getHdid();
        if (callback != null) {
            // Only the callback copy is wrapped in single quotes; the return value is the bare
            // JSON.
            callback.invoke("'" + JsonUtil.toJson(hdid) + "'");
        }
        return JsonUtil.toJson(hdid);
    }
}
