/*
 * Describes the route a page's right icon opens and turns its string map into a Bundle for
 * launching it.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;

import java.util.Map;

/**
 * The route that the right icon of a RouteFragmentActivity opens, with its string extras.
 */
public class RouteActionInfo {
    private String uri;
    private Map<String, String> extras;

    public String getUri() {
        return uri;
    }

    public Bundle getExtras() {
        // Builds a new Bundle on every call. A null map gives an empty Bundle rather than null.
        Bundle bundle = new Bundle();
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                bundle.putString(extra.getKey(), extra.getValue());
            }
        }
        return bundle;
    }
}
