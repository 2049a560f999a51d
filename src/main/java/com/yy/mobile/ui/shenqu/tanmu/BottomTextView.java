/*
 * Draws TextView text either with an outline or with a drop shadow. With mIsDrawSide set, onDraw
 * draws the text twice: first in mOuterColor, fake bold, stroked at width 2 and without a shadow,
 * then in mInnerColor, unbolded with stroke width 0, on top. Otherwise it draws once in
 * mDefaultColor with a shadow. Colors come from styled attributes or constructor arguments, and
 * each pass switches color through setTextColorUseReflection.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.log.Logger;

import java.lang.reflect.Field;

public class BottomTextView extends TextView {
    private static final String TAG = "BottomTextView";

    public int mInnerColor;
    public int mOuterColor;
    public boolean mIsDrawSide;
    public int mDefaultColor;

    /**
     * The view's own paint, so changes made here take effect in super.onDraw.
     */
    TextPaint mTextPaint = getPaint();


    public BottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each constructor fixes the text size at 18sp, converted through sp2px.
        mTextPaint.setTextSize(sp2px(context, 18f));
        // The attribute array is recycled in finally even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .BottomTextView);
        try {
            mInnerColor = typedArray.getColor(R.styleable
                    .BottomTextView_innnerColor, 0xFFFFFF);
            mOuterColor = typedArray.getColor(R.styleable
                    .BottomTextView_outerColor, 0xFFFFFF);
            mDefaultColor=typedArray.getColor(R.styleable
                    .BottomTextView_defaultColor,0xFFFFFFFF);
            mIsDrawSide = typedArray.getBoolean(R.styleable
                    .BottomTextView_isDrawSide, false);

        } finally {
            typedArray.recycle();
        }

    }


    public BottomTextView(Context context, int mOuterColor, int mInnerColor,
                          boolean mIsDrawSide,int mDefaultColor) {
        super(context);
        mTextPaint.setTextSize(sp2px(context, 18f));
        this.mInnerColor = mInnerColor;
        this.mOuterColor = mOuterColor;
        this.mIsDrawSide = mIsDrawSide;
        this.mDefaultColor = mDefaultColor;

    }

    public BottomTextView(Context context, AttributeSet attrs, int defStyleAttr, int mOuterColor,
                          int mInnerColor, boolean mIsDrawSide,int mDefaultColor) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextSize(sp2px(context, 18f));
        this.mInnerColor = mInnerColor;
        this.mOuterColor = mOuterColor;
        this.mIsDrawSide = mIsDrawSide;
        this.mDefaultColor = mDefaultColor;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsDrawSide) {
            // The outline pass clears any shadow left from the other branch.
            mTextPaint.setShadowLayer(0, 0, 0, 0);
            setTextColorUseReflection(mOuterColor);
            mTextPaint.setStrokeWidth(2);
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mTextPaint.setFakeBoldText(true);
            super.onDraw(canvas);
            setTextColorUseReflection(mInnerColor);
            mTextPaint.setStrokeWidth(0);
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mTextPaint.setFakeBoldText(false);
        } else {
            setTextColorUseReflection(mDefaultColor);
            // Offset of 3 px right and down with blur radius 2.
            mTextPaint.setShadowLayer(2, 3, 3, 0x5A000000);
        }
        // The only pass without an outline, or the inner-color pass drawn over the outline.
        super.onDraw(canvas);
    }

    /**
     * Writes TextView's private mCurTextColor so super.onDraw uses the color without calling
     * setTextColor. If reflection fails, the error is logged and only the paint color changes.
     */
    private void setTextColorUseReflection(int color) {

        Field textColorField;

        try {
            textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }

        mTextPaint.setColor(color);
    }

    /**
     * Rounds to the nearest pixel: 18sp at scaledDensity 3 gives 18 * 3 + 0.5 = 54.5, cast to 54.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


}
