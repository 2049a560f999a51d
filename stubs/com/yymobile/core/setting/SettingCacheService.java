// Stand-in for the host's settings cache: loading and the settings/VR requests are logged (no data);
// clearing the cache empties the app's cache folder and tells the plug-in bus it is done.
package com.yymobile.core.setting;

import android.util.Log;

public class SettingCacheService implements VRSettingService {
    public void load() {
        Log.i("SettingCacheService", "load");
    }

    public void requestUserSettings(long uid) {
        Log.i("SettingCacheService", "requestUserSettings " + uid + ": no data");
    }

    @Override
    public void requestVRSetting(com.yymobile.core.mobilelive.VRSettingRequest request) {
        Log.i("SettingCacheService", "requestVRSetting: no data");
    }

    public void clearAllCache() {
        android.content.Context context = com.yy.mobile.config.AppEnvironment.getInstance().getAppContext();
        if (context != null) {
            delete(context.getCacheDir(), false);
        }
        com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_pluginunionmain")
                .post(new com.yy.mobile.plugin.main.events.CleanCacheSuccessEvent());
    }

    private static void delete(java.io.File file, boolean self) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    public String pageBackMode;
    public String lastHomeUrl;
    public String currHomeUrl;

    public void setPageBackMode(String mode, String lastHomeUrl, String currHomeUrl) {
        this.pageBackMode = mode;
        this.lastHomeUrl = lastHomeUrl;
        this.currHomeUrl = currHomeUrl;
    }
}
