// Stand-in for the host's image loader config: keeps the screen insets it is given.
package com.yy.mobile.imageloader;

import android.util.Log;

public class ImageLoaderConfig {
    public static int insetTop = -1;
    public static int insetBottom = -1;

    public static void setScreenInsets(int top, int bottom) {
        insetTop = top;
        insetBottom = bottom;
        Log.i("ImageLoaderConfig", "screen insets " + top + "/" + bottom);
    }

}
