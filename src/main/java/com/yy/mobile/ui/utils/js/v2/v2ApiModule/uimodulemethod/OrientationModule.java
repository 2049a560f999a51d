/*
 * Tells JavaScript whether the current screen is in landscape, as an "isLandscape" field set to 1
 * or 0. A null context always reports 0. The callback gets the quoted JSON string, and the return
 * value is that quoted string passed again through JsonUtil.toJson.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.OrientationUtil;

import org.json.JSONObject;

public class OrientationModule {
    private static final String TAG = "GetOrientation";

    @JsMethod(module = "ui", name = "getOrientation")
    public String getOrientation(@Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        JSONObject json = new JSONObject();
        try {
            if (context != null) {
                if (OrientationUtil.isLandscape((Activity) context)) {
                    json.put("isLandscape", 1);
                } else {
                    json.put("isLandscape", 0);
                }
            } else {
                json.put("isLandscape", 0);
            }
            if (callback != null) {
                callback.invokeCallback(JSONObject.quote(json.toString()));
            }
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
        // The return value is encoded twice, by quote and then by toJson, while the callback gets
        // it quoted only once.
        return JsonUtil.toJson(JSONObject.quote(json.toString()));
    }
}
