/*
 * Shows a two-button OkCancelDialog for ui.openOkCancelDialog through the DialogLinkManager
 * obtained from JsMethodUtil. The title, message and button labels come from the JSON argument.
 * The result reaches JavaScript later, through the callback, when a button is pressed, and the
 * call itself returns "true" at once. Each button sends a quoted JSON object naming the pressed
 * index and then dismisses the dialog.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenOkCancelDialogMethod {
    private static final String openOkCancelDialogTag = "OpenOkCancelDialog";

    @JsMethod(module = "ui",name = "openOkCancelDialog")
    public String openOkCancelDialog(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {

        // The manager is requested with null. When it comes back null, no dialog is shown and the
        // callback is never invoked.
        final DialogLinkManager dialogLinkManager = JsMethodUtil.getDialogLinkManager(null);
        // Empty defaults mean that a missing field, or a button array shorter than two, yields
        // empty labels.
        String title = "";
        String message = "";
        String msgCanceled = "";
        String msgOk = "";
        try {
            JSONObject jsonObj = new JSONObject(param);
            title = jsonObj.optString("title","");
            message = jsonObj.optString("message","");
            // Entry 0 is the cancel label and entry 1 is the ok label, and any further entries are
            // ignored. optJSONArray gives null when "buttons" is absent, so the length call
            // throws, the catch below logs it, and no dialog is shown.
            JSONArray buttons = jsonObj.optJSONArray("buttons");
            if(buttons.length() > 0)
                msgCanceled = buttons.optString(0);
            if(buttons.length() > 1)
                msgOk = buttons.optString(1);

            if (dialogLinkManager != null)
                dialogLinkManager.showDialog(new OkCancelDialog(title, message, msgOk,
                        0, msgCanceled, 0,
                        true, new DialogClickListener() {
                    @Override
                    public void onCancel() {
                        // Cancel reports {"index":0,"error":""}. JSONObject.quote wraps it as a
                        // double-quoted string literal, not in the single quotes the other methods
                        // here use.
                        try {
                            JSONObject result = new JSONObject();
                            result.put("index",0);
                            result.put("error","");
                            if(callback != null)
                                callback.invokeCallback(JSONObject.quote(result.toString()));
                        } catch (JSONException e) {
                            Logger.errorWithThrowable(openOkCancelDialogTag, "openOkCancelDialog onCancel", e, new Object[0]);
                        }
                        // Dismissal sits outside the try, so the dialog closes even if building or
                        // sending the result failed.
                        dialogLinkManager.dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        // Ok reports {"index":1,"error":""} in the same quoted form as the cancel
                        // branch.
                        try {
                            JSONObject result = new JSONObject();
                            result.put("index",1);
                            result.put("error","");
                            if(callback != null)
                                callback.invokeCallback(JSONObject.quote(result.toString()));
                        } catch (JSONException e) {
                            Logger.errorWithThrowable(openOkCancelDialogTag, "openOkCancelDialog onOk", e, new Object[0]);
                        }
                        dialogLinkManager.dismissDialog();
                    }
                }));
        } catch (Exception e) {
            Logger.errorWithThrowable(openOkCancelDialogTag, "openOkCancelDialog", e, new Object[0]);
        }

        // "true" is returned in every case, including parse failure or a null manager, so the
        // button press is the only real outcome.
        return "true";
    }


}
