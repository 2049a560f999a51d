/*
 * Handles the "isUsingAsynWebView" JS call. If a JsDelegate is present, it is notified through
 * onAsyncWebViewQueried, the same notification isClientSupportAsynWebView sends. The call then
 * always answers the literal string "0", unquoted, both to the callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;

public class IsUsingAsynWebViewMethod  {
    @JsMethod(module = {"ui"}, name = "isUsingAsynWebView")
    public String isUsingAsynWebView(@Param(type = ParamType.JS_PARAM) UiJsParam param,
                                             @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        Logger.info("uimodule", "isUsingAsynWebView");

        if (param != null && param.getJsDelegate() != null) {
            param.getJsDelegate().onAsyncWebViewQueried();
        }
        if (callback != null) {
            callback.invoke("0");
        }
        return "0";
    }
}
