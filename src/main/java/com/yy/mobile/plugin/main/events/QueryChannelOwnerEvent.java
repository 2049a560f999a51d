/*
 * Holds two final primitive longs. Carrying the channel id next to the owner lets a reader match
 * this answer to the channel it asked about.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Answer to a channel-owner query: the channel and its owner's uid.
 */
public class QueryChannelOwnerEvent {
    private final long channelId;
    private final long ownerUid;

    public QueryChannelOwnerEvent(long channelId, long ownerUid) {
        this.channelId = channelId;
        this.ownerUid = ownerUid;
    }

    public long getChannelId() {
        return channelId;
    }

    public long getOwnerUid() {
        return ownerUid;
    }
}
