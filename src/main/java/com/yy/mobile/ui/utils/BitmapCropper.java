/*
 * Crops a bitmap to a requested width-to-height ratio, trimming only the side that is too long.
 */
package com.yy.mobile.ui.utils;

import android.graphics.Bitmap;

public class BitmapCropper {
  public static Bitmap cropToRatio(Bitmap originBmp, float outRatio) {
    float width = originBmp.getWidth();
    float height = originBmp.getHeight();
    float inRatio = width / height;
    // Example: a 200x100 bitmap (ratio 2) cropped to ratio 1 keeps a centred 100x100 from x=50; a
    // target wider than the source instead keeps the top rows only.
    if (outRatio < inRatio) {
      float clipWidth = outRatio * height;
      int x = (int) ((width - clipWidth) / 2);
      originBmp = Bitmap.createBitmap(originBmp, x, 0, (int) clipWidth,
          (int) height);
    } else if (outRatio > inRatio) {
      float clipHeight = width / outRatio;
      originBmp = Bitmap.createBitmap(originBmp, 0, 0, (int) width,
          (int) clipHeight);
    }
    return originBmp;
  }
}
