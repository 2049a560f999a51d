// Stand-in for the host app's bitmap helper: scales a bitmap, null when it cannot.
package com.yy.mobile.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageUtils {
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Scales the picture at src to fit maxWidth x maxHeight (keeping its ratio, then the matrix) and writes it as JPEG to dst. */
    public static boolean scaleImage(String src, String dst, int maxWidth, int maxHeight, Matrix matrix, int quality) {
        Bitmap source = BitmapFactory.decodeFile(src);
        if (source == null || maxWidth <= 0 || maxHeight <= 0) {
            return false;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) source.getWidth(), maxHeight / (float) source.getHeight()));
        Matrix m = matrix == null ? new Matrix() : new Matrix(matrix);
        m.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        try (OutputStream out = new FileOutputStream(dst)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        }
    }
}
