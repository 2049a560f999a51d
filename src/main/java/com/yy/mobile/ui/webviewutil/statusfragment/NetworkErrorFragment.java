/*
 * A centred text view whose taps go to whatever listener setListener stored last.
 */
package com.yy.mobile.ui.webviewutil.statusfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Status view shown over a PureWebview when its page failed; a tap runs the listener (retry).
 */
public class NetworkErrorFragment extends Fragment {
    /**
     * Kept only in this field and not in the arguments, so a fresh instance starts with no
     * listener.
     */
    private View.OnClickListener listener;

    public static NetworkErrorFragment newInstance() {
        return new NetworkErrorFragment();
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("网络不给力，点击重试");
        // Reads the field at click time, so a listener set after the view exists still runs; with
        // no listener a tap does nothing.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return text;
    }
}
