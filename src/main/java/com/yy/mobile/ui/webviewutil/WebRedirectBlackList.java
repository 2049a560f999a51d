/*
 * Holds an index-addressed list of string items in one shared instance, and isBlocked matches a
 * URL against every item. All access is synchronized on that instance.
 */
package com.yy.mobile.ui.webviewutil;

import java.util.ArrayList;
import java.util.List;

/** The pages (URL prefixes or hosts) the web redirect config says a web view must not open. */
public class WebRedirectBlackList {
    private static final WebRedirectBlackList INSTANCE = new WebRedirectBlackList();
    private final List<String> items = new ArrayList<>();

    public static WebRedirectBlackList getInstance() {
        return INSTANCE;
    }

    /** Puts the item at index, growing the list as needed. */
    public synchronized void setItem(int index, String item) {
        // Pads with null up to the index, so setItem(3, x) on an empty list adds four nulls and
        // then replaces the last one; a negative index fails in set.
        while (items.size() <= index) {
            items.add(null);
        }
        items.set(index, item);
    }

    public synchronized List<String> getItems() {
        // Returns a copy, so callers can neither change the list nor see it change under them.
        return new ArrayList<>(items);
    }

    /** Whether the URL starts with, or its host is, a listed item. */
    public synchronized boolean isBlocked(String url) {
        if (url == null) {
            return false;
        }
        // Null when the URL has no host; equals(null) is false, so only the prefix test can match
        // then.
        String host = android.net.Uri.parse(url).getHost();
        for (String item : items) {
            // Skips null padding and empty items, since every URL starts with an empty string.
            if (item != null && !item.isEmpty() && (url.startsWith(item) || item.equals(host))) {
                return true;
            }
        }
        return false;
    }
}
