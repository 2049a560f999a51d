/*
 * Handles the "isMinLive" JS call. The callback reports whether the app is in a channel with
 * minimized live allowed, as {"isMinLive":"1"} or "0", delivered inside a JSON-quoted string. The
 * return value carries only the ResultData code. That code is -1 when the context is not an
 * Activity, when no JsDelegate is supplied, or when an exception is thrown.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.live.basic.LiveConfig;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.channel.ChannelState;

import org.json.JSONObject;

/**
 * isMinLive
 */
public class IsMinLiveMethod {
    private static final String TAG = "IsMinLive";
    @JsMethod(module = {"ui"}, name = "isMinLive")
    public String isMinLive(@Param(type = ParamType.CONTEXT) Context context,
                            @Param(type = ParamType.JS_PARAM) UiJsParam param,
                            @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        ResultData result = new ResultData();
        JSONObject data = new JSONObject();
        JsDelegate jsDelegate = null;

        if (param != null) {
            jsDelegate = param.getJsDelegate();
        }
        try {
            Activity contextHolder = (context != null && context instanceof Activity)? (Activity) context: null;
            // Both an Activity and a JsDelegate are required. If either is missing, the method
            // returns code -1 without calling the callback.
            if (contextHolder == null || jsDelegate == null) {
                Logger.error(TAG, "invoke isMinLive: contextHolder is null.");
                result.code = -1;
                return JsonUtil.toJson(result);
            }

            // Example: with minLiveDisabled false and channel state In_Channel, the answer is 1.
            // With minLiveDisabled true, the answer is 0 whatever the channel state.
            boolean isInChannel = !LiveConfig.minLiveDisabled && CoreManager3.getChannelCore().getChannelState() == ChannelState.In_Channel;
            // The flag is stored as the string "1" or "0", not as a number.
            data.put("isMinLive", String.valueOf(isInChannel ? 1 : 0));
            if (callback != null) {
                // JSONObject.quote wraps the object text in double quotes and escapes the inner
                // ones, so the callback receives a string literal such as "{\"isMinLive\":\"1\"}".
                callback.invoke(data.quote(data.toString()));
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);
            result.code = -1;
            return JsonUtil.toJson(result);
        }

        return JsonUtil.toJson(result);
    }
}
