/*
 * Handles ui.openLampLikeEdit by posting a new LampEditEvent on the default EventCenter, then
 * answering at once with a default ResultData, both to the callback (single-quoted) and as the
 * return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.LampEditEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class OpenLampLikeEditMethod {

    @JsMethod(module = "ui",name = "openLampLikeEdit")
    public String openLampLikeEdit(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        // The reply is sent right after posting, so it does not reflect whether any subscriber
        // acted on the event.
        EventCenter.getDefault().post(new LampEditEvent());
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
