// Stand-in for the host's orientation utility: whether an activity is shown in landscape.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.res.Configuration;

public class OrientationUtil {
    public static boolean isLandscape(Activity activity) {
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
