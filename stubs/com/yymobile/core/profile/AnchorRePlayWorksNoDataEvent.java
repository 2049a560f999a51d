// Stand-in for the host's anchor profile service: an anchor has no replays (or none came).
package com.yymobile.core.profile;

public class AnchorRePlayWorksNoDataEvent {
    private final long anchorUid;

    public AnchorRePlayWorksNoDataEvent(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public long getAnchorUid() {
        return anchorUid;
    }
}
