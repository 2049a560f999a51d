// Stand-in for the host app's dialog helpers: a progress dialog with a text.
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogLinkItem2 implements DialogItem {
    private final String text;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;
    private final DialogInterface.OnDismissListener dismissListener;

    public DialogLinkItem2() {
        this("", true, false, 0, null);
    }

    public DialogLinkItem2(String text, boolean cancelable, boolean canceledOnTouchOutside, int themeResId,
                           DialogInterface.OnDismissListener dismissListener) {
        this.text = text;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog createDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }
}
