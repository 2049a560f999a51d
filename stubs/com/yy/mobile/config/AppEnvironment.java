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

    public static AppEnvironment instance() {
        return INSTANCE;
    }
}
