/*
 * onScroll raises a loading flag and calls the listener once the list nears its end. The flag
 * blocks further calls until the owner calls onLoadComplete.
 */
package com.yy.mobile.ui.widget;

import android.widget.AbsListView;

/**
 * Asks for the next page when a list is scrolled to within a few items of its end; one request at
 * a time until onLoadComplete.
 */
public class EndlessListScrollListener implements AbsListView.OnScrollListener {
    public interface EndlessListener {
        void onLoadData();
    }

    private static final int THRESHOLD = 3;
    private final EndlessListener listener;
    private boolean loading;

    public EndlessListScrollListener(EndlessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 items, the first visible at 12 and 5 visible, 12 + 5 = 17 reaches 20 - 3 and the
        // load fires; an empty list never fires.
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - THRESHOLD) {
            // Set before the call, even when there is no listener, so the many onScroll calls that
            // follow ask for nothing more.
            loading = true;
            if (listener != null) {
                listener.onLoadData();
            }
        }
    }

    /**
     * Must be called after every load, whatever its outcome, or no later page is ever asked for.
     */
    public void onLoadComplete() {
        loading = false;
    }
}
