/*
 * Answers the JS call ui.checkOpenLive by asking MobileLiveRoomCore whether the user is live. It
 * reports {"result":1} or {"result":0} to the callback as a quoted JSON string. The returned
 * ResultData is separate from that callback payload and only gets code -1 on some failure paths.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.mobilelive.MobileLiveRoomCore;
import com.yymobile.core.CoreManager2;

import org.json.JSONObject;

public class CheckOpenLive {

    private static final String checkOpenLiveTag = "CheckOpenLive";

    /**
     * 检测是否处于开播状态
     */
    @JsMethod(module = "ui",name = "checkOpenLive")
    public ResultData checkOpenLive(@Param(type = ParamType.CONTEXT) Context contextHolder, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        // A null context returns -1 at once and never invokes the callback.
        if (contextHolder == null) {
            Logger.warn(checkOpenLiveTag, "checkOpenLive, invalid context.");
            data.code = -1;
            return data;
        }


        MobileLiveRoomCore liveRoomCore = CoreManager2.getCore(MobileLiveRoomCore.class);
        // A missing core counts the same as not living and takes the result 0 branch.
        if (liveRoomCore != null && liveRoomCore.isLiving()) {//用户正在直播
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", 1);
                if (callback != null) {
                    // JSONObject.quote turns the object into a JS string literal, e.g.
                    // "{\"result\":1}".
                    callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                }
                return data;
            } catch (Exception e) {
                Logger.error(checkOpenLiveTag, e);
            }
        } else {//用户未在直播
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", 0);
                if (callback != null) {
                    callback.invokeCallback(JSONObject.quote(jsonObject.toString()));
                }
                return data;
            } catch (Exception e) {
                // On this path the callback receives the ResultData JSON unquoted and with code
                // -1, unlike the quoted result object sent on success.
                Logger.error(checkOpenLiveTag, e);
                data.code = -1;
                if (callback != null) {
                    callback.invokeCallback(JsonUtil.toJson(data));
                }
                return data;
            }
        }


        return data;
    }
}
