/*
 * Bridges ui.openCameraOrAlbum to two ActivityUtil launchers, selected by the integer "type" in
 * the JSON argument. The argument is parsed, and the context must be an Activity; types 2 and 3 go
 * through openAlbumOrCamera, and types 4 and 5 go through openYYAlbumOrCamera. Each outcome
 * becomes a ResultData, handed to the callback inside single quotes and returned as JSON, with
 * code -1 when the context is wrong, the type is unknown, or anything throws.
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

public class OpenCameraOrAlbumMethod {
    private static final String openCameraOrAlbumTag = "OpenCameraOrAlbum";

    @JsMethod(module = "ui", name = "openCameraOrAlbum")
    public String openCameraOrAlbum(@Param(type = ParamType.JSON_PARAM) String param,
                                    @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context,
                                    @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(openCameraOrAlbumTag, "shobal openCameraOrAlbum");
        }
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObj = new JSONObject(param);
            if (context == null || !(context instanceof Activity)) {
                Logger.error(openCameraOrAlbumTag, "stop invoke openCameraOrAlbum ,contextHolder is null.");
                resultData.code = -1;
                if (callback != null) {
                    callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
                }
                return JsonUtil.toJson(resultData);
            }

            // A missing or non-numeric "type" reads as 0, and 0, like 1 or any value above 5,
            // reaches the default branch.
            int type = jsonObj.optInt("type");
            switch (type) {
                case 2:
                    // Type 2 passes 2011 with 1, and type 3 passes 2010 with 3. Both pass null in
                    // the second and last positions and 2 as the fifth argument.
                    ActivityUtil.openAlbumOrCamera((Activity) context, null, 2011, 1, 2, null);
                    break;
                case 3:
                    ActivityUtil.openAlbumOrCamera((Activity) context, null, 2010, 3, 2, null);
                    break;
                case 4:
                    // Here the second number does not follow the type: type 4 passes 3010 with 2,
                    // and type 5 passes 3011 with 1. Both pass 4 as the last argument.
                    ActivityUtil.openYYAlbumOrCamera((Activity) context, 3010, 2, 4);
                    break;
                case 5:
                    ActivityUtil.openYYAlbumOrCamera((Activity) context, 3011, 1, 4);
                    break;
                default:
                    // An unknown type also puts an explanatory string in data, which the context
                    // failure above does not.
                    Logger.error(openCameraOrAlbumTag, "stop invoke openCameraOrAlbum,type not found.");
                    resultData.code = -1;
                    resultData.data = "stop invoke openCameraOrAlbum,type not found.";
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
                    }
                    return JsonUtil.toJson(resultData);
            }
        } catch (Throwable e) {
            Logger.error(openCameraOrAlbumTag, "stop invoke openCameraOrAlbum,invalid error=" + e);
            resultData.code = -1;
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
