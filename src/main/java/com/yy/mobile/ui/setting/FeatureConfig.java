/*
 * Plugs a SharedPreferences-backed store into the feature registry, then loads the feature plugin
 * named pluginunionmain. PreferenceFeatureStore keeps every value in the private preferences file
 * named Settings and reads that file fresh on each call. A read that throws deletes the key and
 * falls back to the caller's default. Writes go out through apply.
 */
package com.yy.mobile.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.duowan.mobile.main.feature.DefaultFeatureFactory;
import com.duowan.mobile.main.feature.FeatureRegistry;
import com.duowan.mobile.main.feature.FeatureStore;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.pref2.PrefsHelper;
import com.yy.mobile.util.log.Logger;

public class FeatureConfig {
    private static final String TAG = "FeatureManager";

    public static void init() {
        FeatureRegistry.register(new PreferenceFeatureStore(), new DefaultFeatureFactory());
        FeatureRegistry.loadPlugin("pluginunionmain");
    }

    public static class PreferenceFeatureStore implements FeatureStore {

        /**
         * The preferences are looked up on every call rather than held in a field, so the store
         * keeps no state of its own.
         */
        private SharedPreferences getPrefs() {
            return PrefsHelper.get(AppEnvironment.getInstance().getAppContext(), "Settings", Context.MODE_PRIVATE);
        }

        @Override
        public int getInt2(String key, int defaultValue) {
            try {
                return getPrefs().getInt(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
                return defaultValue;
            }
        }

        @Override
        public String getString2(String key, String defaultValue) {
            try {
                return getPrefs().getString(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
                return defaultValue;
            }

        }

        @Override
        public boolean getBoolean2(String key, boolean defaultValue) {
            try {
                return getPrefs().getBoolean(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
                return defaultValue;
            }
        }

        @Override
        public void putInt2(String key, int value) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read made right after already sees the new value.
            getPrefs().edit().putInt(key, value).apply();
        }

        @Override
        public void putString2(String key, String value) {
            getPrefs().edit().putString(key, value).apply();
        }

        @Override
        public void putBoolean2(String key, boolean value) {
            getPrefs().edit().putBoolean(key, value).apply();
        }

        @Override
        public boolean isEnabled() {
            // Reports false whatever the stored keys hold.
            return false;
        }

        /**
         * Removing the bad entry stops one mistyped value from failing every later read. The
         * error-level log records which key was dropped.
         */
        private void clearKey(String key) {
            getPrefs().edit().remove(key).apply();
            Logger.log(Log.ERROR, TAG, "clear key:" + key);
        }
    }
}
