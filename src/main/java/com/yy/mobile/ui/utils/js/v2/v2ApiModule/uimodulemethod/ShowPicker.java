package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

/**
 * Handler for "ui.showPicker": the binder hands it no screen, so no picker can be shown; the page
 * is told so (code -1) through its callback and the return value.
 */
public class ShowPicker {
    @JsMethod(module = "ui", name = "showPicker")
    public String showPicker(@Param(type = ParamType.JSON_PARAM) String json,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info("UIModule", "showPicker " + json + ": no screen to show a picker on");
        ResultData resultData = new ResultData(-1);
        resultData.msg = "picker not available";
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
