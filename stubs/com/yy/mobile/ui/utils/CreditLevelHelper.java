// Stand-in for the host's credit level helper: the level from the credits, and a small badge bitmap for it.
package com.yy.mobile.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class CreditLevelHelper {
    /** Level 1 at 0 credits; each level needs more credits than the last. */
    public static int getLevel(long credits) {
        return (int) ((Math.sqrt(1 + 16.0 * Math.max(0, credits)) - 1) / 2 + 1);
    }

    /** A solid badge whose width grows with the level (big: twice the height). */
    public Bitmap getLevelBitmap(long credits, boolean big) {
        int height = big ? 32 : 16;
        int width = height + 4 * Math.min(getLevel(credits), 20);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 170, 0));
        return bitmap;
    }
}
