// Stand-in for the host app's bitmap helper: scales a bitmap, null when it cannot.
package com.yy.mobile.util;

import android.graphics.Bitmap;

public class ImageUtils {
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
