// Stand-in for the host app's orientation helper: whether the app is shown in landscape.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.yy.mobile.config.BasicConfig;

public class OrientationUtils {
    public static boolean isLandscape() {
        Context context = BasicConfig.getInstance().getAppContext();
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
