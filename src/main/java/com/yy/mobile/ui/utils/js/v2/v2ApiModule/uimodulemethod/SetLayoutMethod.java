/*
 * Forwards the ui.setLayout call to whichever component listens for SetLayoutEvent on the
 * EventCenter, handing over the raw JSON and the callback unchanged.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SetLayoutEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class SetLayoutMethod {
    @JsMethod(module = "ui", name = "setLayout")
    public String setLayout(@Param(type = ParamType.JSON_PARAM) String json,
                            @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isReleaseMode()) {
            Logger.debug("hsj", "invoke setLayout");
        }
        ResultData data = new ResultData();
        // The event carries the callback, so any reply to the page comes from the event's handler.
        // The ResultData returned below is the default one and does not reflect how the handler
        // fared.
        EventCenter.getInstance().postEvent(new SetLayoutEvent(json, callback));
        return JsonUtil.toJson(data);
    }
}
