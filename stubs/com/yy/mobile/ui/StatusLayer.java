// Stand-in for the host app's base screens: the status text (loading, no data, network error)
// shown over a screen's content.
package com.yy.mobile.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class StatusLayer {
    private TextView status;

    void show(ViewGroup parent, String text) {
        if (parent == null) {
            return;
        }
        hide();
        status = new TextView(parent.getContext());
        status.setText(text);
        status.setGravity(Gravity.CENTER);
        parent.addView(status, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void hide() {
        if (status != null && status.getParent() instanceof ViewGroup) {
            ((ViewGroup) status.getParent()).removeView(status);
        }
        status = null;
    }
}
