/*
 * Asks the page's screen, in a posted task, to show its noble right button. It answers the page
 * with an untouched ResultData straight away.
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


/** Handler for "ui.showNobleRightButton", the counterpart of ui.hideNobleRightButton. */
public class ShowNobleRightButtonMethod {
    @JsMethod(module = "ui", name = "showNobleRightButton")
    public String handleShowNobleRightButton(@Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                             @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        JsMethodUtil.postTask(new Runnable() {
            @Override
            public void run() {
                // The check runs only when the task runs, so a page whose screen lacks the web API
                // simply does nothing, while the page has already been told it succeeded.
                if (JsMethodUtil.isJsSupportWebApi(param)) {
                    JsMethodUtil.getJsSupportWebApi(param).showNobleRightButtonMore();
                }
            }
        });
        String result = JsonUtil.toJson(new ResultData());
        if (callback != null) {
            // Single quotes turn the result into a JavaScript string literal.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
