/*
 * The tag comes back exactly as it was passed, so a caller matches this failure to its own upload
 * by comparing tags.
 */
package com.yy.mobile.plugin.main.events;

/** A screenshot upload failed; callbackTag is the caller's own tag. */
public class ReportFailEvent {
    private final String callbackTag;

    public ReportFailEvent(String callbackTag) {
        this.callbackTag = callbackTag;
    }

    public String getCallbackTag() {
        return callbackTag;
    }
}
