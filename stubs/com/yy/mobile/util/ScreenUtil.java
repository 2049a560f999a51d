// Stand-in for the host's screen helper: dp to px.
package com.yy.mobile.util;

import android.content.Context;

public class ScreenUtil {
    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
