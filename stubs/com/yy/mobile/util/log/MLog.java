// Stand-in for the host app's older log facade: the same as Logger (android.util.Log).
package com.yy.mobile.util.log;

public class MLog {
    public static void debug(String tag, String msg, Object... args) {
        Logger.debug(tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        Logger.error(tag, msg, args);
    }

    public static boolean isLogLevelAboveDebug() {
        return Logger.isLogLevelAboveDebug();
    }
}
