/*
 * Rotates ViewPager pages about the vertical axis to give a flip effect. The pivot sits on the
 * edge shared with the neighbouring page, and the angle per unit of position shrinks as screen
 * density grows.
 */
package com.yy.mobile.ui.report;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ReportFlipPagerTransformer implements ViewPager.PageTransformer {
    private float mDensity;
    public ReportFlipPagerTransformer(float density) {
        mDensity = density;
    }
    @Override
    public void transformPage(View page, float position) {
        // normal top postion rotate
        if (position <= 0f && position >= -1.0f) {
            page.setPivotX(page.getMeasuredWidth());
        } else if (position <= 1.0f && position >= -1f) {
            page.setPivotX(0);
        }
        page.setPivotY(page.getMeasuredHeight() * 0.5f);
        // For example, at density 2 and position -0.5 the page turns by -37.5 degrees; at density
        // 3 the same position gives -30.
        if (mDensity <= 1.5f) {
            page.setRotationY(position * 90f);
        } else if (1.5f < mDensity && mDensity <= 2f) {
            page.setRotationY(position * 75f);
        } else if (2f < mDensity) {
            page.setRotationY(position * 60f);

        }
    }
}
