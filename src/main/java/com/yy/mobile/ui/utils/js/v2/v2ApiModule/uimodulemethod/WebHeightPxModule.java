/*
 * Forwards a web height update from a script to the page's JsDelegate. The JSON parameter is
 * handed over as a JSONObject, and the delegate comes from the UiJsParam the bridge injects. Parse
 * or delegate errors set code -1. The result goes to the callback and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

public class WebHeightPxModule {

    private static final String TAG = "WebHeightPx";

    @JsMethod(module = "ui", name = "webHeightPx")
    public String webHeightPx(@Param(type = ParamType.JSON_PARAM)
            String jsonParam, @Param(type = ParamType.JS_PARAM)
            UiJsParam uiJsParam, @Param(type = ParamType.JS_CALLBACK)
            IApiModule.JsCallback callback) {
        // Debug logging runs only when the log level allows it.
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "shobal webHeightPx");
        }
        ResultData rd = new ResultData();
        JsDelegate jsDelegate;
        try {
            // A missing UiJsParam or delegate skips the update quietly; the result keeps its
            // default code.
            jsDelegate = uiJsParam != null ? uiJsParam.getJsDelegate() : null;
            if (null != jsDelegate) {
                // Malformed JSON throws here before the delegate is called, which leads to code
                // -1.
                jsDelegate.updateWebHeight(new JSONObject(jsonParam));
            }
        } catch (Exception t) {
            Logger.warn(TAG, "stop invoke popViewController,invalid context.");
            rd.code = -1;
        }
        if (null != callback) {
            callback.invokeCallback("'" + JsonUtil.toJson(rd) + "'");
        }
        return JsonUtil.toJson(rd);
    }

}
