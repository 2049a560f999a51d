/*
 * Holds what a routed page shows: a title, the fragments to show, a tab layout flag, and an
 * optional right icon with its action. Only the constructor and getters are shown, so expandTabs
 * and rightIconUrl keep their Java defaults unless set some other way.
 */
package com.yy.mobile.ui.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What RouteFragmentActivity shows, passed as the page_info JSON of yymobile://Entrance/Fragment:
 * its title, its fragments (tabs when more than one) and an optional right action.
 */
public class PageInfo {
    public static final String INFO_KEY = "page_info";

    private String title;
    private List<RouteFragmentInfo> fragmentInfoList;
    private boolean expandTabs;
    private String rightIconUrl;
    private RouteActionInfo rightAction;

    /** A page of the one fragment at uri. */
    public PageInfo(String uri, String title, RouteActionInfo rightAction) {
        this.title = title;
        this.rightAction = rightAction;
        // Wrapped in an ArrayList so the list stays mutable, unlike the fixed singleton. Its one
        // entry reuses the page title as the tab title.
        this.fragmentInfoList = new ArrayList<>(Collections.singletonList(new RouteFragmentInfo(uri, title)));
    }

    public String getTitle() {
        return title;
    }

    public List<RouteFragmentInfo> getFragmentInfoList() {
        // A missing list reads as empty, so callers can loop without a null check. For example, a
        // page with no fragment list yields zero tabs.
        return fragmentInfoList == null ? Collections.<RouteFragmentInfo>emptyList() : fragmentInfoList;
    }

    public boolean isExpandTabs() {
        return expandTabs;
    }

    public String getRightIconUrl() {
        return rightIconUrl;
    }

    public RouteActionInfo getRightAction() {
        return rightAction;
    }
}
