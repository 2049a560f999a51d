/*
 * Checks whether a stream or a file path holds a decodable image by asking BitmapFactory for the
 * image size only. isImageFile passes the file's path to isImagePath, and each method returns
 * false rather than throwing.
 */
package com.yy.mobile.ui.utils;

import android.graphics.BitmapFactory;

import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.log.Logger;

import java.io.File;
import java.io.InputStream;

// 图片工具
public class ImageUtils {

    // 判读是否为图像
    public static boolean isImageStream(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = 0;
        // With outHeight at 0 and bounds-only decoding, no pixels are allocated, and input that
        // BitmapFactory cannot parse leaves the size at zero, so the check below fails.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(inputStream, null, options);
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Throwable t) {
            // Any Throwable raised while reading counts as not an image.
            return false;
        }
    }

    // 判读是否为图片文件
    public static boolean isImageFile(File file) {
        if (file == null) return false;
        return isImagePath(file.getPath());
    }

    public static boolean isImagePath(String path) {
        // Paths that StringUtils2.isEmpty rejects return false before any decode is tried.
        if (StringUtils2.isEmpty(path)) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = 0;
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Throwable t) {
            Logger.debug("YYImageUtils", "%s isn't image file", path);
            return false;
        }
    }

}
