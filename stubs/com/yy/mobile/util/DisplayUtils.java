// Stand-in for the host app's display helper: the status bar height from the system dimension.
package com.yy.mobile.util;

import android.content.res.Resources;

public class DisplayUtils {
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
