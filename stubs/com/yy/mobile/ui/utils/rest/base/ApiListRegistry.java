// Stand-in for the host's REST routing core: keeps the registered entries and finds the one a URI
// names (API name = the URI's host, ignoring case; pattern = its path, "*" matching one segment, "#" one numeric segment).
package com.yy.mobile.ui.utils.rest.base;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiListRegistry {
    private final List<ApiEntry> entries = new CopyOnWriteArrayList<>();

    public void register(List<ApiEntry> list) {
        if (list != null) {
            entries.addAll(list);
        }
    }

    public ApiEntry find(Uri uri) {
        String api = uri.getHost();
        List<String> path = uri.getPathSegments();
        for (ApiEntry entry : entries) {
            if (api != null && api.equalsIgnoreCase(entry.getApiName()) && matches(entry.getPathPattern(), path)) {
                return entry;
            }
        }
        return null;
    }

    private static boolean matches(String pattern, List<String> path) {
        String[] parts = pattern == null || pattern.isEmpty() ? new String[0] : pattern.split("/");
        if (parts.length != path.size()) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            boolean number = "#".equals(parts[i]) && path.get(i).matches("\\d+");
            if (!number && !"*".equals(parts[i]) && !parts[i].equalsIgnoreCase(path.get(i))) {
                return false;
            }
        }
        return true;
    }
}
