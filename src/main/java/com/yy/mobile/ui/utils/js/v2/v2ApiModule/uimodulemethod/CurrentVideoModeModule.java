/*
 * Reports the current video mode and the video view site's geometry to JavaScript, both through
 * the callback and as the return value, each as a quoted JSON string. When VideoViewManager or its
 * site is unavailable, it returns an empty string and skips the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.meidabasicvideoview.VideoViewManager;
import com.yy.mobile.ui.meidabasicvideoview.VideoViewSite;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;

import org.json.JSONObject;

public class CurrentVideoModeModule {
    private static final String TAG = "GetCurrentVideoMode";

    @JsMethod(module = "ui", name = "getCurrentVideoMode")
    public String getCurrentVideoMode(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        VideoViewManager mediaManager = CoreManager3.getCore(VideoViewManager.class);
        if (mediaManager == null) {
            return "";
        }
        VideoViewSite mediaVideoViewSite = mediaManager.getVideoViewSite();
        if (mediaVideoViewSite == null) {
            return "";
        }
        JSONObject object = new JSONObject();
        try {
            // currentSec is 0 only when both sides are 0: w=0 with h=0 gives 0, but w=0 with h=360
            // gives 1.
            if (mediaVideoViewSite.getWidth() == 0 && mediaVideoViewSite.getHeight() == 0) {
                object.put("currentSec", 0);
            } else {
                object.put("currentSec", 1);
            }
            object.put("videoMode", mediaVideoViewSite.getVideoMode());
            object.put("x", mediaVideoViewSite.getX());
            object.put("y", mediaVideoViewSite.getY());
            object.put("w", mediaVideoViewSite.getWidth());
            object.put("h", mediaVideoViewSite.getHeight());
            if (callback != null) {
                callback.invokeCallback(JSONObject.quote(object.toString()));
            }
        } catch (Throwable e) {
            // Errors are logged only at debug level, and the object as filled so far is still
            // quoted and returned.
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "mediaVideoViewSite is wrong" + ":" + e);
            }
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "current video model json is" + ":" + object);
        }
        // JSONObject.quote wraps the text in double quotes and escapes the inner quotes; unlike
        // other methods here, the result is not passed through JsonUtil.
        return JSONObject.quote(object.toString());
    }
}
