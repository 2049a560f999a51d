/*
 * Follows the same flow as showLoginDialog under another name. The inherited showLoginPage gets
 * the callback, the page's parameter and its JSON, and the call returns an untouched ResultData
 * before sign-in ends.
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

/**
 * Handler for "ui.showLoginDialogWithText": as ui.showLoginPage, with the page's text among the
 * arguments handed to the screen; the callback gets the outcome.
 */
public class ShowLoginDialogWithText extends Login {
    @JsMethod(module = "ui", name = "showLoginDialogWithText")
    public String showLoginDialogWithText(@Param(type = ParamType.JSON_PARAM) String json,
                                          @Param(type = ParamType.CONTEXT) Context context,
                                          @Param(type = ParamType.JS_PARAM) UiJsParam param,
                                          @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        // Only a null or empty json is swapped for "{}", so showLoginPage always gets some text. A
        // non-empty json is passed through without being parsed.
        showLoginPage(callback, param, json == null || json.isEmpty() ? "{}" : json);
        return JsonUtil.toJson(new ResultData());
    }
}
