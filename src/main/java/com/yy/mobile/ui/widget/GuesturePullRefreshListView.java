/*
 * A pull-to-refresh list that passes each touch event to a GestureDetector before the normal
 * dispatch. The detector's listener reports a scroll as handled when it is more vertical than
 * horizontal.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GuesturePullRefreshListView extends PullToRefreshListView {
    private static final String TAG = "GuesturePullRefreshListView";

    /**
     * Each constructor creates the detector, since it is final and needs the context.
     */
    private final GestureDetector mGestureDetector;

    public GuesturePullRefreshListView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public GuesturePullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public GuesturePullRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    public GuesturePullRefreshListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
        mGestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector runs first so it sees every event, including ones that super later
        // consumes. The results are ORed, so the event counts as handled if either side took it.
        boolean handled = mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || handled;
    }

    final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Distances are the change since the previous event. For example, dx = 3 and dy = -10
            // counts as vertical and returns true, while equal magnitudes return false.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
