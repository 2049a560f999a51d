// Stand-in for the host app's per-user preferences: one SharedPreferences file per uid.
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.AppEnvironment;

public class PreferenceStore {
    private final SharedPreferences prefs;

    private PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PreferenceStore getPreferenceStore(long uid) {
        Context context = AppEnvironment.getInstance().getAppContext();
        return new PreferenceStore(context.getSharedPreferences("user_pref_" + uid, Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
