/*
 * Gives JavaScript the usable screen size in raw pixels as a JSON object with w and h. It uses the
 * LiveReplayModule core's width and height when both are nonzero, and the screen size otherwise.
 * In both cases the top of the window's visible frame is subtracted from the height. A
 * non-Activity context yields null with no callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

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

public class ScreenSizePXModule {
    private static final String TAG = "GetScreenSizePX";

    @JsMethod(module = "ui", name = "getScreenSizePX")
    public String getScreenSizePX(@Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        JSONObject object = new JSONObject();
        Rect frame = new Rect();
        // This also rejects null, so the context != null check below always holds.
        if (!(context instanceof Activity)) {
            return null;
        }
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // topHeight is read outside the try, so a failure from getWindow propagates out of the
        // method instead of being logged.
        int topHeight = frame.top;
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "webviewcontrol:topheight" + topHeight);
        }
        try {
            int width = CoreManager3.getCore(LiveReplayModule.class).getWidth();
            int height = CoreManager3.getCore(LiveReplayModule.class).getHeight();
            if (width == 0 || height == 0) {
                if (context != null) {
                    int screenWidth = ScreenUtil.getScreenWidth(context);
                    int screenHeight = ScreenUtil.getScreenHeight(context);
                    // The shorter side becomes w and the longer side minus the top becomes h. For
                    // example, 1920x1080 with a 0 top gives w=1080 and h=1920.
                    if (screenWidth < screenHeight) {
                        object.put("w", screenWidth);
                        object.put("h", screenHeight - topHeight);
                    } else {
                        object.put("w", screenHeight);
                        object.put("h", screenWidth - topHeight);
                    }
                }
            } else {
                object.put("w", width);
                // Unlike the dp version, the top is also subtracted from a known height: 1280 with
                // a 60 top gives h=1220.
                object.put("h", height - topHeight);
            }
            if (callback != null) {
                callback.invokeCallback(JSONObject.quote(object.toString()));
            }
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "webviewcontrol:screentsize" + object.toString());
            }
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
        return JsonUtil.toJson(object.toString());
    }
}
