/*
 * Hands the page's callback to the inherited showLoginPage with no page parameter and an empty
 * JSON object, then opens the host sign-in dialog from the application context.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

/**
 * Handler for "ui.showNewLoginDialog": opens the host's sign-in dialog (no screen is named) and
 * reports the outcome to the page's callback as ui.showLoginPage does.
 */
public class ShowNewLoginDialog extends Login {
    @JsMethod(module = "ui", name = "showNewLoginDialog")
    public String showNewLoginDialog(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        showLoginPage(callback, null, "{}");
        // The application context is used because this call receives neither a screen nor a page
        // parameter.
        LoginUtil.showLoginDialog(AppEnvironment.getInstance().getAppContext());
        return JsonUtil.toJson(new ResultData());
    }
}
