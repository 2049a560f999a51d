/*
 * The map is kept as passed, not copied, so later changes by its owner show through. For an anchor
 * absent from the map, get returns null, not false.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/**
 * Answer to a batch follow-status query: the asking user's uid and, per anchor uid, whether that
 * user follows the anchor.
 */
public class QueryBookAnchorBatchEvent {
    private final long uid;
    private final Map<Long, Boolean> followMap;

    public QueryBookAnchorBatchEvent(long uid, Map<Long, Boolean> followMap) {
        this.uid = uid;
        this.followMap = followMap;
    }

    public long getUid() {
        return uid;
    }

    public Map<Long, Boolean> getFollowMap() {
        return followMap;
    }
}
