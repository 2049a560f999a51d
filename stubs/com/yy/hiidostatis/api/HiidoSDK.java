// Stand-in for the host's statistics SDK: the device id is Android's ANDROID_ID.
package com.yy.hiidostatis.api;

import android.content.Context;
import android.provider.Settings;

public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public String getDeviceId(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // The SDK's short-named entry point as the plug-in calls it: a timing report (logged).
    public void aegp(int scode, String uri, long value, String code) {
        android.util.Log.i("HiidoSDK", "report " + scode + " " + uri + "=" + value + " code=" + code);
    }
}
