// Stand-in for the host app's dialog helpers: a one-button message dialog (message, button text,
// text colour (0 = default), cancelable, callback) that DialogLinkManager shows.
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogConfig implements DialogItem {
    public final String message;
    public final String buttonText;
    public final int buttonColor;
    public final boolean cancelable;
    public final DialogCallback callback;

    public DialogConfig(String message, String buttonText, int buttonColor, boolean cancelable, DialogCallback callback) {
        this.message = message;
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.cancelable = cancelable;
        this.callback = callback;
    }

    @Override
    public Dialog createDialog(Context context) {
        return new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onClick();
                        }
                    }
                }).create();
    }
}
