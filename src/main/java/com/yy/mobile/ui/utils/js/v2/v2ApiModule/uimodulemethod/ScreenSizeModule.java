/*
 * Gives JavaScript the usable screen size in density-independent units as a JSON object with w and
 * h. It prefers the width, height and scale held by the LiveReplayModule core. When either
 * dimension is 0, it measures the Activity's display instead and subtracts the top of the window's
 * visible frame from the long side. The object goes to the callback as a quoted JSON string, and
 * its text is returned through JsonUtil.toJson.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ScreenUtil;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.CoreManager3;

import org.json.JSONObject;

public class ScreenSizeModule {
    private static final String TAG = "GetScreenSize";

    @JsMethod(module = "ui", name = "getScreenSize")
    public String getScreenSize(@Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        JSONObject object = new JSONObject();
        // If there is no Activity window, frame stays all zero, so topHeight is 0.
        Rect frame = new Rect();
        try {
            Activity act = context != null && (context instanceof Activity) ? (Activity) context : null;
            Window window = act != null ? act.getWindow() : null;
            if (window != null) {
                window.getDecorView().getWindowVisibleDisplayFrame(frame);
            }
            // frame.top is where the visible area starts, in pixels.
            int topHeight = frame.top;
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "webviewcontrol:topheight" + topHeight);
            }
            int width = CoreManager3.getCore(LiveReplayModule.class).getWidth();
            int height = CoreManager3.getCore(LiveReplayModule.class).getHeight();
            float scale = CoreManager3.getCore(LiveReplayModule.class).getScale();
            // If either dimension is 0, the stored size is ignored and the display is measured
            // instead.
            if (width == 0 || height == 0) {
                // No known size: fall back to the display size in dp, without the status bar.
                DisplayMetrics metrics = new DisplayMetrics();
                // With no Activity nothing is put, so an empty object is returned.
                if (act != null) {
                    if (!(act.getWindowManager() == null || act.getWindowManager().getDefaultDisplay() == null)) {
                        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    }
                    // A new DisplayMetrics has density 0 until getMetrics fills it, and 0 selects
                    // the raw-pixel branches below.
                    float density = metrics.density;
                    Logger.info(TAG, "webviewcontrol:" + density);
                    int screenWidth = ScreenUtil.getScreenWidth(act);
                    int screenHeight = ScreenUtil.getScreenHeight(act);
                    // w is always the shorter side, so a portrait size is reported in either
                    // orientation. For example, 1080x1920 at density 3 with a 72px top gives w=360
                    // and h=(1920-72)/3=616.
                    if (screenWidth < screenHeight) {
                        if (density != 0.0f) {
                            object.put("w", screenWidth / density);
                            object.put("h", (screenHeight - topHeight) / density);
                        } else {
                            object.put("w", screenWidth);
                            object.put("h", screenHeight - topHeight);
                        }
                    } else if (density != 0.0f) {
                        object.put("w", screenHeight / density);
                        object.put("h", (screenWidth - topHeight) / density);
                    } else {
                        object.put("w", screenHeight);
                        object.put("h", screenWidth - topHeight);
                    }
                }
            } else if (scale != 0.0f) {
                // When the size is known, it is divided by scale, for example 720/2=360; the top
                // height is not subtracted on this path.
                object.put("w", width / scale);
                object.put("h", height / scale);
            } else {
                object.put("w", width);
                object.put("h", height);
            }
            if (callback != null) {
                callback.invokeCallback(JSONObject.quote(object.toString()));
            }
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "webviewcontrol:screentsize" + object.toString());
            }
        } catch (Exception e) {
            // Any exception is logged, and the text of what was put before it is still returned.
            Logger.exception(TAG, e);
        }
        return JsonUtil.toJson(object.toString());
    }
}
