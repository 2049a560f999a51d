// Stand-in for the host's crash monitor: logs the report request (no crash kept).
package com.yymobile.core.performancemonitor;

import android.util.Log;

public class CrashMonitor {
    public static void reportUncaughtCrash() {
        Log.i("CrashMonitor", "reportUncaughtCrash: nothing to report");
    }

}
