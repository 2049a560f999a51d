/*
 * Shows a one- or two-button alert dialog for a web page and reports which button was pressed. The
 * entry method picks a path: a UIDelegateEx delegate gets the dialog through an
 * AlertDialogRunnable posted to the main thread, and otherwise a live Activity from the context
 * holder gets a DialogLinkManager dialog. Both paths take at most the first two entries of
 * "buttons" and need a non-empty "message". The ResultData object is shared: the entry method
 * serializes it as soon as the helper returns, so only failures found synchronously (bad JSON,
 * missing message, dead context) change the returned code. Button presses arrive later and reach
 * the page only through the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertDialogApiModule {
    private static final String alertDialogTag = "ShowAlertDialog";

    @JsMethod(module = "ui", name = "showAlertDialog")
    public String showAlertDialog(@Param(type = ParamType.JSON_PARAM) String jsonParams,
                                  @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                                  @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        // Failures found while the helpers run set code to -1 on this object before it is
        // serialized at the return.
        final ResultData resultData = new ResultData();
        // With a null jsParam, neither path runs and the default result is returned.
        if (jsParam != null) {
            JsDelegate delegate = jsParam.getJsDelegate();
            if (delegate != null && delegate instanceof UIDelegateEx) {
                showAlertDialogWithDelegate(jsonParams, resultData, callback, (UIDelegateEx) delegate);
            } else if (jsParam.getContextHolder() != null) {
                showAlertDialogWithContext(jsonParams, resultData, callback, jsParam.getContextHolder());
            }
        }
        return JsonUtil.toJson(resultData);
    }

    /**
     * Parses the request and hands the dialog to the delegate on the main thread. If "buttons" is
     * absent, buttons.length() throws, and the catch sets code to -1.
     */
    private void showAlertDialogWithDelegate(String jsonParams, final ResultData resultData,
                                             final IApiModule.JsCallback callback, UIDelegateEx delegate) {
        try {
            JSONObject paramObj = new JSONObject(jsonParams);
            String title = paramObj.optString("title", "");
            String message = paramObj.optString("message", "");
            JSONArray buttons = paramObj.optJSONArray("buttons");
            // An empty message makes the page's callback receive index -1 with an error text, and
            // the returned code is -1.
            if (message.length() > 0) {
                final UIDelegateEx dialogDelegate = delegate;
                if (dialogDelegate != null) {
                    // Caps the button count at two. For example ["A","B","C"] gives first "A" and
                    // second "B", and a one-element array leaves the second label null.
                    int btnCount = buttons.length() > 2 ? 2 : buttons.length();
                    String mFirstBtnStr = null;
                    String mSecondBtnStr = null;
                    for (int i = 0; i < btnCount; i++) {
                        if (i == 0) {
                            mFirstBtnStr = buttons.optString(i);
                        } else {
                            mSecondBtnStr = buttons.optString(i);
                        }
                    }

                    // Posting with zero delay moves the dialog onto the main thread, because this
                    // bridge call may run elsewhere.
                    YYTaskExecutor.postToMainThread(new AlertDialogRunnable(this, dialogDelegate, title, message,
                            mFirstBtnStr, mSecondBtnStr, callback, resultData), 0L);
                }
            } else {
                if (callback != null) {
                    JSONObject resultObj = new JSONObject();
                    resultObj.put("index", -1);
                    resultObj.put("error", "Error: message and buttons is required.");
                    resultData.code = -1;
                    resultData.data = resultObj;
                    callback.invokeCallback(JsonUtil.toJson(resultData));
                }
            }
        } catch (Exception e) {
            Logger.error(alertDialogTag, e);
            resultData.code = -1;
        }
    }

    /**
     * Shows the dialog itself with a DialogLinkManager built on the held Activity. A cleared
     * reference logs a warning and fails the call.
     */
    private void showAlertDialogWithContext(String jsonParams, final ResultData resultData,
                                            final IApiModule.JsCallback callback, WeakReference<Activity> contextHolder) {
        Activity realContext = contextHolder.get();
        if (realContext != null) {
            try {
                JSONObject paramObj = new JSONObject(jsonParams);
                String title = paramObj.optString("title", "");
                final String message = paramObj.optString("message", "");
                JSONArray buttons = paramObj.optJSONArray("buttons");
                if (message.length() > 0) {
                    // A missing or empty "buttons" array falls through both branches, so no dialog
                    // appears and the code stays unchanged.
                    if (buttons != null) {
                        int btnCount = buttons.length() > 2 ? 2 : buttons.length();
                        final DialogLinkManager dialogLinkManager = new DialogLinkManager(realContext);
                        if (btnCount == 1) {
                            dialogLinkManager.showOkDialog(title, message, buttons.optString(0), false, false, new DialogLinkManager.OkDialogListener() {
                                @Override
                                public void onOk() {
                                    try {
                                        JSONObject resultObj = new JSONObject();
                                        resultObj.put("index", 0);
                                        resultObj.put("error", "");
                                        if (callback != null) {
                                            // JSONObject.quote wraps the serialized object as a
                                            // JSON string literal, so the page receives
                                            // "{\"index\":0,\"error\":\"\"}" and not a raw object.
                                            callback.invokeCallback(JSONObject.quote(resultObj.toString()));
                                        }
                                    } catch (Exception e) {
                                        Logger.error(alertDialogTag, e);
                                        // This code change happens after the call has already
                                        // returned, so it is seen only through the callback that
                                        // follows.
                                        resultData.code = -1;
                                        if (callback != null) {
                                            callback.invokeCallback(JsonUtil.toJson(resultData));
                                        }
                                    }
                                }
                            });
                        } else if (btnCount == 2) {
                            // The first array entry labels the cancel button and the second labels
                            // OK. With ["No","Yes"], "No" reports index 0 and "Yes" reports index
                            // 1, keeping indices aligned with array order.
                            String cancelText = buttons.optString(0);
                            dialogLinkManager.showOkCancelDialog(title, message, buttons.optString(1), cancelText, false, true, new DialogLinkManager.OkCancelDialogListener() {
                                @Override
                                public void onCancel() {
                                    try {
                                        JSONObject resultObj = new JSONObject();
                                        resultObj.put("index", 0);
                                        resultObj.put("error", "");
                                        if (callback != null) {
                                            callback.invokeCallback(JSONObject.quote(resultObj.toString()));
                                        }
                                    } catch (Exception e) {
                                        Logger.error(alertDialogTag, e);
                                        resultData.code = -1;
                                        if (callback != null) {
                                            callback.invokeCallback(JsonUtil.toJson(resultData));
                                        }
                                    }
                                }

                                @Override
                                public void onOk() {
                                    try {
                                        JSONObject resultObj = new JSONObject();
                                        resultObj.put("index", 1);
                                        resultObj.put("error", "");
                                        if (callback != null) {
                                            callback.invokeCallback(JSONObject.quote(resultObj.toString()));
                                        }
                                    } catch (Exception e) {
                                        Logger.error(alertDialogTag, e);
                                        resultData.code = -1;
                                        if (callback != null) {
                                            callback.invokeCallback(JsonUtil.toJson(resultData));
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else {
                    if (callback != null) {
                        JSONObject resultObj = new JSONObject();
                        resultObj.put("index", -1);
                        resultObj.put("error", "Error: message and buttons is required.");
                        resultData.code = -1;
                        resultData.data = resultObj;
                        callback.invokeCallback(JsonUtil.toJson(resultData));
                    }
                }
            } catch (Exception e) {
                Logger.error(alertDialogTag, e);
                resultData.code = -1;
            }
        } else {
            Logger.warn(alertDialogTag, "stop show alert dialog, invalid context.");
            resultData.code = -1;
        }
    }
}
