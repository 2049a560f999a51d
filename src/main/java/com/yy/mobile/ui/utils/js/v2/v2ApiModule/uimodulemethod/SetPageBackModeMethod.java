/*
 * Saves the page back-navigation mode from ui.setPageBackMode into SettingCacheService. The
 * backMode, lastLayerUrl and realHomeUrl fields are read, each defaulting to an empty string, and
 * passed on together.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager;
import com.yymobile.core.setting.SettingCacheService;

import org.json.JSONObject;

public class SetPageBackModeMethod {
    private static final String tagSetPageBackMode = "SetPageBackMode";

    @JsMethod(module = "ui", name = "setPageBackMode")
    public String setPageBackMode(@Param(type = ParamType.JSON_PARAM) String s,
                                  @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback jsCallback) {
        // Any exception, such as malformed JSON, is logged and swallowed so that the callback
        // below still runs.
        try {
            if(Logger.isDebugMode())
                Logger.verbose(tagSetPageBackMode, "setpageBackMode param: " + s);
            JSONObject jsonObject = new JSONObject(s);
            String param = jsonObject.optString("backMode", "");
            String lastHomeUrl = jsonObject.optString("lastLayerUrl", "");
            String currHomeUrl = jsonObject.optString("realHomeUrl", "");
            CoreManager.getCore(SettingCacheService.class).setPageBackMode(param, lastHomeUrl, currHomeUrl);
        } catch (Exception e) {
            Logger.error(tagSetPageBackMode, e);
        }
        if (jsCallback != null) {
            // The callback always receives the quoted empty array, whether or not the settings
            // were stored, and the method itself returns an empty string.
            jsCallback.onResult("'[]'");
        }
        return "";
    }
}
