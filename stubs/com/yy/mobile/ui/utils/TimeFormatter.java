// Stand-in for the host app's time formatter: seconds as mm:ss (h:mm:ss from an hour on).
package com.yy.mobile.ui.utils;

import java.util.Locale;

public class TimeFormatter {
    public static String formatSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
