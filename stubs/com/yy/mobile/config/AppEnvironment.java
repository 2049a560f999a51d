// Stand-in for the host app's environment holder; the host sets the application context before
// it loads the plug-in.
package com.yy.mobile.config;

import android.content.Context;

public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();
    private Context appContext;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context;
    }

    public int memoryType = -1;
    public int phoneType = -1;
    private boolean devMode;
    private final java.util.List<String> resourceDirs = new java.util.ArrayList<>();

    public void addTurntableDir(String dir) {
        resourceDirs.add(dir);
    }

    public void addBigGiftEffectDir(String dir) {
        resourceDirs.add(dir);
    }

    public void addGiftAnimationDir(String dir) {
        resourceDirs.add(dir);
    }

    public boolean isDevMode() {
        return devMode;
    }

    public void setMemoryType(int type) {
        memoryType = type;
        phoneType = type;
    }

    public String getAppId() {
        return "hostapp";
    }

    public static AppEnvironment instance() {
        return INSTANCE;
    }

    // Debug flags and the application the host gives (a debug build unless the host says otherwise).
    private boolean debug = true;

    public boolean isDebug() {
        return debug;
    }

    public boolean isDebuggable() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public Context getApplication() {
        return appContext == null ? null : appContext.getApplicationContext();
    }

    public java.io.File getCacheDir() {
        return appContext == null ? new java.io.File(System.getProperty("java.io.tmpdir")) : appContext.getCacheDir();
    }

    public void setDebugMode(boolean debug) {
        setDebug(debug);
    }

    public android.content.Context getContext() {
        return getAppContext();
    }

    /** Screen density of the app context (1 before the host sets one). */
    public float getDensity() {
        return appContext == null ? 1f : appContext.getResources().getDisplayMetrics().density;
    }
}
