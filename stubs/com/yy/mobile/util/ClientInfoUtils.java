// Stand-in for the host's client info: the app version, the statistics channel provider, and the
// device ids the system gives apps on current Android (a fixed MAC, an empty IMEI).
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class ClientInfoUtils {
    public interface Provider {
        String provide(Context context);
    }

    private static volatile Provider channelProvider;

    public static void setChannelProvider(Provider provider) {
        channelProvider = provider;
    }

    public static String getChannel(Context context) {
        Provider provider = channelProvider;
        return provider == null ? "" : provider.provide(context);
    }

    public static String getVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }

    /** The client description sent with feedback: platform, OS version, model and app version. */
    public static String getClientInfo(Context context) {
        return "android-" + android.os.Build.VERSION.RELEASE + "-" + android.os.Build.MODEL + "-" + getVersion(context);
    }
}
