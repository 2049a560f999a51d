// Stand-in for the host's core registry (another name of CoreManager3's registry).
package com.yymobile.core;

public class CoreManager {
    public static <T> T getCore(Class<T> type) {
        return CoreManager3.getCore(type);
    }

    // The host's core start (the registry's cores are made when it loads; logged).
    public static void initCores() {
        android.util.Log.i("CoreManager", "initCores");
    }

    public static void startBackgroundCores() {
        android.util.Log.i("CoreManager", "startBackgroundCores");
    }

    public static <T> T getService(Class<T> type) {
        return CoreManager3.getCore(type);
    }

    public static com.yymobile.core.user.UserCore getUserCore() {
        return CoreManager3.getCore(com.yymobile.core.user.UserCore.class);
    }
}
