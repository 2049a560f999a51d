/*
 * The checked flag is the only state. Every change goes through the private setChecked, which
 * redraws and notifies. onDraw reads the flag to put the thumb at the left end when off and the
 * right end when on. Taps reach toggle() through performClick.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch of the settings rows: a rounded track with a round thumb, drawn by itself. A tap
 * (or toggle()) flips it and tells the listener with isByUser = true; setChecked tells it with
 * isByUser = false, and only when the state changes.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isByUser);
    }

    private static final int COLOR_ON = 0xFFFFD200;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so a tap reaches performClick even with no outside click listener.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void toggle() {
        setChecked(!checked, true);
    }

    /**
     * An unchanged state returns early with no redraw and no callback, so a listener that sets the
     * same value back cannot loop.
     */
    private void setChecked(boolean newState, boolean byUser) {
        if (checked == newState) {
            return;
        }
        checked = newState;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked, byUser);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggles first, so an OnClickListener run by super.performClick already sees the new
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 50 x 30 dp. resolveSize keeps an exact size from the layout and caps the
        // size at an AT_MOST limit. At density 3 this gives 150 x 90 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout, or when padding takes up the whole size.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Half the height makes the track ends full semicircles; a 90 px track gives a radius of
        // 45.
        float radius = h / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        float cx = checked ? track.right - radius : track.left + radius;
        paint.setColor(COLOR_THUMB);
        // The thumb is 2 px smaller than the track end, leaving a rim of track colour. Its centre
        // sits one radius in from the chosen end.
        canvas.drawCircle(cx, track.centerY(), radius - 2, paint);
    }
}
