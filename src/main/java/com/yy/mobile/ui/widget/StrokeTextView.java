/*
 * Draws outlined text by pairing this TextView with a second TextView whose paint strokes the
 * glyphs in borderColor at borderWidth. The copy is kept in step with this view. Its text is
 * synced in onMeasure, and it gets the same layout params, measure specs and bounds. onDraw paints
 * the copy first, so the normal filled text is drawn over the stroke.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.log.Logger;

public class StrokeTextView extends TextView {

	private static final String TAG = "StrokeTextView";
	int borderWidth;
	int borderColor;
	
	private TextView borderText = null;

	public StrokeTextView(Context context) {
		super(context);

		borderText = new TextView(context);
		init();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		borderText = new TextView(context, attrs, defStyle);
		init();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderText = new TextView(context, attrs);
		TypedArray tv = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
		borderColor = tv.getColor(R.styleable.StrokeTextView_strokeColor, 0XFF000000);
		// Only this constructor reads the stroke attributes, defaulting to opaque black and width
		// 1; the others call init with both fields still 0.
		borderWidth = tv.getInt(R.styleable.StrokeTextView_strokeBorderWidth, 1);
		tv.recycle();
		init();
	}

	
	public void init() {
		TextPaint tp = borderText.getPaint();
		tp.setStrokeWidth(borderWidth);
		tp.setStyle(Paint.Style.STROKE);

		borderText.setTextColor(borderColor);
		borderText.setGravity(getGravity());
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		borderText.setLayoutParams(params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		CharSequence cs = borderText.getText();
		// The text is copied only when it differs, so a measure pass with unchanged text schedules
		// no extra redraw.
		if (cs == null || !cs.equals(getText())) {
			borderText.setText(getText());
			this.postInvalidate();
		}
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			borderText.measure(widthMeasureSpec, heightMeasureSpec);
		} catch (Throwable e) {
			Logger.error(TAG, "onMeasure error " + e);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		borderText.layout(left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		borderText.draw(canvas);
		super.onDraw(canvas);
	}

}
