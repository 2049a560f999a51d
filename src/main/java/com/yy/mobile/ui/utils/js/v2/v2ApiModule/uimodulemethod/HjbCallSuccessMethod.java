/*
 * Handles the "hjbCallSuccess" JS call with a fixed reply: a new default ResultData serialized to
 * JSON. The callback is never invoked.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class HjbCallSuccessMethod {
    private static final String TAG = "HjbCallSuccess";

    @JsMethod(module = {"ui"}, name = "hjbCallSuccess")
    public String hjbCallSuccess(@Param(type = ParamType.JSON_PARAM) String param,
                                 @Param(type = ParamType.CONTEXT) Context context,
                                 @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                                 @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        // Only returns a default result; the parameters are not used.
        ResultData rd = new ResultData();
        return JsonUtil.toJson(rd);
    }

}
