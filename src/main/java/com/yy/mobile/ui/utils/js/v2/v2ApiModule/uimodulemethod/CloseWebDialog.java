/*
 * Answers the JS call ui.closeWebDialog by asking the JsDelegate held in the JS parameter to close
 * its dialog. It then reports a new ResultData to the callback as single-quoted JSON and returns
 * the same object.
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

public class CloseWebDialog {
    @JsMethod(module = "ui",name = "closeWebDialog")
    public ResultData closeWebDialog(@Param(type = ParamType.JS_PARAM) UiJsParam jsParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        Logger.info("uimodule", "closeWebDialog");

        // The delegate may be missing, and then the callback still reports success.
        JsDelegate jsDelegate = jsParam != null ? jsParam.getJsDelegate() : null;
        if (null != jsDelegate) {
            jsDelegate.closeWebDialog();
        }
        // The callback is made only after closeWebDialog has returned, so JS hears back after the
        // close request was issued.
        if(null != callback) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");

        return data;
    }
}
