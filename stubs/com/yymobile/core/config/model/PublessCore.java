// Stand-in for the host's config centre core: started once at the plug-in's start.
package com.yymobile.core.config.model;

import android.util.Log;

public class PublessCore {
    private static volatile boolean initialized;

    public static void init() {
        initialized = true;
        Log.i("PublessCore", "init");
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
