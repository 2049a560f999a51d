/*
 * Carries one page's back-button setting from poster to subscriber unchanged: the page URL, the
 * back style string and the URL to go back to. All three are final, so the event never changes
 * after it is posted.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted on the plug-in bus when a page sets how its back button goes back (style: layer, history, self, goback).
 */
public class PageBackModeEvent {
    private final String url;
    private final String backStyle;
    private final String backUrl;

    public PageBackModeEvent(String url, String backStyle, String backUrl) {
        this.url = url;
        this.backStyle = backStyle;
        this.backUrl = backUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getBackStyle() {
        return backStyle;
    }

    public String getBackUrl() {
        return backUrl;
    }
}
