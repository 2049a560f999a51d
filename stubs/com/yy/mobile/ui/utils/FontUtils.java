// Stand-in for the host's font helper: the app's bundled fonts are not here, so each font type is the default typeface.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public enum FontType {
        DIN_MITTELSCHRIFT_ALTERNATE
    }

    public static Typeface getTypeface(Context context, FontType type) {
        return Typeface.DEFAULT;
    }
}
