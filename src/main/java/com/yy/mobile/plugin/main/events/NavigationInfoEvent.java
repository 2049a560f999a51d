/*
 * Holds the info typed only as Object, so readers must check and cast it before use; it is stored
 * as passed.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted on the plug-in bus by a page's bridge: navigation bar info (an ApiChannel.SharpGirlsInfo) for the page's activity.
 */
public class NavigationInfoEvent {
    private final Object info;

    public NavigationInfoEvent(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
