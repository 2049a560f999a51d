/*
 * Relays ui.setNavigationBar to the page's web API object through a task posted with
 * JsMethodUtil.postTask, passing the JSON and callback through untouched.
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

public class SetNavigationBarMethod {
    @JsMethod(module = "ui", name = "setNavigationBar")
    public String setNavigationBar(@Param(type = ParamType.JSON_PARAM) final String json,
                                   @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                   @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        if (!Logger.isReleaseMode()) {
            Logger.debug("hsj","invoke setNavigationBar");
        }
        final ResultData data = new ResultData();
        // No context or delegate check happens before queuing. The support check runs inside the
        // task, and if it fails the task does nothing and the callback is not called here.
        JsMethodUtil.postTask(new Runnable() {
            @Override
            public void run() {
                if (JsMethodUtil.isJsSupportWebApi(param)) {
                    JsMethodUtil.getJsSupportWebApi(param).setNavigationBar(json, callback);
                }
            }
        });
        // Always the default ResultData, returned without waiting for the task.
        return JsonUtil.toJson(data);
    }
}
