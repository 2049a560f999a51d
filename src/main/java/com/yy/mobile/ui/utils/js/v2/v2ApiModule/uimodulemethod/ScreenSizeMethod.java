/*
 * Answers the ui.screenWidthHeight bridge call by measuring the screen in pixels through
 * ScreenUtil, converting both sides to dp and passing them to the page callback as a JSON object.
 * The value returned synchronously is always the serialized default ResultData. The real answer
 * travels only through the callback, and only when an Activity context or a UIDelegateEx delegate
 * is present.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ScreenUtil;

import org.json.JSONObject;

public class ScreenSizeMethod {
    private static final String tagScreenWidthHeight = "ScreenWidthHeight";

    @JsMethod(module = "ui", name = "screenWidthHeight")
    public String screenWidthHeight(
            @Param(type = ParamType.CONTEXT) Context context,
            @Param(type = ParamType.JS_PARAM) final UiJsParam param,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        JsDelegate jsDelegate = param != null ? param.getJsDelegate() : null;
        final Activity activity = context != null && context instanceof Activity ? (Activity) context : null;

        // When there is neither an Activity context nor a UIDelegateEx delegate, nothing is
        // measured and the callback is never called.
        if (activity != null || jsDelegate instanceof UIDelegateEx) {
            try {
                // The float from pxToDp is cast to int, which truncates toward zero, so for
                // example 392.7 becomes 392.
                int widthDp = (int) ScreenUtil.pxToDp(ScreenUtil.getScreenWidth(activity), activity);
                int heightDp = (int) ScreenUtil.pxToDp(ScreenUtil.getScreenHeight(activity), activity);
                Logger.info(tagScreenWidthHeight, "screenWidthHeight widthDp:" + widthDp + " heightDp:" + heightDp);
                JSONObject result = new JSONObject();
                result.put("screenWidthDp", widthDp);
                result.put("screenHeightDp", heightDp);
                if (callback != null) {
                    Logger.info(tagScreenWidthHeight, "web get screenWidthHeight dp info:" + result);
                    callback.onResult(result.toString());
                }
            } catch (Exception e) {
                if (callback != null) {
                    // Any failure while measuring or building the JSON sends the plain string 0 to
                    // the callback instead of an object.
                    callback.onResult("0");
                }
                Logger.warn(tagScreenWidthHeight, "screenWidthHeight error:" + e.getMessage());
            }

        }
        return JsonUtil.toJson(data);
    }
}
