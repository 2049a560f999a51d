/*
 * Handles the "hideWebPage" JS call by posting a HideWebPageEvent on the default EventCenter;
 * subscribers to that event do the actual hiding. Nothing here sets a failure code, so the default
 * ResultData is always sent to the callback in single quotes and returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.HideWebPageEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

/**
 * hideWebPage
 *
 */
public class HideWebPageMethod {

    /**
     * hideWebPage
     */
    @JsMethod(module = {"ui"}, name = "hideWebPage")
    public ResultData hideWebPage(@Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveVerbose()) {
            Logger.verbose("allen", "invoke hideWebPage");
        }
        ResultData result = new ResultData();
        EventCenter.getDefault().post(new HideWebPageEvent());
        if (callback != null) {
            callback.invoke("'" + JsonUtil.toJson(result) + "'");
        }
        return result;
    }
}
