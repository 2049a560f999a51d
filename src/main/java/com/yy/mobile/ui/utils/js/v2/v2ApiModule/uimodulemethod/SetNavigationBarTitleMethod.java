/*
 * Takes a title from the page's JSON, or falls back to the raw text, and sets it on the page's
 * screen in a posted task. The page is answered before the title is actually set.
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

import org.json.JSONObject;

/**
 * Handler for "ui.setNavigationBarTitle": sets the screen's title ({"title": text}, or the plain
 * text) as ui.setNavigationBar hands its JSON to the page's web API.
 */
public class SetNavigationBarTitleMethod {
    @JsMethod(module = "ui", name = "setNavigationBarTitle")
    public String handleSetNavigationBarTitle(@Param(type = ParamType.JSON_PARAM) final String json,
                                              @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                              @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        String title = json;
        try {
            // optString falls back to the whole json: {"title":"Gifts"} gives Gifts, {"x":1} gives
            // the JSON text itself, and plain text that fails to parse keeps its raw value through
            // the catch.
            title = new JSONObject(json).optString("title", json);
        } catch (Exception ignored) {
        }
        final String text = title;
        JsMethodUtil.postTask(new Runnable() {
            @Override
            public void run() {
                // The screen is checked inside the task, so a page gone by then is skipped
                // quietly, while its caller has already been told it succeeded.
                if (JsMethodUtil.isJsSupportWebApi(param)) {
                    JsMethodUtil.getJsSupportWebApi(param).setNavigationBarTitle(text);
                }
            }
        });
        String result = JsonUtil.toJson(new ResultData());
        if (callback != null) {
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
