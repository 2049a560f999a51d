/*
 * Forwards ui.playAnimation to the page's JsDelegate, taken from UiJsParam, by passing the parsed
 * JSON argument to its playAnimation method. The reply is a ResultData, sent in single quotes to
 * the callback and returned as JSON. The reply reports success unless parsing or the delegate call
 * throws.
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

public class PlayAnimationMethod {
    private static final String playAnimationTag = "PlayAnimation";

    @JsMethod(module = "ui", name = "playAnimation")
    public String playAnimation(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_PARAM) UiJsParam jsParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(playAnimationTag, "shobal playAnimation");
        }
        ResultData resultData = new ResultData();
        try {
            // With no jsParam or no delegate, nothing is parsed or played, and the reply still
            // carries the default success ResultData.
            if (jsParam != null && jsParam.getDelegate() != null) {
                // Parsing happens only inside this guard, so malformed JSON causes code -1 only
                // when a delegate exists.
                JSONObject jsonObj = new JSONObject(param);
                jsParam.getDelegate().playAnimation(jsonObj);
            }
        } catch (Exception e) {
            Logger.error(playAnimationTag, "stop invoke popViewController,invalid context.");
            // Any exception from parsing or from the delegate's playAnimation ends with code -1.
            resultData.code = -1;
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }

}
