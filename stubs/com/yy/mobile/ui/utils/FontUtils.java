// Stand-in for the host's font helper: the host's bundled fonts are not here, so each kind is the bold system face.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public enum FontType {
        REFRIGERATOR_DELUXE_HEAVY,
        DIN_MITTELSCHRIFT_ALTERNATE
    }

    public static Typeface getTypeface(Context context, FontType type) {
        return Typeface.DEFAULT_BOLD;
    }
}
