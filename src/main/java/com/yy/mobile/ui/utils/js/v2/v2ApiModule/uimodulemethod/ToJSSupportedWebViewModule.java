/*
 * Opens a URL in the app's web page screen for ui.toJSSupportedWebView. The "url" field is read
 * from the JSON parameter and AppNavigation opens it on the activity's UI thread. A context that
 * is not an Activity, or a parse error, sets code -1. The result is sent to the callback and
 * returned before the page actually opens.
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

public class ToJSSupportedWebViewModule {

    private static final String TAG = "ToJSSupportedWebView";

    @JsMethod(module = "ui", name = "toJSSupportedWebView")
    public String toJSSupportedWebView(@Param(type = ParamType.JSON_PARAM)
                                             String jsonParam, @Param(type = ParamType.CROSS_PROCESS_CONTEXT)
                                             Context context, @Param(type = ParamType.JS_CALLBACK)
                                             IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        // Null when the context is missing or is not an Activity; that case is handled below as an
        // invalid context.
        final Activity activity = null != context && context instanceof Activity ? (Activity) context : null;
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // A missing "url" gives an empty string, which is still passed to openWebPage.
            final String url = jsonObject.optString("url");
            if (null != activity) {
                // Navigation is posted to the UI thread because this call may arrive on another
                // thread. The code 0 result is reported before the posted task runs.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppNavigation.openWebPage(activity, url);
                    }
                });
            } else {
                Logger.warn(TAG, "invalid context.");
                resultData.code = -1;
            }
        } catch (JSONException e) {
            Logger.warn(TAG, ("get url error:" + e.getMessage()));
            resultData.code = -1;
            JsonUtil.toJson(resultData);
        }
        if (null != callback) {
            // The result goes back wrapped in single quotes, just like in the other modules.
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
