// Stand-in for the host's time helpers: formats a time in milliseconds and converts units.
package com.yy.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static class Units {
        public static long seconds(long seconds) {
            return seconds * 1000L;
        }
    }

    /** The current time as yyyyMMddHHmmss, for file names. */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
