// Stand-in for the host's activity manager: hands lifecycle callbacks to the application.
package com.yy.mobile.util.activity;

import android.app.Application;

import com.yy.mobile.AppContextHolder;

public class YYActivityManager {
    public static final YYActivityManager INSTANCE = new YYActivityManager();

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        Application application = AppContextHolder.application;
        if (application != null && callbacks != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }
}
