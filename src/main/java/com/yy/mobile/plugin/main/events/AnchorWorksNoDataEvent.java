/*
 * Holds only the anchor id, fixed at construction, so readers can ignore events meant for other
 * anchors.
 */
package com.yy.mobile.plugin.main.events;

/** An anchor has no works. */
public class AnchorWorksNoDataEvent {
    private final long anchorId;

    public AnchorWorksNoDataEvent(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() { return anchorId; }
}
