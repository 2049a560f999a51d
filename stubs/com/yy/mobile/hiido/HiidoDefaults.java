// Stand-in for the host's statistics SDK defaults: the device's statistics id (ANDROID_ID here).
package com.yy.mobile.hiido;

import android.provider.Settings;

import com.yy.mobile.config.AppEnvironment;

public class HiidoDefaults {
    public static String getHiidoId() {
        return Settings.Secure.getString(AppEnvironment.getInstance().getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    // The statistics server the SDK reports to unless a developer setting names another (a
    // placeholder; nothing is sent here).
    public static final String HIIDO_DEFAULT_STATISTIC_SERVER_ADDRESS = "http://statistics.example/c.gif";
}
