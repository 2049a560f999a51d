/*
 * Carries only the notice text, fixed at construction and returned unchanged, with no null or
 * empty check.
 */
package com.yy.mobile.plugin.main.events;

/**
 * A free-data (carrier traffic) error with the notice to show.
 */
public class FreeDataErrorEvent {
    private final String noticeTips;

    public FreeDataErrorEvent(String noticeTips) {
        this.noticeTips = noticeTips;
    }

    public String getNoticeTips() {
        return noticeTips;
    }
}
