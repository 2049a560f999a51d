/*
 * Parses the title, message and button labels from the page's JSON and shows an AlertDialog on the
 * page's own activity in a posted task. Failures found before the dialog is shown answer the
 * callback at once with code -1. Otherwise only a button press answers it, reporting the label's
 * position in the buttons array.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handler for "ui.showThreeButtonDialog": as ui.showAlertDialog ({"title", "message", "buttons"}),
 * with up to three buttons; the callback gets {"index": i, "error": ""} of the button pressed.
 * Without a page activity or message it answers code -1.
 */
public class ShowThreeButtonDialog {
    @JsMethod(module = "ui", name = "showThreeButtonDialog")
    public String showThreeButtonDialog(@Param(type = ParamType.JSON_PARAM) String json,
                                        @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                        @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        final ResultData resultData = new ResultData();
        try {
            JSONObject paramObj = new JSONObject(json);
            final String title = paramObj.optString("title", "");
            final String message = paramObj.optString("message", "");
            final JSONArray buttons = paramObj.optJSONArray("buttons");
            // The activity comes from the page's context holder; a null param, a null holder or an
            // empty holder all leave activity null and fail the call.
            final Activity activity = param != null && param.getContextHolder() != null ? param.getContextHolder().get() : null;
            // An empty message is refused even when the title and buttons are set.
            if (activity == null || message.length() == 0 || buttons == null || buttons.length() == 0) {
                resultData.code = -1;
            } else {
                JsMethodUtil.postTask(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
                        // Array positions map to the negative, neutral and positive buttons in
                        // that order. Labels after the third are ignored, and two labels give only
                        // the negative and neutral buttons.
                        builder.setNegativeButton(buttons.optString(0), click(0, callback));
                        if (buttons.length() > 1) {
                            builder.setNeutralButton(buttons.optString(1), click(1, callback));
                        }
                        if (buttons.length() > 2) {
                            builder.setPositiveButton(buttons.optString(2), click(2, callback));
                        }
                        builder.show();
                    }
                });
            }
        } catch (Exception e) {
            Logger.error("ShowThreeButtonDialog", e);
            resultData.code = -1;
        }
        // A successful call leaves the callback to the buttons. No cancel listener is set, so a
        // dialog closed without a button press sends nothing.
        if (resultData.code != 0 && callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }

    /**
     * The listener sends the captured array index rather than which, since which is a
     * DialogInterface button constant such as BUTTON_NEUTRAL (-3). For example, pressing the
     * second label sends the quoted form of {"index":1,"error":""}.
     */
    private static DialogInterface.OnClickListener click(final int index, final IApiModule.JsCallback callback) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.invokeCallback(JSONObject.quote("{\"index\":" + index + ",\"error\":\"\"}"));
                }
            }
        };
    }
}
