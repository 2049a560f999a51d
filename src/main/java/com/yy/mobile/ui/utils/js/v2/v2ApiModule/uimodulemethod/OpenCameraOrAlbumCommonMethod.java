/*
 * Bridges the JavaScript call ui.openCameraOrAlbumCommon to ActivityUtil.openYYAlbumOrCamera. The
 * JSON argument is parsed first, then the host context must be an Activity, and the integer "type"
 * field selects one of three fixed argument sets for the launch. Every path ends with a ResultData
 * that is serialized to JSON, passed to the callback wrapped in single quotes, and also returned.
 * Success leaves the ResultData at its defaults, and each failure sets code to -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.ActivityUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

public class OpenCameraOrAlbumCommonMethod {
    /**
     * Log tag shared by the debug and error lines of this method.
     */
    private static final String openCameraOrAlbumCommonTag = "OpenCameraOrAlbumCommon";

    @JsMethod(module = "ui", name = "openCameraOrAlbumCommon")
    public String openCameraOrAlbumCommon(@Param(type = ParamType.JSON_PARAM) String param,
                                          @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                                          @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        // The debug line is written only when the log level allows debug output.
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(openCameraOrAlbumCommonTag, "shobal openCameraOrAlbumCommon");
        }
        ResultData resultData = new ResultData();
        try {
            // Parsing comes before the context check, so malformed JSON goes to the catch below
            // with code -1 whatever the context is.
            JSONObject jsonObj = new JSONObject(param);
            // The launch below casts to Activity, so any other context, or null, is answered at
            // once with code -1 and no data.
            if (context == null || !(context instanceof Activity)) {
                Logger.error(openCameraOrAlbumCommonTag, "stop invoke openCameraOrAlbumCommon ,contextHolder is null.");
                resultData.code = -1;
                if (callback != null) {
                    callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
                }
                return JsonUtil.toJson(resultData);
            }

            // optInt returns 0 when "type" is missing or not a number, and 0 falls through to the
            // default branch.
            int type = jsonObj.optInt("type");
            switch (type) {
                case 1:
                    // In each case the first number is 6100 plus the type and the second equals
                    // the type, while the last is always 2; for example, {"type":2} calls
                    // openYYAlbumOrCamera(activity, 6102, 2, 2).
                    ActivityUtil.openYYAlbumOrCamera((Activity) context, 6101, 1, 2);
                    break;
                case 2:
                    ActivityUtil.openYYAlbumOrCamera((Activity) context, 6102, 2, 2);
                    break;
                case 3:
                    ActivityUtil.openYYAlbumOrCamera((Activity) context, 6103, 3, 2);
                    break;
                default:
                    Logger.error(openCameraOrAlbumCommonTag, "stop invoke openCameraOrAlbumCommon,type not found.");
                    resultData.code = -1;
                    resultData.data = "stop invoke openCameraOrAlbumCommon,type not found.";
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
                    }
                    return JsonUtil.toJson(resultData);
            }
        } catch (Throwable e) {
            Logger.error(openCameraOrAlbumCommonTag, "stop invoke openCameraOrAlbumCommon,invalid error=" + e);
            resultData.code = -1;
        }
        // This point is reached after a successful launch, with ResultData at its defaults, or
        // after the catch, with code -1.
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
