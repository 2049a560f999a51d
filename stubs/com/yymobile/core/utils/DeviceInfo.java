// Stand-in for the host's device info: the device parameters sent with requests.
package com.yymobile.core.utils;

import android.os.Build;

import com.yy.mobile.http.HttpRequestable;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInfo {
    public static HttpRequestable getRequestParams() {
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("os", "android");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        return new HttpRequestable() {
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
    }

    // Android no longer gives apps the MAC address; the platform's placeholder is sent.
    public static String getMacAddress() {
        return "02:00:00:00:00:00";
    }
}
