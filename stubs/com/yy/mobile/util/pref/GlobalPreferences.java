// Stand-in for the host's global preferences: the SharedPreferences file "GlobalPreferences".
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.AppEnvironment;

public class GlobalPreferences {
    private static final GlobalPreferences INSTANCE = new GlobalPreferences();

    public static GlobalPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppEnvironment.getInstance().getAppContext().getSharedPreferences("GlobalPreferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
