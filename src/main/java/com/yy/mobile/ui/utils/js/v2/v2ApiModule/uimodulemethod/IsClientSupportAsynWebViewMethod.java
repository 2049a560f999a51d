/*
 * Handles the "isClientSupportAsynWebView" JS call. If a JsDelegate is present, it is first
 * notified through onAsyncWebViewQueried. The call always answers JSON 1, both to the callback and
 * as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class IsClientSupportAsynWebViewMethod  {
    @JsMethod(module = {"ui"}, name = "isClientSupportAsynWebView")
    public String isClientSupportAsynWebView(@Param(type = ParamType.JS_PARAM) UiJsParam param,
                                             @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        ResultData result = new ResultData();
        Logger.info("uimodule", "isClientSupportAsynWebView");

        if (param != null && param.getJsDelegate() != null) {
            param.getJsDelegate().onAsyncWebViewQueried();
        }
        if (callback != null) {
            // Unlike most ui handlers here, the callback gets the bare JSON "1" without single
            // quotes.
            callback.invoke(JsonUtil.toJson(1));
        }
        return JsonUtil.toJson(1);
    }
}
