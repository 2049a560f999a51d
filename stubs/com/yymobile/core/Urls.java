// Stand-in for the host's table of web addresses: the page whose redirect the bind-phone call must not follow.
package com.yymobile.core;

public class Urls {
    public static class Pages {
        public static String getPageUrl() {
            return "https://example.invalid/page";
        }
    }
}
