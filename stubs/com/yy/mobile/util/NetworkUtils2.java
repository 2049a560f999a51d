// Stand-in for the host app's network utilities: asks the ConnectivityManager.
package com.yy.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 1 wifi, 2 2G, 3 3G, 4 other mobile (legacy), 5 unknown or none. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 5;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 5;
        }
        switch (info.getSubtype()) {
            case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
                return 2;
            case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
                return 3;
            default:
                return 4;
        }
    }

    /** The host warns before using mobile data; here: logs it and says whether the network is mobile. */
    public static boolean checkMobileNetwork(Context context) {
        int type = context == null ? 5 : getNetworkType(context);
        boolean mobile = type >= 2 && type <= 4;
        if (mobile) {
            android.util.Log.i("NetworkUtils2", "playing over a mobile network");
        }
        return mobile;
    }

    // The network channel name the host reports, given by a provider the plug-in sets.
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

    /** The mobile operator's name, empty when unknown. */
    public static String getServiceProvider(Context context) {
        android.telephony.TelephonyManager telephony =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephony == null ? null : telephony.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The SIM operator as CMCC, UNICOM or CTL (from its MCC+MNC), empty when unknown. */
    public static String getCarrierType(Context context) {
        android.telephony.TelephonyManager telephony =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "UNICOM";
            case "46003": case "46005": case "46011":
                return "CTL";
            default:
                return "";
        }
    }

    /** The Wi-Fi MAC address the system reports (a fixed placeholder on Android 6 and later), empty when none. */
    public static String getMacAddress(Context context) {
        try {
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager)
                    context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
