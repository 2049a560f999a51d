/*
 * build() reads a BarrageMessage and returns a ShellBuildResult. It holds a new ARGB bitmap sized
 * to fit the icons and the text, plus the crossing time and the highlight flag. Sizes come from
 * the text size times the scaled density, with 4 scaled units of padding between and around
 * everything.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.yy.mobile.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a message into the bitmap that crosses the screen: icons, then the text with a dark
 * outline; emphasised or highlighted messages get a translucent rounded background.
 */
public class ShellBuilder {
    /** The kind of content: plain text, rich text, emoticons. */
    public enum DanmuType {
        DEFAULT, RICH_TEXT, EMOTION
    }

    public static class ShellBuildResult {
        public Bitmap bitmap;
        public Boolean highlight = false;
        /** Milliseconds to cross the screen (BarrageView calls it speed). */
        public long speed;
        public long duration;
    }

    private int mScreenWidth;
    /**
     * setDanmuType ignores null, so this never becomes null.
     */
    private DanmuType mDanmuType = DanmuType.DEFAULT;

    public ShellBuilder(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public void setDanmuType(DanmuType type) {
        if (type != null) {
            mDanmuType = type;
        }
    }

    public DanmuType getDanmuType() {
        return mDanmuType;
    }

    /** BarrageView's name for build. */
    public ShellBuildResult buildShell(BarrageMessage message) {
        return build(message);
    }

    public ShellBuildResult build(BarrageMessage message) {
        ShellBuildResult result = new ShellBuildResult();
        // A null message yields an empty result: a null bitmap, with speed and duration 0.
        if (message == null) {
            return result;
        }
        // A duration of 0 or less falls back to 4000 ms; speed and duration always hold the same
        // value.
        int duration = message.duration > 0 ? message.duration : 4000;
        result.speed = duration;
        result.duration = duration;
        result.highlight = message.isEmphasis || message.highlighted;
        String text = message.text == null ? "" : message.text;

        float density = AppContextHolder.appContext != null
                ? AppContextHolder.appContext.getResources().getDisplayMetrics().scaledDensity : 1f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(message.textSize * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line height.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int pad = (int) (4 * density);
        // Example: size 18 at a scaled density of 2 gives 36 px text. If its line height rounds to
        // 42 and pad is 8, the bitmap is 58 px tall.
        int height = Math.max(1, textHeight + 2 * pad);

        List<Bitmap> icons = new ArrayList<>();
        // Icons go in this order: label, new label, gift, then the list. Null or recycled ones are
        // skipped.
        if (message.labelIcon != null && !message.labelIcon.isRecycled()) icons.add(message.labelIcon);
        if (message.newLabelIcon != null && !message.newLabelIcon.isRecycled()) icons.add(message.newLabelIcon);
        if (message.giftIcon != null && !message.giftIcon.isRecycled()) icons.add(message.giftIcon);
        if (message.labelIcons != null) {
            for (Bitmap b : message.labelIcons) {
                if (b != null && !b.isRecycled()) icons.add(b);
            }
        }
        // Icons are drawn as squares the height of the text line, whatever their own size.
        int iconSize = textHeight;
        int width = pad;
        width += icons.size() * (iconSize + pad);
        // Example: pad 8, two 42 px icons and 100 px of text give 8 + 2 * (42 + 8) + 100 + 8 = 216
        // px.
        width += (int) Math.ceil(paint.measureText(text)) + pad;
        // At least 1 px, since createBitmap rejects a zero size.
        width = Math.max(1, width);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (result.highlight) {
            Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
            bg.setColor(0x66000000);
            // A corner radius of half the height gives round ends.
            canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, bg);
        }
        int x = pad;
        for (Bitmap icon : icons) {
            canvas.drawBitmap(icon, null, new RectF(x, pad, x + iconSize, pad + iconSize), null);
            x += iconSize + pad;
        }
        // Puts the top of the text line at pad, so the glyphs sit inside the padded band.
        float baseline = pad - fm.ascent;
        Paint stroke = new Paint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2 * density);
        stroke.setColor(0xFF000000);
        // The outline is drawn first and the fill on top, so only the outer half of the stroke
        // shows as a dark edge.
        canvas.drawText(text, x, baseline, stroke);
        paint.setColor(message.textColor);
        canvas.drawText(text, x, baseline, paint);
        result.bitmap = bitmap;
        return result;
    }
}
