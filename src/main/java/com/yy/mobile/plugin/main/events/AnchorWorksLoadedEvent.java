/*
 * Carries one page of works, fixed at construction, so a reader that pages through works can stop
 * asking once endFlag reads 1.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.AnchorWorkBase;

import java.util.List;

/** A page of an anchor's works: whose, the works, and the end flag (1 on the last page). */
public class AnchorWorksLoadedEvent {
    private final long anchorId;
    /**
     * Held as passed, not copied; nothing here rejects a null or empty list.
     */
    private final List<AnchorWorkBase> works;
    private final int endFlag;

    public AnchorWorksLoadedEvent(long anchorId, List<AnchorWorkBase> works, int endFlag) {
        this.anchorId = anchorId;
        this.works = works;
        this.endFlag = endFlag;
    }

    public long getAnchorId() { return anchorId; }
    public List<AnchorWorkBase> getWorks() { return works; }
    public int getEndFlag() { return endFlag; }
}
