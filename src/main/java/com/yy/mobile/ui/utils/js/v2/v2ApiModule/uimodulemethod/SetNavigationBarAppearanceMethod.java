/*
 * Handles ui.setNavigationBarAppearance by queuing the JSON and callback through
 * JsMethodUtil.postTask, which passes them to the page's web API object when the JS parameter
 * supports one. The caller's callback is also answered here at once with the quoted ResultData, in
 * addition to being handed to the web API.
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
import com.yy.mobile.util.log.Logger;

public class SetNavigationBarAppearanceMethod {
    private static final String tagSetNavigationBarAppearance = "SetNavigationBarAppearance";

    @JsMethod(module = "ui", name = "setNavigationBarAppearance")
    public String setNavigationBarAppearance(@Param(type = ParamType.JSON_PARAM) final String json,
                                             @Param(type = ParamType.CONTEXT) Context context,
                                             @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                             @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info(tagSetNavigationBarAppearance, "setNavigationBarAppearance");
        final ResultData data = new ResultData();
        final IApiModule.JsCallback finalCallback = callback;
        // Only a null context is rejected, and otherwise the context is not used. Rejection sets
        // code -1 without queuing anything.
        if (context != null) {
            JsMethodUtil.postTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (JsMethodUtil.isJsSupportWebApi(param)) {
                            JsMethodUtil.getJsSupportWebApi(param).setNavigationBarAppearance(json, finalCallback);
                        }
                    } catch (Throwable e) {
                        Logger.error(tagSetNavigationBarAppearance, e);
                    }
                }
            });
        }
        else {
            Logger.warn(tagSetNavigationBarAppearance, "invalid context.");
            data.code = -1;
        }
        if (callback != null){
            // The JSON is wrapped in single quotes, the same reply format that
            // SetTitleWithBackground and SetPullRefreshEnable use.
            callback.onResult("'" + JsonUtil.toJson(data) + "'");
        }
        return JsonUtil.toJson(data);
    }
}
