/*
 * Parses a title and an item list from the page's JSON, shows them on the current foreground
 * activity in a posted task, and answers the page from the list's listeners. Failures found before
 * the list is shown answer the callback at once with code -1. On success the callback is left to
 * the pick or the cancel.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handler for "ui.showPicker": shows the page's {"title", "items": [...]} as a list on the current
 * screen (the binder hands it no Context); the callback gets {"index": i, "item": "...", "error": ""}
 * of the item picked, or index -1 with error "cancel" when the list is closed without a pick.
 * Without a screen or items it answers code -1.
 */
public class ShowPicker {
    @JsMethod(module = "ui", name = "showPicker")
    public String showPicker(@Param(type = ParamType.JSON_PARAM) String json,
                             @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        final ResultData resultData = new ResultData();
        try {
            JSONObject paramObj = new JSONObject(json);
            final String title = paramObj.optString("title", "");
            JSONArray items = paramObj.optJSONArray("items");
            // The activity comes from the global manager, not from the page, so the list appears
            // on whichever screen is in front at call time.
            final Activity activity = GlobalActivityManager.getCurrentActivity();
            if (activity == null || items == null || items.length() == 0) {
                resultData.code = -1;
            } else {
                final String[] texts = new String[items.length()];
                for (int i = 0; i < texts.length; i++) {
                    // Each item is read with optString, so non-string entries are turned into text
                    // instead of failing the call.
                    texts[i] = items.optString(i);
                }
                JsMethodUtil.postTask(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(activity).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the row index, so texts[which] is the picked text.
                                // Picking closes the list by dismissing it, which does not fire
                                // the cancel listener.
                                answer(callback, which, texts[which], "");
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                answer(callback, -1, "", "cancel");
                            }
                        }).show();
                    }
                });
            }
        } catch (Exception e) {
            Logger.error("ShowPicker", e);
            resultData.code = -1;
        }
        // Only failures reach the callback here; a list that is shown answers through answer
        // instead.
        if (resultData.code != 0 && callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }

    /**
     * Builds {"index":i,"item":...,"error":...} and quotes the whole text as one JSON string, so
     * the page gets a double-quoted literal. For example, picking item b at row 1 sends the quoted
     * form of {"index":1,"item":"b","error":""}. The item is quoted on its own first, so quotes
     * inside it stay valid JSON.
     */
    private static void answer(IApiModule.JsCallback callback, int index, String item, String error) {
        if (callback != null) {
            callback.invokeCallback(JSONObject.quote("{\"index\":" + index + ",\"item\":" + JSONObject.quote(item)
                    + ",\"error\":\"" + error + "\"}"));
        }
    }
}
