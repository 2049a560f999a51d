// Stand-in for the host's window helper: dp to pixels.
package com.yy.mobile.ui.utils;

import android.content.Context;

public class WindowUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
