// Stand-in for the host's config helper: keeps the https host config read at start.
package com.yymobile.core.utils;

public class ConfigUtils {
    private static volatile String httpsConfig;

    public static void setHttpsConfig(String config) {
        httpsConfig = config;
    }
}
