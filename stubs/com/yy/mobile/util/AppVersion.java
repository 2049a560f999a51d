// Stand-in for the host app's version helper: the installed package's version name and code.
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.yy.mobile.config.AppEnvironment;

public class AppVersion {
    private static final AppVersion INSTANCE = new AppVersion();

    public static AppVersion getInstance(String appId) {
        return INSTANCE;
    }

    public String getVersionName(String appId) {
        return getLocalVersion(AppEnvironment.getInstance().getAppContext()).getVersionName();
    }

    public static VersionInfo getLocalVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new VersionInfo(info.versionName, info.versionCode);
        } catch (Exception e) {
            return new VersionInfo("", 0);
        }
    }

    public static class VersionInfo {
        private final String versionName;
        private final int versionCode;

        VersionInfo(String versionName, int versionCode) {
            this.versionName = versionName == null ? "" : versionName;
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionName(android.content.Context context) {
            return versionName;
        }

        @Override
        public String toString() {
            return String.valueOf(versionCode);
        }
    }

    public static VersionInfo fromContext(Context context) {
        return getLocalVersion(context);
    }

    public static VersionInfo getVersion(Context context) {
        return getLocalVersion(context);
    }

    public static VersionInfo of(Context context) {
        return getLocalVersion(context);
    }

    public static AppVersion getInstance(Context context) {
        return INSTANCE;
    }

    // The installed version name (e.g. 1.0.0).
    public String getVersion() {
        return getVersionName();
    }

    public String getVersionName() {
        return getLocalVersion(AppEnvironment.getInstance().getAppContext()).getVersionName();
    }

    // The installed version code: the build number.
    public int getVersionCode() {
        return getLocalVersion(AppEnvironment.getInstance().getAppContext()).versionCode;
    }
}
