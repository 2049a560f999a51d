// Stand-in for the host app's density helper: dp to pixels.
package com.yy.mobile.util;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
