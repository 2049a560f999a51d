// Stand-in for the host's per-user preferences: one SharedPreferences file per uid.
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.AppEnvironment;

public class PreferenceStore {
    private final String name;

    private PreferenceStore(String name) {
        this.name = name;
    }

    public static PreferenceStore forUser(long uid) {
        return new PreferenceStore("user_preferences_" + uid);
    }

    public static PreferenceStore getPreferenceStore(long uid) {
        return forUser(uid);
    }

    private SharedPreferences prefs() {
        Context context = AppEnvironment.getInstance().getAppContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public String getString(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public int getInt(String key, int defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static PreferenceStore getPreference(long uid) {
        return forUser(uid);
    }
}
