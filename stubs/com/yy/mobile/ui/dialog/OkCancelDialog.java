// Stand-in for the host's OK/Cancel dialog item (shown by DialogLinkManager): a confirm dialog with a
// title (button colours unused here).
package com.yy.mobile.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;

public class OkCancelDialog extends ConfirmDialogInfo {
    private final String title;

    public OkCancelDialog(String title, String message, String okText, int okColor, String cancelText,
                          int cancelColor, boolean cancelable, DialogClickListener listener) {
        super(message, okText, cancelText, cancelable, listener);
        this.title = title;
    }

    @Override
    public Dialog createDialog(Context context) {
        Dialog dialog = super.createDialog(context);
        dialog.setTitle(title);
        return dialog;
    }
}
