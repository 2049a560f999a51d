/*
 * Registers ui.queryDailyCommission, which returns the JSON of a newly built ResultData without
 * reading param or context and without invoking the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class QueryDailyCommissionMethod {
    private static final String queryDailyCommissionTag = "QueryDailyCommission";

    @JsMethod(module = "ui", name = "queryDailyCommission")
    public String queryDailyCommission(@Param(type = ParamType.JSON_PARAM) String param,
                          @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                          @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        // No field is set, so the reply is whatever the default fields of ResultData serialize to.
        ResultData resultData = new ResultData();


        return JsonUtil.toJson(resultData);
    }

}
