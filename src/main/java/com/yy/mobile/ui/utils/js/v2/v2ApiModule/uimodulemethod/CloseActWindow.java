/*
 * Forwards the JS call ui.closeActWindow as a CloseActWindowEvent that carries the raw parameter
 * JSON and the callback. Whoever handles the event decides how to answer, because this method
 * never invokes the callback itself. It returns a new ResultData at once.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.CloseActWindowEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;

public class CloseActWindow {


    @JsMethod(module = "ui",name = "closeActWindow")
    public ResultData closeActWindow(@Param(type = ParamType.JSON_PARAM)String paramJson, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug("hsj", "invoke closeActWindow");
        }
        ResultData data = new ResultData();
        // The callback travels inside the event, so a handler that ignores it leaves the JS side
        // without a reply.
        EventCenter.getDefault().post(new CloseActWindowEvent(paramJson,callback));

        return data;
    }
}
