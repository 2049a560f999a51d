// Stand-in for the host app's window helper: dp to pixels and the status bar height.
package com.yy.mobile.ui.utils;

import android.content.Context;

public class WindowUtils {
    public static int dpToPx(Context context, float dp) {
        return DimensionUtil.dipToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
