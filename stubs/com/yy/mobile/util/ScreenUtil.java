// Stand-in for the host app's screen helper: dp to px and the screen width.
package com.yy.mobile.util;

import android.content.Context;

public class ScreenUtil {
    public static float dipToPx(float dip, Context context) {
        return dip * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dip2px(float dip, Context context) {
        return dipToPx(dip, context);
    }

    /** dp to px with a known density. */
    public static float dpToPx(float dp, float density) {
        return dp * density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float pxToDp(int px, android.app.Activity activity) {
        return px / activity.getResources().getDisplayMetrics().density;
    }
}
