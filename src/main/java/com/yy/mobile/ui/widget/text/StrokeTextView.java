/*
 * Renders outlined text by drawing the text twice, first as a rounded stroke in the stroke color
 * and then filled in the view's own colors on top. The stroke color and width come from XML
 * attributes, and the measured size grows by the stroke width.
 */
package com.yy.mobile.ui.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.FontUtils;
import com.yy.mobile.ui.utils.WindowUtils;

public class StrokeTextView extends TextView {

    private int mStrokeColor = Color.BLACK;
    private int mStrokeWidth = 0;

    private Paint mPaint;

    public StrokeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Stroke settings and the custom typeface are applied only when attributes are supplied;
     * code-built views keep black, width 0 and the default font.
     */
    private void init(Context context, AttributeSet attrs) {
        mPaint = getPaint();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.StrokeTextView);
            mStrokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK);
            // The attribute is read as a whole number of dp and converted to pixels below.
            mStrokeWidth = typedArray.getInt(R.styleable.StrokeTextView_strokeBorderWidth, 0);
            mStrokeWidth = WindowUtils.dpToPx(context, mStrokeWidth);
            Typeface typeface = FontUtils.getTypeface(getContext(), FontUtils.FontType.REFRIGERATOR_DELUXE_HEAVY);
            mPaint.setTypeface(typeface);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adds the stroke width to both sides of the measured size so the outline fits.
        setMeasuredDimension(getMeasuredWidth()+mStrokeWidth, getMeasuredHeight()+mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saved before the stroke pass replaces the color, so the fill pass can restore it.
        ColorStateList textColor = getTextColors();
        mPaint.setFakeBoldText(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(mStrokeWidth);
        setTextColor(mStrokeColor);
        // Both passes center the text so the fill lands exactly inside the outline.
        setGravity(Gravity.CENTER);
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
        super.onDraw(canvas);
    }
}
