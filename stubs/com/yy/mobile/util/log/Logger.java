// Stand-in for the host app's logger: writes to android.util.Log; a message with arguments is a
// String.format pattern.
package com.yy.mobile.util.log;

import android.util.Log;

public class Logger {
    public static void verbose(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static boolean isLogLevelAboveVerbose() {
        return !Log.isLoggable("Logger", Log.VERBOSE);
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        if (args.length == 1 && args[0] instanceof Throwable && !String.valueOf(msg).contains("%")) {
            return msg + Log.getStackTraceString((Throwable) args[0]);
        }
        try {
            return String.format(String.valueOf(msg), args);
        } catch (RuntimeException e) {
            return msg + " " + java.util.Arrays.toString(args);
        }
    }
}
