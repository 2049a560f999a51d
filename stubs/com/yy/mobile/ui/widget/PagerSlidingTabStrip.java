// Stand-in for the host's tab strip with red dots and a page listener told the old and new page: the pager
// package's strip plus those.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.HashSet;
import java.util.Set;

public class PagerSlidingTabStrip extends com.yy.mobile.ui.widget.pager.PagerSlidingTabStrip {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int oldPosition, int position);

        void onPageScrollStateChanged(int state);
    }

    private int underlineColorRes;
    private int current;
    private final Set<Integer> redDots = new HashSet<>();

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnderlineColorResource(int colorRes) {
        underlineColorRes = colorRes;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        current = viewPager.getCurrentItem();
        pager = viewPager;
    }

    private ViewPager pager;

    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int old = current;
                current = position;
                listener.onPageSelected(old, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    public void showOrHideRed(int position, boolean show) {
        if (show) {
            redDots.add(position);
        } else {
            redDots.remove(position);
        }
    }
}
