/*
 * Applies web view settings from the ui.setWebViewSettings JSON by handing the parsed object to
 * the page's delegate when it is a JsWebDelegate. Other delegate types are skipped silently. The
 * serialized ResultData goes to the callback in single quotes and is also returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.delegate.JsWebDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SetWebViewSettingsMethod {
    private static final String tagSetWebViewSettings = "SetWebViewSettings";

    @JsMethod(module = "ui", name = "setWebViewSettings")
    public String setWebViewSettings(
            @Param(type = ParamType.JSON_PARAM) String json,
            @Param(type = ParamType.JS_PARAM) UiJsParam param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback){
        ResultData data = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (param != null && param.getJsDelegate() != null && param.getJsDelegate() instanceof JsWebDelegate) {
                ((JsWebDelegate) param.getJsDelegate()).setWebViewSettings(jsonObject);
            }
        } catch (JSONException e) {
            // A parse failure is only logged. The result code stays at its default, so the caller
            // cannot tell it apart from success.
            Logger.warn(tagSetWebViewSettings, "JsMethodManager.MEDTHOD_SETTEXTZOOM ");
        }
        // Serializing once keeps the callback reply and the return value identical.
        String result = JsonUtil.toJson(data);
        if (callback != null){
            callback.onResult("'" + result + "'");
        }
        return result;
    }
}
