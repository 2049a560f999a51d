// Stand-in for the host's server environment setting: the product servers unless set otherwise.
package com.yymobile.core;

public enum EnvUriSetting {
    Dev, Product, Test;

    private static EnvUriSetting current = Product;

    public static EnvUriSetting getUriSetting() {
        return current;
    }

    public static void setUriSetting(EnvUriSetting setting) {
        current = setting;
    }
}
