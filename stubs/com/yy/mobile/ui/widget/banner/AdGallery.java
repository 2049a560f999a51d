// Stand-in for the host's banner widget: a Gallery that moves to the next item every few seconds
// while auto-scroll is on.
package com.yy.mobile.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class AdGallery extends Gallery {
    private static final long SCROLL_INTERVAL_MS = 4000L;
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) {
                return;
            }
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setSelection((getSelectedItemPosition() + 1) % count, true);
            }
            postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public AdGallery(Context context) {
        super(context);
    }

    public AdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startAutoScroll() {
        endAutoScroll();
        autoScroll = true;
        postDelayed(scrollTask, SCROLL_INTERVAL_MS);
    }

    public void endAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }
}
