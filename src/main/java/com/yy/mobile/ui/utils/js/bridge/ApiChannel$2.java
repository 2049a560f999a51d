/*
 * Handles a JavaScript request to show an alert with a title, a message and up to two buttons, and
 * reports which button was pressed. When bridgeApi is set, the request goes to
 * bridgeApi.handleWebRequest with an AlertDialogCallback. Otherwise showAlertDialog builds a
 * platform AlertDialog on the activity. Both paths answer through the JsBridgeCallback with a JSON
 * object holding index and error, and both send index -1 with an error text when the message is
 * empty.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.yy.mobile.ui.webactivity.webviewbussiness.AlertDialogCallback;
import com.yy.mobile.util.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class ApiChannel$2 implements JsBridgeHandler {

    final ApiChannel channel;
    final BridgeApi bridgeApi;
    final Activity activity;
    ApiChannel$2(ApiChannel channel,BridgeApi bridgeApi,Activity activity){
        this.channel = channel;
        this.bridgeApi = bridgeApi;
        this.activity = activity;
    }



    @Override
    public final void handle(Object arg,
                             final JsBridgeCallback arg2) {
        if (bridgeApi != null) {
            final JsBridgeCallback responder = arg2;
            // A missing title or message becomes an empty string, and a missing buttons entry
            // becomes null.
            final JSONObject params = (JSONObject)arg;
            String title = params.optString("title", "");
            final String message = params.optString("message", "");
            final JSONArray buttons = params.optJSONArray("buttons");
            // An empty message counts as an invalid request and is answered with index -1 in the
            // else branch.
            if (message.length() > 0) {

                try {
                    String first = null;
                    String sec = null;
                    if (buttons != null) {
                        int buttonLen = buttons.length();
                        // Only the first two labels are used. For example, ["OK","Cancel","Later"]
                        // gives first "OK" and sec "Cancel", and "Later" is dropped.
                        if (buttonLen > 2) {
                            buttonLen = 2;
                        }
                        for (int i = 0; i < buttonLen; ++i) {
                            if (i == 0) {
                                first = buttons.optString(i);
                            } else {
                                sec = buttons.optString(i);
                            }
                        }
                    }
                    // With no buttons array, or an empty one, both labels stay null, so no dialog
                    // is requested and the page gets no reply.
                    if (first != null || sec != null) {
                        if (bridgeApi != null) {
                            bridgeApi.handleWebRequest(title, message,
                                    first, sec,
                                    new AlertDialogCallback() {
                                        // Putting a null error removes that key in org.json, so
                                        // the page receives {"index":0}.
                                        @Override
                                        public void onFirstButtonClick() {
                                            try {
                                                JSONObject result = new JSONObject();
                                                result.put("index", 0);
                                                result.put("error", null);
                                                responder.sendResult(result);
                                            } catch (Exception e) {
                                                Logger.error("ApiChannel", e);
                                            }
                                        }

                                        @Override
                                        public void onSecondButtonClick() {
                                        }

                                        // The third callback slot is the one that reports index 1,
                                        // the second label's position. onSecondButtonClick sends
                                        // nothing.
                                        @Override
                                        public void onThirdButtonClick() {
                                            try {
                                                JSONObject result = new JSONObject();
                                                result.put("index", 1);
                                                result.put("error", null);
                                                responder.sendResult(result);
                                            } catch (Exception e) {
                                                Logger.error("ApiChannel", e);
                                            }
                                        }
                                    });
                        }
                    }

                } catch (Exception e) {
                    Logger.error("ApiChannel", e);
                }
            } else {
                // The error reply is sent only when a callback was supplied.
                if (responder != null) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("index", -1);
                        result.put("error", "Error: message and buttons is required.");
                        responder.sendResult(result);
                    } catch (Exception e) {
                        Logger.error("ApiChannel", e);
                    }
                }
            }

        } else {
            // Without bridgeApi, the dialog is built directly on the activity.
            showAlertDialog((JSONObject)arg, arg2);
        }


    }

    /**
     * Any exception while building or showing the dialog is logged, and the page then gets no
     * reply.
     */
    private void showAlertDialog(JSONObject params, final JsBridgeCallback callback) {
        try {
            String title = params.optString("title", "");
            String message = params.optString("message", "");
            JSONArray buttons = params.optJSONArray("buttons");
            if (message.length() > 0) {
                AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(activity);
                dlgBuilder.setTitle(title);
                dlgBuilder.setMessage(message);
                if (buttons != null) {
                    int buttonLen = buttons.length();
                    if (buttonLen > 2) {
                        buttonLen = 2;
                    }
                    for (int i = 0; i < buttonLen; ++i) {
                        if(i==0) {
                            // The first label becomes the positive button and reports index 0. The
                            // second becomes the negative button and reports index 1.
                            dlgBuilder.setPositiveButton(buttons.optString(i), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        JSONObject result = new JSONObject();
                                        result.put("index", 0);
                                        result.put("error", null);
                                        callback.sendResult(result);
                                    } catch (Exception e) {
                                        Logger.error("ApiChannel", e);
                                    }
                                    // The dialog is dismissed after the reply is sent, even when
                                    // sending failed, because the try covers only the reply.
                                    dialog.dismiss();
                                }
                            });
                        }else{
                            dlgBuilder.setNegativeButton(buttons.optString(i), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        JSONObject result = new JSONObject();
                                        result.put("index", 1);
                                        result.put("error", null);
                                        callback.sendResult(result);
                                    } catch (Exception e) {
                                        Logger.error("ApiChannel", e);
                                    }
                                    dialog.dismiss();
                                }
                            });
                        }

                    }
                }
                // If buttons is null or empty, the dialog still shows the title and message but
                // has no buttons, so no index is ever sent.
                dlgBuilder.create().show();
            } else {
                // The error reply is sent only when a callback exists.
                if (callback != null) {
                    try {
                        JSONObject result = new JSONObject();
                        result.put("index", -1);
                        result.put("error", "Error: message and buttons is required.");
                        callback.sendResult(result);
                    } catch (Exception e) {
                        Logger.error("ApiChannel", e);
                    }
                }
            }

        } catch (Exception e) {
            Logger.error("ApiChannel", e);
        }
    }
}
