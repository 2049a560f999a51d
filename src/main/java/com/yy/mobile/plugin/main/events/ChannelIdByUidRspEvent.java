package com.yy.mobile.plugin.main.events;

/**
 * Answer to a channel-by-uid lookup: result 0 on success, the channel's id and its short number
 * (0 when it has none).
 */
public class ChannelIdByUidRspEvent {
    private final int result;
    private final long cid;
    private final long shortCid;

    public ChannelIdByUidRspEvent(int result, long cid, long shortCid) {
        this.result = result;
        this.cid = cid;
        this.shortCid = shortCid;
    }

    public int getResult() {
        return result;
    }

    public long getCid() {
        return cid;
    }

    public long getShortCid() {
        return shortCid;
    }
}
