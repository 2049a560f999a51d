// Stand-in for the host's core factory (another name of CoreManager3's registry).
package com.yymobile.core;

import android.app.Application;
import android.util.Log;

public class CoreFactory {
    private static volatile Application application;

    public static void init(Application app) {
        application = app;
        Log.i("CoreFactory", "init");
    }

    public static Application getApplication() {
        return application;
    }

    public static <T> T getCore(Class<T> type) {
        return CoreManager3.getCore(type);
    }
}
