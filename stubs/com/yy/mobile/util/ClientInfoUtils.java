// Stand-in for the host's device-id helpers: apps cannot read the MAC address or the IMEI on
// current Android, so these give the values the system gives (a fixed MAC, an empty IMEI).
package com.yy.mobile.util;

import android.content.Context;

public class ClientInfoUtils {
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }

    public static String getImei(Context context) {
        return "";
    }
}
