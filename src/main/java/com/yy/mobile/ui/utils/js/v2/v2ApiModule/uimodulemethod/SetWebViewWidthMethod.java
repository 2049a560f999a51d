/*
 * Forwards the ui.setWebViewWidth JSON, named width here, together with the callback in a
 * SetWebViewWidthEvent on the EventCenter, without parsing it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SetWebViewWidthEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class SetWebViewWidthMethod {
    @JsMethod(module = "ui", name = "setWebViewWidth")
    public String setWebViewWidth(@Param(type = ParamType.JSON_PARAM) String width,
                                  @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        // The event subscriber decides how to apply the width and whether to answer the callback.
        // This method always returns the default ResultData.
        EventCenter.getInstance().postEvent(new SetWebViewWidthEvent(width, callback));
        return JsonUtil.toJson(data);
    }
}
