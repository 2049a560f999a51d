// Stand-in for the host's signal service type choice for the dev environment: the current dev svc
// type, saved to the global preferences.
package com.yymobile.core;

import android.util.Log;

import com.yy.mobile.util.pref.GlobalPreferences;

public class SvcTypeConfig {
    public static int currentDevSvcType = 60005;

    public static void save() {
        Log.i("SvcTypeConfig", "save dev svc type " + currentDevSvcType);
        GlobalPreferences.getInstance().putInt("SVC_TYPE_DEV", currentDevSvcType);
    }
}
