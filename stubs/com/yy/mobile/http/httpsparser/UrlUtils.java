// Stand-in for the host's URL helper: convertUrl trims the address (the host also rewrites hosts by environment).
package com.yy.mobile.http.httpsparser;

public class UrlUtils {
    public static String convertUrl(String url) {
        return url == null ? null : url.trim();
    }

    /** The address trimmed, with "http://" put before an address that has no scheme. */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (!trimmed.isEmpty() && !trimmed.contains("://") && !trimmed.startsWith("javascript:")
                && !trimmed.startsWith("about:")) {
            return "http://" + trimmed;
        }
        return trimmed;
    }
}
