/*
 * Handles the JS "goto" call in the "ui" module. It reads a "uri" field from the JSON parameter
 * and routes to it through ARouter, but only when the caller's context is an Activity. The same
 * ResultData is passed to the callback and also returned, so its code field is the only sign of
 * failure.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

public class GotoApiMethod {

    private static final String TAG = "GotoApi";

    @JsMethod(module = {"ui"}, name = "goto")
    public ResultData gotoPage(@Param(type = ParamType.JSON_PARAM) String param,
                               @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                               @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        ResultData result = new ResultData();
        String uri = "";
        try {
            // A missing "uri" gives "". Malformed JSON throws, and the catch below sets code -1
            // without routing.
            uri = new JSONObject(param).optString("uri", "");
            Logger.info(TAG, "goto uri:" + param);
            // Navigation needs an Activity. A null or non-Activity context gives code -1 and skips
            // routing.
            if (context != null && context instanceof Activity) {
                ARouter.getInstance().build(Uri.parse(uri)).navigation(context);
            } else {
                Logger.warn(TAG, "stop goto uri, invalid context.");
                result.code = -1;
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);
            result.code = -1;
        }
        if (callback != null) {
            // The callback receives the serialized result wrapped in single quotes.
            callback.invoke("'" + JsonUtil.toJson(result) + "'");
        }
        return result;
    }
}
