// Stand-in for the host app's global preferences: one SharedPreferences file of the app.
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.AppEnvironment;

public class GlobalPreferences {
    private static final GlobalPreferences INSTANCE = new GlobalPreferences();

    public static GlobalPreferences instance() {
        return INSTANCE;
    }

    public static GlobalPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppEnvironment.getInstance().getAppContext();
        return context == null ? null : context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public int getInt(String key, int defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }


    public String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public String getStringOrDefault(String key, String defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    // Values kept across the app's cache clean-ups: a second file.
    private SharedPreferences persistPrefs() {
        Context context = AppEnvironment.getInstance().getAppContext();
        return context == null ? null : context.getSharedPreferences("global_persist_preferences", Context.MODE_PRIVATE);
    }

    public String getPersistString(String key) {
        SharedPreferences prefs = persistPrefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    public void putPersistString(String key, String value) {
        SharedPreferences prefs = persistPrefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void removePersistString(String key) {
        SharedPreferences prefs = persistPrefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public String getString(String key, String defValue) {
        return getStringOrDefault(key, defValue);
    }
}
