/*
 * Handles the "gotoBrowser" JS call. When called from an Activity, it reads "url" from the JSON
 * parameter and passes it to AppNavigation.openBrowser; any other context sets code -1. In both
 * cases the callback gets the serialized result in single quotes, and the same ResultData is
 * returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * gotoBrowser(url)
 */
public class GotoBrowserMethod {
    private static final String TAG = "GotoBrowser";

    @JsMethod(module = {"ui"}, name = "gotoBrowser")
    public ResultData gotoBrowser(@Param(type = ParamType.JSON_PARAM) String param,
                                  @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                                  @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        // The verbose log is written only when the current log level allows verbose output.
        if (!Logger.isLogLevelAboveVerbose()) {
            Logger.verbose("shobal", "invoke gotoBrowser");
        }
        String url;
        ResultData result = new ResultData();
        if (context != null && context instanceof Activity) {
            try {
                // A missing "url" becomes "" and is still passed to openBrowser.
                url = new JSONObject(param).optString("url", "");
                AppNavigation.openBrowser((Activity) context, url);
            } catch (JSONException e) {
                Logger.error(TAG, "gotoBrowser error:" + e.getMessage());
            }
        } else {
            Logger.error(TAG, "stop invoke popViewController,invalid context.");
            // Failure is recorded only for a null or non-Activity context.
            result.code = -1;
        }

        if (callback != null) {
            callback.invoke("'" + JsonUtil.toJson(result) + "'");
        }
        return result;
    }
}
