// Stand-in for the host's device helpers: the device id (ANDROID_ID, empty when unknown).
package com.yy.mobile.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getGuid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
