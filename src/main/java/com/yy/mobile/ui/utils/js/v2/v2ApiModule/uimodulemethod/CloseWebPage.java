/*
 * Answers the JS call ui.closeWebPage by posting a payload-free CloseWebPageEvent on the default
 * EventCenter. It then reports a new ResultData to the callback as single-quoted JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.CloseWebPageEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class CloseWebPage {

    @JsMethod(module = "ui",name = "closeWebPage")
    public ResultData closeWebPage(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug("allen", "invoke closeWebPage");
        }
        ResultData data = new ResultData();
        EventCenter.getDefault().post(new CloseWebPageEvent());
        // The reply is sent as soon as post returns and carries nothing from any handler, so it
        // confirms only that the event was posted.
        if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        return data;
    }
}
