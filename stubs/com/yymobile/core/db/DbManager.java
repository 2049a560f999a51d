// Stand-in for the host's database manager: remembers the context (the plug-in keeps no tables).
package com.yymobile.core.db;

import android.content.Context;
import android.util.Log;

public class DbManager {
    private static volatile Context context;

    public static void init(Context appContext) {
        context = appContext;
        Log.i("DbManager", "init");
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
