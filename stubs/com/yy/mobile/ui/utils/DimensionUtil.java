// Stand-in for the host app's dimension helper: dp to pixels.
package com.yy.mobile.ui.utils;

import android.content.Context;

public class DimensionUtil {
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dipToPx(context, dp);
    }

    public static int dip2px(Context context, int dip) {
        return dpToPx(context, dip);
    }
}
