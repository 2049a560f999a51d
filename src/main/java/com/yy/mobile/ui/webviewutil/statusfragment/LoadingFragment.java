/*
 * Builds a centred TextView from the length and progress that newInstance stores in the fragment's
 * arguments.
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
 * Status view shown over a PureWebview while its page loads ("loading", with the progress when
 * a length is known).
 */
public class LoadingFragment extends Fragment {
    private static final String KEY_LENGTH = "length";
    private static final String KEY_PROGRESS = "progress";

    /**
     * The values go in the arguments Bundle, which the system gives back if it re-creates the
     * fragment.
     */
    public static LoadingFragment newInstance(int length, int progress) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LENGTH, length);
        args.putInt(KEY_PROGRESS, progress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        // Without arguments both values are 0, so the text shows no percent.
        int length = getArguments() == null ? 0 : getArguments().getInt(KEY_LENGTH);
        int progress = getArguments() == null ? 0 : getArguments().getInt(KEY_PROGRESS);
        // Multiplies before dividing so integer math keeps the percent: progress 37 of length 200
        // gives 3700 / 200 = 18. A length of 0 or less skips the percent and so never divides by
        // zero.
        text.setText(length > 0 ? "加载中... " + (progress * 100 / length) + "%" : "加载中...");
        return text;
    }
}
