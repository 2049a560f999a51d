// Stand-in for the host app's dialog helpers: a message with OK and Cancel buttons.
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialogInfo implements DialogItem {
    private final String message;
    private final String okText;
    private final String cancelText;
    private final boolean cancelable;
    private final DialogClickListener listener;

    public ConfirmDialogInfo(String message, boolean cancelable, DialogClickListener listener) {
        this(message, "确定", "取消", cancelable, listener);
    }

    public ConfirmDialogInfo(String message, String okText, String cancelText, boolean cancelable,
                             DialogClickListener listener) {
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    public ConfirmDialogInfo(String message, String okText, int okColor, String cancelText, int cancelColor,
                             boolean cancelable, boolean canceledOnTouchOutside, DialogClickListener listener) {
        this(message, okText, cancelText, cancelable, listener);
    }

    @Override
    public Dialog createDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOk();
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }
}
