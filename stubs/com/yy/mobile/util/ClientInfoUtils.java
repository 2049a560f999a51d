// Stand-in for the host app's device identity helper: the plug-in may not read the phone's
// identifiers here, so it answers empty strings.
package com.yy.mobile.util;

import android.content.Context;

public class ClientInfoUtils {
    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }
}
