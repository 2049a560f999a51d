// Stand-in for the host app's launch statistics: logs what it was asked to report.
package com.yymobile.core.lanch;

import android.util.Log;

public class LaunchReporter {
    public static void report(int type, long time) {
        Log.i("LaunchReporter", "report type=" + type + " time=" + time);
    }
}
