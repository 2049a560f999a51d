// Stand-in for the host app's URL helper: the host rewrites listed hosts to https; with no list
// here a URL stays as given (trimmed).
package com.yy.mobile.http.httpsparser;

public class UrlUtils {
    public static String convertUrl(String url) {
        return url == null ? null : url.trim();
    }
}
