/*
 * One shared, stateless instance whose test looks only at the URL's scheme.
 */
package com.yy.mobile.ui.webviewutil;

import android.net.Uri;

/**
 * Decides which URLs a web page loads in its own web view without the bridge's URL handling:
 * plain http(s) and file pages; every other scheme goes on to the app's handlers.
 */
public final class WebViewUrlFilter {
    private static final WebViewUrlFilter INSTANCE = new WebViewUrlFilter();

    private WebViewUrlFilter() {
    }

    public static WebViewUrlFilter getInstance() {
        return INSTANCE;
    }

    public boolean shouldLoadInWebView(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme);
    }
}
