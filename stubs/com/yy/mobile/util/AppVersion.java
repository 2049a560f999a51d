// Stand-in for the host's version helper: the app's versionName from the package manager.
package com.yy.mobile.util;

import android.content.Context;

import com.yy.mobile.config.AppEnvironment;

public class AppVersion {
    private static final AppVersion INSTANCE = new AppVersion();

    public static AppVersion getInstance(String appId) {
        return INSTANCE;
    }

    public String getVersionName(String appId) {
        Context context = AppEnvironment.getInstance().getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "unknown";
        }
    }
}
