// Stand-in for the host app's dialog helpers: shows one dialog at a time for an activity (the
// host's several method names for show, dismiss and isShowing are all here).
package com.yy.mobile.ui.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class DialogLinkManager {
    public interface OkDialogListener {
        void onOk();
    }

    public interface OkCancelDialogListener {
        void onOk();

        void onCancel();
    }

    public final WeakReference<Context> contextRef;
    private Dialog current;

    public DialogLinkManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public boolean checkActivityValid() {
        Context context = contextRef.get();
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public void showDialog(DialogItem item) {
        if (!checkActivityValid()) {
            return;
        }
        dismissDialog();
        current = item.createDialog(contextRef.get());
        current.show();
    }

    public void show(DialogItem item) {
        showDialog(item);
    }

    public void showDialogItem(DialogItem item) {
        showDialog(item);
    }

    public void showOkDialog(String title, String message, String okText, boolean cancelable,
                             boolean canceledOnTouchOutside, final OkDialogListener listener) {
        if (!checkActivityValid()) {
            return;
        }
        dismissDialog();
        current = new AlertDialog.Builder(contextRef.get()).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOk();
                        }
                    }
                }).create();
        current.setCanceledOnTouchOutside(canceledOnTouchOutside);
        current.show();
    }

    public void showOkCancelDialog(String title, String message, String okText, String cancelText, boolean cancelable,
                                   boolean canceledOnTouchOutside, final OkCancelDialogListener listener) {
        if (!checkActivityValid()) {
            return;
        }
        dismissDialog();
        current = new AlertDialog.Builder(contextRef.get()).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOk();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                }).create();
        current.setCanceledOnTouchOutside(canceledOnTouchOutside);
        current.show();
    }

    public boolean isDialogShowing() {
        return current != null && current.isShowing();
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    public void dismissDialog() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }

    public void dismiss() {
        dismissDialog();
    }

    public void clear() {
        current = null;
    }

    /** A list of items under a title; a click on one runs its listener and closes the list. */
    public void showCommonPopupDialog(String title, java.util.List<com.yy.mobile.ui.widget.dialog.PopupItem> items,
                                      boolean cancelable, boolean canceledOnTouchOutside) {
        if (!checkActivityValid()) {
            return;
        }
        dismissDialog();
        final java.util.List<com.yy.mobile.ui.widget.dialog.PopupItem> list = new java.util.ArrayList<>(items);
        CharSequence[] texts = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            texts[i] = list.get(i).text;
        }
        current = new AlertDialog.Builder(contextRef.get()).setTitle(title).setCancelable(cancelable)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (list.get(which).clickListener != null) {
                            list.get(which).clickListener.onItemClick();
                        }
                    }
                }).create();
        current.setCanceledOnTouchOutside(canceledOnTouchOutside);
        current.show();
    }

    /** A message with one OK button. */
    public void showMessageDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside,
                                  OkDialogListener listener) {
        showOkDialog(title, message, "确定", cancelable, canceledOnTouchOutside, listener);
    }
}
