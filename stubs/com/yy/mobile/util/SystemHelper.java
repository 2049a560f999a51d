// Stand-in for the host's system-info helper: reads the device's model and OS version.
package com.yy.mobile.util;

import android.os.Build;
import android.util.Log;

public class SystemHelper {
    public static void initSystemInfo() {
        Log.i("SystemHelper", Build.MANUFACTURER + " " + Build.MODEL + " SDK " + Build.VERSION.SDK_INT);
    }
}
