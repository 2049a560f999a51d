// Stand-in for the host's preferences helper: the app's default SharedPreferences.
package com.yy.mobile.pref2;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.AppEnvironment;

/**
 * All static getters pass straight to Context.getSharedPreferences. getString and getPrefs() read
 * the package-named "_preferences" private store through AppEnvironment's app context.
 */
public class PrefsHelper {
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    public static PrefsHelper instance() {
        return INSTANCE;
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    private SharedPreferences prefs() {
        Context context = AppEnvironment.getInstance().getAppContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static SharedPreferences get(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }

    // The default store as a SharedPreferences (the one getString reads), and a named store.
    public static SharedPreferences getPrefs() {
        return INSTANCE.prefs();
    }

    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }
}
