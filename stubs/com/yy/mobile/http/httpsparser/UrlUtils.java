// Stand-in for the host's URL helper: convertUrl trims the address (the host also rewrites hosts by environment).
package com.yy.mobile.http.httpsparser;

public class UrlUtils {
    public static String convertUrl(String url) {
        return url == null ? null : url.trim();
    }
}
