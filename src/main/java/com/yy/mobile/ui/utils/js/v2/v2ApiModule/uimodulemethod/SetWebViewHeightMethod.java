/*
 * Passes the ui.setWebViewHeight JSON, named height here, unparsed together with the callback in a
 * SetWebViewHeightEvent posted to the EventCenter.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SetWebViewHeightEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class SetWebViewHeightMethod {
    @JsMethod(module = "ui", name = "setWebViewHeight")
    public String setWebViewHeight(@Param(type = ParamType.JSON_PARAM) String height,
                                   @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        // Any validation or reply is left to the event's subscriber, and the caller gets the
        // default ResultData regardless.
        EventCenter.getInstance().postEvent(new SetWebViewHeightEvent(height, callback));
        return JsonUtil.toJson(data);
    }
}
