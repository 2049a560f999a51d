// Stand-in for the host app's basic config: the app context of AppEnvironment, not debuggable.
package com.yy.mobile.config;

import android.content.Context;

public class BasicConfig {
    private static final BasicConfig INSTANCE = new BasicConfig();

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return AppEnvironment.getInstance().getAppContext();
    }

    public boolean isDebuggable() {
        return false;
    }
}
