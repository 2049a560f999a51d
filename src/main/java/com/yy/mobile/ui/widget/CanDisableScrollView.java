/*
 * A ScrollView whose scrolling can be switched off at runtime through setCanScroll; scrolling is
 * on until that is called with false.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CanDisableScrollView extends ScrollView {
	private boolean canScroll = true;

	public CanDisableScrollView(Context context) {
		super(context);
	}

	public CanDisableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When disabled, touches are neither intercepted nor consumed, so they go to child views
		// and drags cannot scroll the content.
		if (canScroll) {
			return super.onInterceptTouchEvent(ev);
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (canScroll) {
			return super.onTouchEvent(ev);
		} else {
			return false;
		}
	}
}
