// Stand-in for the host's OK/Cancel dialog item (shown by DialogLinkManager): title, message, the two
// button labels (colours unused here) and the click listener.
package com.yy.mobile.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.utils.dialog.DialogItem;

public class OkCancelDialog implements DialogItem {
    private final String title;
    private final String message;
    private final String okText;
    private final String cancelText;
    private final boolean cancelable;
    private final DialogClickListener listener;

    public OkCancelDialog(String title, String message, String okText, int okColor, String cancelText,
                          int cancelColor, boolean cancelable, DialogClickListener listener) {
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public Dialog createDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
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
