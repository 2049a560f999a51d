// Stand-in for the host's third-party sign-in keys: a placeholder key (the real ones are the host's).
package com.yymobile.core.auth;

public class ThirdPartyKeys {
    public static String getSinaAppKey() {
        return "sina-app-key";
    }
}
