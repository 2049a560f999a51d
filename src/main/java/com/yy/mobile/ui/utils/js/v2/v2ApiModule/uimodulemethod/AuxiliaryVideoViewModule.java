/*
 * Reports the video view site's position and size to a JavaScript caller as a JSON object with
 * keys x, y, w, h and, for an Activity context, scale. The values come from the VideoViewManager
 * core's VideoViewSite. The object is sent to the callback as a quoted JSON string, and its text
 * is also returned through JsonUtil.toJson.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.meidabasicvideoview.VideoViewManager;
import com.yy.mobile.ui.meidabasicvideoview.VideoViewSite;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;

import org.json.JSONObject;

public class AuxiliaryVideoViewModule {
    private static final String TAG = "GetAuxiliaryVideoViewFrame";

    @JsMethod(module = "ui", name = "getAuxiliaryVideoViewFrame")
    public String getAuxiliaryVideoViewFrame(@Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        JSONObject videoJson = new JSONObject();
        VideoViewManager mediaManager = CoreManager3.getCore(VideoViewManager.class);
        // If the manager or its site is missing, the method returns an empty string and never
        // invokes the callback.
        if (mediaManager == null) {
            return "";
        }
        VideoViewSite mediaVideoViewSite = mediaManager.getVideoViewSite();
        if (mediaVideoViewSite == null) {
            return "";
        }
        try {
            Activity act = context != null && (context instanceof Activity) ? (Activity) context : null;
            videoJson.put("x", mediaVideoViewSite.getX());
            videoJson.put("y", mediaVideoViewSite.getY());
            videoJson.put("w", mediaVideoViewSite.getWidth());
            videoJson.put("h", mediaVideoViewSite.getHeight());
            // scale is the Activity's display density, for example 3.0 on a 3x screen; for a
            // non-Activity context the key is left out.
            if (act != null) {
                videoJson.put("scale", act == null ? 1.0d : (double) act.getResources().getDisplayMetrics().density);
            }
            if (callback != null) {
                callback.invokeCallback(JSONObject.quote(videoJson.toString()));
            }
        } catch (Throwable e) {
            // After a failure, the text of whatever was put so far is still returned below, so the
            // caller may get a partial object.
            Logger.exception(TAG, e);
        }
        return JsonUtil.toJson(videoJson.toString());
    }
}
