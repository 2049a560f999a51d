/*
 * Builds and shows the DialogFragmentForWebView dialog for ui.showTrueLoveAlertDialog from a JSON
 * description. The "type" field picks how the text and the medal string are taken from "des". The
 * first two entries of "buttons" become the cancel and OK labels. The dialog is looked up by a
 * fixed tag so that a dialog already present is reused rather than shown again. The returned
 * ResultData is never changed, so every path returns the same result, and the script hears back
 * only when the dialog fires its listener.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.widget.DialogFragmentForWebView;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowTrueLoveAlertDialogModule {

    private static final String TAG = "ShowTrueLoveAlertDialog";

    @JsMethod(module = "ui", name = "showTrueLoveAlertDialog")
    public String showTrueLoveAlertDialog(@Param(type = ParamType.JSON_PARAM)
                                          String jsonParam, @Param(type = ParamType.CROSS_PROCESS_CONTEXT)
                                          Context context, @Param(type = ParamType.JS_CALLBACK)
                                          final IApiModule.JsCallback callback) {
        // Returned as-is on every exit; no code or message is ever set on it.
        ResultData resultData = new ResultData();
        // A context that is not an Activity ends the call before any parsing, and no dialog is
        // shown.
        if (null == context || !(context instanceof Activity)) {
            return JsonUtil.toJson(resultData);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // Type 0, or any value other than 1 and 2, keeps the text and medal empty and passes
            // the type through unchanged.
            int btnype = jsonObject.optInt("type", 0);
            String title = jsonObject.optString("title", "");
            String text = "";
            String medal = "";
            // "des" is required, so a missing "des" throws JSONException and is caught below.
            // "buttons" is optional: a missing array counts as no buttons.
            JSONObject des = jsonObject.getJSONObject("des");
            JSONArray btns = jsonObject.optJSONArray("buttons") != null ? jsonObject.optJSONArray("buttons") : new JSONArray();
            // optString on a missing index gives an empty string. With one button, okString is "",
            // and with none, both labels are "".
            String cancelString = btns.optString(0);
            String okString = btns.optString(1);
            if (btnype == 1) {
                // Type 1 is replaced by the button count minus one: two buttons give 1, one gives
                // 0, and none gives -1.
                btnype = btns.length() - 1;
                text = des.optString("text");
                medal = des.optString("medal");
            } else if (btnype == 2) {
                // the description is split at the start index of the second color range
                JSONArray jSONArray = des.getJSONArray("colorArray");
                // "colorArray" is required, but its second element is not. If that element is
                // missing, the range is "" and split gives [""], which parseRangeStart rejects.
                JSONObject jSONObject = jSONArray.optJSONObject(1);
                String range = jSONObject == null ? "" : jSONObject.optString("range", "");
                String[] values = range.split(",");
                String tmpDes = des.optString("text");
                // Example: range "[4,10]" with text "abcdefg" gives index 4, so the text is "abcd"
                // and the medal is "efg".
                int index = parseRangeStart(values, tmpDes.length());
                if (index < 0) {
                    Logger.warn(TAG, "showTrueLoveAlertDialog: invalid range " + range);
                    return JsonUtil.toJson(resultData);
                }
                text = tmpDes.substring(0, index);
                medal = tmpDes.substring(index);
            }
            // Reuses a dialog already registered under this tag, so its original listener and
            // content stay in place.
            DialogFragment dialogFragment = (DialogFragment) ((Activity) context).getFragmentManager().findFragmentByTag(
                    "WebViewDialogTrueLove");
            if (dialogFragment == null) {
                dialogFragment = DialogFragmentForWebView.getInstance(btnype, title, text, medal, cancelString, okString, new DialogFragmentForWebView.OnCallbackListener() {
                    @Override
                    public void onCallback() {
                        if (callback != null) {
                            Map map = new HashMap();
                            map.put("id", 1);
                            // The map holding id 1 is sent as JSON wrapped in single quotes.
                            callback.invokeCallback("'" + JsonUtil.toJson(map) + "'");
                        }
                    }
                });
            }
            // Showing a fragment that is already added would add it twice, so the show call is
            // skipped.
            if (!dialogFragment.isAdded()) {
                dialogFragment.show(((Activity) context).getFragmentManager(), "WebViewDialogTrueLove");
            }
        } catch (JSONException e) {
            Logger.warn(TAG, ("showTrueLoveAlertDialog:" + e.getMessage()));
        }
        return JsonUtil.toJson(resultData);
    }

    /**
     * Returns the split index taken from the first range piece with its first character dropped,
     * or -1. The check against length keeps both substring calls in range: for text of length 7,
     * "[7" gives 7 (empty medal), while "[8" or "[x" give -1.
     */
    private static int parseRangeStart(String[] values, int length) {
        if (values.length == 0 || values[0].length() < 2) {
            return -1;
        }
        try {
            int index = Integer.parseInt(values[0].substring(1));
            return index >= 0 && index <= length ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
