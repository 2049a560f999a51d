/*
 * Carries one entry of a page's fragment list through getters only. The constructor fills uri and
 * title, leaving selected false and location zero.
 */
package com.yy.mobile.ui.home;

/**
 * One fragment of a PageInfo: its route uri, tab title, whether it is the tab shown first, and its
 * location (higher comes first).
 */
public class RouteFragmentInfo {
    private String uri;
    private String title;
    private boolean selected;
    private int location;

    public RouteFragmentInfo(String uri, String title) {
        this.uri = uri;
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getLocation() {
        return location;
    }
}
