// Stand-in for the host's settings navigator: opens the system notification settings of this app.
package com.yy.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.log.Logger;

public class SettingsNavigator {
    public static void openNotificationSettings() {
        Context context = AppEnvironment.getInstance().getAppContext();
        if (context == null) {
            Logger.error("SettingsNavigator", "openNotificationSettings: no context");
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
