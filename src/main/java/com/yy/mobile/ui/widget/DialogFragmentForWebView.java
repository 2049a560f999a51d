/*
 * getInstance stores the type and every text in the arguments and the listener in a field.
 * onCreateDialog reads them back into an AlertDialog whose message joins the text and the medal.
 */
package com.yy.mobile.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The alert a web page asks for (ui.showTrueLoveAlertDialog): a title, a text and a medal line, and
 * one button (type 0) or a cancel and an ok button (type 1 and up). The ok button, or the only
 * button, tells the listener.
 */
public class DialogFragmentForWebView extends DialogFragment {

    /**
     * Called with no arguments when the confirming button is tapped.
     */
    public interface OnCallbackListener {
        void onCallback();
    }

    /**
     * Not kept in the arguments, so only getInstance sets it, and an instance built any other way
     * has none.
     */
    private OnCallbackListener listener;

    public static DialogFragmentForWebView getInstance(int type, String title, String text, String medal,
                                                       String cancelString, String okString, OnCallbackListener listener) {
        DialogFragmentForWebView fragment = new DialogFragmentForWebView();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        args.putString("text", text);
        args.putString("medal", medal);
        args.putString("cancel", cancelString);
        args.putString("ok", okString);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects the arguments getInstance sets; without them the getString calls below would
        // throw.
        Bundle args = getArguments();
        String text = args.getString("text", "");
        String medal = args.getString("medal", "");
        // The medal goes on its own line only when it is non-empty: text "A" with medal "B" gives
        // "A\nB", and an empty medal gives "A".
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title", ""))
                .setMessage(TextUtils.isEmpty(medal) ? text : text + "\n" + medal);
        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCallback();
                }
            }
        };
        if (args.getInt("type", 0) >= 1) {
            // The cancel button has no listener, so tapping it only closes the dialog.
            builder.setNegativeButton(args.getString("cancel", ""), null);
            builder.setPositiveButton(args.getString("ok", ""), ok);
        } else {
            // Type 0, or any value below 1, shows one button labelled with the cancel string that
            // still runs the ok callback.
            builder.setPositiveButton(args.getString("cancel", ""), ok);
        }
        return builder.create();
    }
}
