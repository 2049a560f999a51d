/*
 * Sends user feedback from a script to FeedbackCore. The code reads "content", "contact" and an
 * optional "timestamp" in epoch milliseconds. The timestamp is reformatted as "yyyy-MM-dd
 * HH:mm:ss" in the device's default time zone. Any parse error is logged and the feedback is not
 * submitted. The method always returns null.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager;
import com.yymobile.core.setting.FeedbackCore;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class SubmitFeedBackModule {

    private static final String TAG = "SubmitFeedBack";

    @JsMethod(module = "ui", name = "submitFeedBack")
    public String submitFeedBack(@Param(type = ParamType.JSON_PARAM) String json, @Param(type = ParamType.CONTEXT) Context context) {
        Logger.info(TAG, "submitFeedBack: %s", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys become empty strings, so content and contact are never null.
            String content = jsonObject.optString("content");
            String contact = jsonObject.optString("contact");
            String timestamp = jsonObject.optString("timestamp");
            if (timestamp != null && !timestamp.isEmpty()) {
                // A timestamp that is not numeric throws NumberFormatException here. It is caught
                // below, so no submission takes place.
                Date date = new Date(Long.valueOf(timestamp));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timestamp = format.format(date);
            }
            // An empty timestamp is passed through as "" rather than as a formatted date.
            CoreManager.getCore(FeedbackCore.class).submitFeedback(context, timestamp, "", content, "", contact, null);
        } catch (Exception e) {
            Logger.error(TAG, "submitFeedBack error", e);
        }
        return null;
    }
}
