// Stand-in for the host's web popup container: a FrameLayout that remembers the screen Y of the last touch (-1 before any).
package com.yymobile.core.webview.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FindFocusPosLayout extends FrameLayout {
    private float lastTouchY = -1f;

    public FindFocusPosLayout(Context context) {
        super(context);
    }

    public FindFocusPosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getLastTouchY() {
        return lastTouchY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
