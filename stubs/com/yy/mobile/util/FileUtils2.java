// Stand-in for the host's file helper: reads a whole text file (null when it cannot).
package com.yy.mobile.util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils2 {
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A file of that name in the app's picture folder (external when there is one). */
    public static File getFile(Context context, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Whether the path names an existing file with a picture extension. */
    public static boolean isImageFile(String path) {
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    /** Writes the bitmap to path; false when it cannot. */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
