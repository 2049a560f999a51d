// Stand-in for the host's statistics preferences: one SharedPreferences file of the app.
package com.yymobile.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class StatisticPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("statistic_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
