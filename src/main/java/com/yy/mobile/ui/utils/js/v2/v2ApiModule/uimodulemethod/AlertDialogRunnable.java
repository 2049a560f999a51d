/*
 * Carries everything one alert dialog needs so it can be shown later on the main thread through a
 * UIDelegateEx. When run, it asks the delegate to show the dialog and turns button presses into
 * callback payloads for the page. The first button reports index 0 and the third-button callback
 * reports index 1, matching the two labels picked from the page's "buttons" array. The ResultData
 * is the same instance the posting module created, so the only effect of changing it here is
 * through the callback payload.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.ui.webactivity.webviewbussiness.AlertDialogCallback;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

final class AlertDialogRunnable implements Runnable {
    final UIDelegateEx dialogDelegate;
    final String title;
    final String message;
    /**
     * Labels for the first and second entries of the page's "buttons" array; either may be null
     * when fewer buttons were supplied.
     */
    final String firstButton;
    final String secondButton;
    final IApiModule.JsCallback callback;
    /**
     * Same instance the posting module returned; changing it here only affects the fallback
     * callback payload.
     */
    final ResultData result;
    final AlertDialogApiModule outer;

    AlertDialogRunnable(AlertDialogApiModule outerModule, UIDelegateEx uiDelegate, String titleText, String messageText,
                               String firstText, String secondText, IApiModule.JsCallback jsCallback, ResultData resultData) {
        outer = outerModule;
        dialogDelegate = uiDelegate;
        title = titleText;
        message = messageText;
        firstButton = firstText;
        secondButton = secondText;
        callback = jsCallback;
        result = resultData;
    }

    @Override
    public void run() {
        dialogDelegate.showAlertDialog(title, message, firstButton, secondButton,
                new AlertDialogCallback() {
                    @Override
                    public void onFirstButtonClick() {
                        try {
                            JSONObject resultObj = new JSONObject();
                            resultObj.put("index", 0);
                            resultObj.put("error", "");
                            if (callback != null) {
                                // The payload is quoted into a JSON string literal, matching the
                                // format of the Activity-based dialog path.
                                callback.invokeCallback(JSONObject.quote(resultObj.toString()));
                            }
                        } catch (Exception e) {
                            Logger.error("ShowAlertDialog", e);
                            result.code = -1;
                            if (callback != null) {
                                callback.invokeCallback(JsonUtil.toJson(result));
                            }
                        }
                    }

                    @Override
                    public void onSecondButtonClick() {
                    }

                    @Override
                    public void onThirdButtonClick() {
                        try {
                            JSONObject resultObj = new JSONObject();
                            resultObj.put("index", 1);
                            resultObj.put("error", "");
                            if (callback != null) {
                                callback.invokeCallback(JSONObject.quote(resultObj.toString()));
                            }
                        } catch (Exception e) {
                            Logger.error("ShowAlertDialog", e);
                            result.code = -1;
                            if (callback != null) {
                                callback.invokeCallback(JsonUtil.toJson(result));
                            }
                        }
                    }
                });
    }
}
