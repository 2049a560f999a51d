// Stand-in for the host's anchor profile service: a page of an anchor's replays arrived.
package com.yymobile.core.profile;

import java.util.List;

public class AnchorRePlayWorksSuccessEvent {
    private final List<AnchorWorkBase> works;
    private final boolean hasMore;

    public AnchorRePlayWorksSuccessEvent(List<AnchorWorkBase> works, boolean hasMore) {
        this.works = works;
        this.hasMore = hasMore;
    }

    public List<AnchorWorkBase> getWorks() {
        return works;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
