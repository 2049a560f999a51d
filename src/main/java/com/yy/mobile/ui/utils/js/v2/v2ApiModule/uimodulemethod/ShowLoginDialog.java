/*
 * Forwards the page's sign-in request to the inherited showLoginPage and returns an untouched
 * ResultData at once, leaving the real outcome to the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

/**
 * Handler for "ui.showLoginDialog": asks the screen to open sign-in as ui.showLoginPage does; the
 * page's callback gets the outcome (result 1 signed in, 2 failed, 3 cancelled).
 */
public class ShowLoginDialog extends Login {
    @JsMethod(module = "ui", name = "showLoginDialog")
    public String showLoginDialog(@Param(type = ParamType.JSON_PARAM) String json,
                                  @Param(type = ParamType.JS_PARAM) UiJsParam param,
                                  @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        // A null or empty json becomes "{}" so showLoginPage always gets a JSON object text. Any
        // other text, even text that isn't JSON, is passed on as it stands.
        showLoginPage(callback, param, json == null || json.isEmpty() ? "{}" : json);
        return JsonUtil.toJson(new ResultData());
    }
}
