// Stand-in for the host's settings cache: loading is logged.
package com.yymobile.core.setting;

import android.util.Log;

public class SettingCacheService {
    public void load() {
        Log.i("SettingCacheService", "load");
    }
}
