/*
 * Toggles pull-to-refresh on the page's JS delegate from the isRefresh flag of the
 * ui.setPullRefreshEnable JSON. It then reports a ResultData both to the callback, wrapped in
 * single quotes, and as the return value.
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
import com.yy.mobile.util.StringUtils;

import org.json.JSONObject;

public class SetPullRefreshEnableMethod {
    private static final String tagSetPullRefreshEnable = "SetPullRefreshEnable";

    @JsMethod(module = "ui", name = "setPullRefreshEnable")
    public String setPullRefreshEnable(@Param(type = ParamType.JSON_PARAM) String json,
                                       @Param(type = ParamType.JS_PARAM) UiJsParam param,
                                       @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info(tagSetPullRefreshEnable, "shobal setPullRefreshEnable");
        ResultData data = new ResultData();
        try {
            // An empty body skips parsing and leaves the delegate untouched, while still reporting
            // the default code.
            if (!StringUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                if (param != null && param.getJsDelegate() != null) {
                    // optBoolean returns false for a missing isRefresh, so a body of {} disables
                    // pull-to-refresh.
                    param.getJsDelegate().setPullRefreshEnable(jsonObject.optBoolean("isRefresh"));
                }
            }
        } catch (Throwable e) {
            Logger.warn(tagSetPullRefreshEnable, "stop invoke setPullRefreshEnable,invalid context.");
            // Any Throwable, including a JSON parse error, sets the reported code to -1 for both
            // the callback and the return value.
            data.code = -1;
        }
        if (callback != null){
            callback.onResult("'" + JsonUtil.toJson(data) + "'");
        }
        return JsonUtil.toJson(data);
    }
}
