/*
 * Passes a quick-pay request to the page's screen in a posted task, or reports unpaid at once when
 * the page has no such screen. On the supported path the callback is not called here; it travels
 * with the order JSON so the screen can answer it later.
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

import android.content.Context;

/**
 * Handler for "ui.onShortCutPayDialog": hands the order JSON and the page's callback to the
 * screen's quick-pay dialog (the screen answers through the host's billing, which reports unpaid
 * here); a page without such a screen gets code -1.
 */
public class ShortCutPayDialogMethod {
    @JsMethod(module = "ui", name = "onShortCutPayDialog")
    public String handleShortCutPayDialog(@Param(type = ParamType.JSON_PARAM) final String json,
                                          @Param(type = ParamType.CONTEXT) Context context,
                                          @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                          @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        // The screen is checked now, at call time, and fetched again inside the task.
        if (JsMethodUtil.isJsSupportWebApi(param)) {
            JsMethodUtil.postTask(new Runnable() {
                @Override
                public void run() {
                    JsMethodUtil.getJsSupportWebApi(param).onShortCutPayDialog(json, callback);
                }
            });
        } else {
            Logger.info("UIModule", "onShortCutPayDialog: no pay screen, unpaid");
            // Only this branch answers the callback directly, with code -1 and msg unpaid; the
            // returned JSON carries the same values.
            resultData.code = -1;
            resultData.msg = "unpaid";
            if (callback != null) {
                callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
            }
        }
        // On the supported branch this is the untouched ResultData.
        return JsonUtil.toJson(resultData);
    }
}
