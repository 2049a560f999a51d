/*
 * Custom View that draws a ring and, when checked, a filled disc with the selection number, sized
 * to its bounds. Callers drive it through setChecked or setCheckNum. Both only change state and
 * call invalidate, and onDraw reads that state on the next pass.
 */
package com.yy.mobile.photoselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round check mark over a photo cell: empty when unchecked, filled with the selection number
 * when checked.
 */
public class CheckView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int checkNum;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are given in dp and scaled by density, e.g. 2 dp becomes a 6
        // px ring at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.WHITE);
        fillPaint.setColor(0xFFFFDD00);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /**
     * Leaves checkNum as it is, so setChecked(true) after setCheckNum(3) shows 3 again; with
     * checkNum 0 it shows an empty disc.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * A positive number also checks the view, while 0 or less unchecks it, so setCheckNum(0)
     * clears the mark.
     */
    public void setCheckNum(int num) {
        checkNum = num;
        checked = num > 0;
        invalidate();
    }

    public int getCheckNum() {
        return checkNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side less the stroke width keeps the ring inside the bounds, e.g. a 48
        // by 40 px view with a 6 px stroke gives 20 - 6 = 14.
        float r = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (checked) {
            canvas.drawCircle(cx, cy, r, fillPaint);
            if (checkNum > 0) {
                // Ascent is negative, so shifting the baseline by half of ascent plus descent
                // centers the digits on cy.
                canvas.drawText(String.valueOf(checkNum), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
        // Drawn last so the ring stays on top of the fill.
        canvas.drawCircle(cx, cy, r, ringPaint);
    }
}
