/*
 * Exposes queryYbHistory to web pages under the ui module, and the bridge fills its JSON body,
 * cross-process context, JS parameter and callback from the annotated parameter types.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class QueryYbHistoryMethod {
    private static final String tagQueryYbHistory = "QueryYbHistory";

    @JsMethod(module = "ui", name = "queryYbHistory")
    public String queryYbHistory(@Param(type = ParamType.JSON_PARAM) final String json,
                                 @Param(type = ParamType.CROSS_PROCESS_CONTEXT) final Context context,
                                 @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                 @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        // Returns an empty string at once. None of the four arguments is read and the callback is
        // not invoked, so the page gets no later reply from this method.
        return "";
    }
}
