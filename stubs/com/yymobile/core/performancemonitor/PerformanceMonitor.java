// Stand-in for the host's performance monitor: off; reporting is logged.
package com.yymobile.core.performancemonitor;

import android.util.Log;

public class PerformanceMonitor {
    public static void reportPerformanceData() {
        Log.i("PerformanceMonitor", "reportPerformanceData: off");
    }

    public static boolean isEnabled() {
        return false;
    }
}
