// Stand-in for the host app's logger: writes to android.util.Log; a message with arguments is a
// String.format pattern. The host's several call forms are all here.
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

    public static void v(String tag, String msg, Object... args) {
        verbose(tag, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        info(tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        warn(tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        error(tag, msg, args);
    }

    public static void errorWithException(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t, Object... args) {
        Log.e(tag, format(msg, args), t);
    }

    public static void exception(String tag, Throwable t) {
        Log.e(tag, "exception", t);
    }

    public static void logException(String tag, Throwable t) {
        exception(tag, t);
    }

    public static void logThrowable(String tag, Throwable t) {
        exception(tag, t);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void flush() {
    }

    // Log levels: everything is logged here (debug level), so "above debug" is false.
    public static boolean isDebug() {
        return true;
    }

    public static boolean isDebugEnabled() {
        return true;
    }

    public static boolean isDebugMode() {
        return true;
    }

    public static boolean isDebuggable() {
        return true;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isLogEnabled() {
        return true;
    }

    public static boolean isLoggable() {
        return true;
    }

    public static boolean isVerboseEnabled() {
        return true;
    }

    public static boolean isDebugDisabled() {
        return false;
    }

    public static boolean isDisabled() {
        return false;
    }

    public static boolean isLogDisabled() {
        return false;
    }

    public static boolean isReleaseMode() {
        return false;
    }

    public static boolean isAboveDebug() {
        return false;
    }

    public static boolean isAboveVerbose() {
        return false;
    }

    public static boolean isLogLevelAboveDebug() {
        return false;
    }

    public static boolean isLogLevelAboveVerbose() {
        return false;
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

    public static void info(String tag, Throwable t) {
        Log.i(tag, "exception", t);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "exception", t);
        Log.e(tag, "error", t);
    }

    // A tag given as an object (e.g. a Context) is logged under its class name.
    public static void error(Object tag, String msg, Object... args) {
        error(tag == null ? "null" : tag.getClass().getSimpleName(), msg, args);
    }

    public static void debug(Class<?> tag, String msg, Object... args) {
        debug(tag.getSimpleName(), msg, args);
    }

    /** The host's form with an object as the tag (its class's simple name). */
    public static void info(Object tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void d(Object tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    private static String tagOf(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "null" : tag.getClass().getSimpleName();
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, "exception", t);
    }
}
