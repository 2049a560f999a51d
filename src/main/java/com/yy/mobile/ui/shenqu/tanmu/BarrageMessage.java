/*
 * A plain data holder: the constructors only chain and set fields, and callers fill in the rest
 * directly. ShellBuilder turns the text, size, colour, icons and emphasis flags into a bitmap.
 * ShellQueue orders messages by priority.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.graphics.Bitmap;

import java.util.Vector;

/** One queued barrage (danmaku) message: its text, how long it crosses the screen, its look. */
public class BarrageMessage {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AVATAR = 2;
    public static final int TYPE_MULTI_BITMAP = 3;
    /** Names used by BarrageTextureView for the same kinds. */
    public static final int TYPE_PLAIN = TYPE_AVATAR;
    public static final int TYPE_RICH = TYPE_MULTI_BITMAP;

    public int type;
    public String text;
    /** Milliseconds the shell takes to cross the screen. */
    public int duration;
    /**
     * The text size before scaling. ShellBuilder multiplies it by scaledDensity, so 18 at a
     * density of 2.0 gives 36 px.
     */
    public float textSize = 18;
    /** -1 (white) by default. */
    public int textColor = 0xFFFFFFFF;
    public Bitmap labelIcon;
    public Bitmap newLabelIcon;
    /**
     * ShellBuilder draws these after labelIcon, newLabelIcon and giftIcon, skipping null or
     * recycled ones.
     */
    public Vector<Bitmap> labelIcons;
    public boolean avatarMode;
    public boolean giftMode;
    public Bitmap giftIcon;
    /** Higher priorities leave the queue first. */
    public int priority;
    public int scale;
    public float speed;
    /**
     * Either isEmphasis or highlighted gives the message ShellBuilder's translucent background.
     */
    public boolean isEmphasis;
    public boolean highlighted;
    public String commentTag;

    /**
     * Leaves textSize at 18, the colour at its default and all icons null.
     */
    public BarrageMessage(int type, String text, int duration) {
        this.type = type;
        this.text = text;
        this.duration = duration;
    }

    /**
     * The int textSize is widened into the float field.
     */
    public BarrageMessage(int type, String text, int duration, int textSize, int textColor, Bitmap labelIcon) {
        this(type, text, duration);
        this.textSize = textSize;
        this.textColor = textColor;
        this.labelIcon = labelIcon;
    }

    public BarrageMessage(int type, String text, int duration, int textSize, int textColor, Bitmap labelIcon,
                          Bitmap newLabelIcon) {
        this(type, text, duration, textSize, textColor, labelIcon);
        this.newLabelIcon = newLabelIcon;
    }

    /**
     * Told apart from the six-argument label constructor by the boolean that comes before
     * labelIcon.
     */
    public BarrageMessage(int type, String text, int duration, int textSize, int textColor, boolean avatarMode,
                          Bitmap labelIcon) {
        this(type, text, duration, textSize, textColor, labelIcon);
        this.avatarMode = avatarMode;
    }

    /**
     * ShellBuilder draws giftIcon after labelIcon.
     */
    public BarrageMessage(int type, String text, int duration, int textSize, int textColor, boolean giftMode,
                          Bitmap labelIcon, Bitmap giftIcon) {
        this(type, text, duration, textSize, textColor, labelIcon);
        this.giftMode = giftMode;
        this.giftIcon = giftIcon;
    }

    /**
     * The only constructor that takes a float size and a list of icons; labelIcon stays null here.
     */
    public BarrageMessage(int type, String text, int duration, float textSize, int textColor, Vector<Bitmap> labelIcons) {
        this(type, text, duration);
        this.textSize = textSize;
        this.textColor = textColor;
        this.labelIcons = labelIcons;
    }

    public void setCommentTag(String tag) {
        this.commentTag = tag;
    }

    /** BarrageTextureView's name for setCommentTag. */
    public void setTag(String tag) {
        // setTag and setCommentTag write the same field.
        setCommentTag(tag);
    }
}
