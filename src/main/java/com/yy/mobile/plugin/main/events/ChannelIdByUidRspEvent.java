/*
 * Holds one lookup answer in three final fields plus a handled flag that readers can set. Each
 * pair of getters reads the same field, so getResult and getResultCode, getCid and getChannelId,
 * and getShortCid and getRoomId always agree.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Answer to a channel-by-uid lookup: result 0 on success, the channel's id and its short number
 * (the room id, 0 when it has none). Its readers call these under two sets of names.
 */
public class ChannelIdByUidRspEvent {
    private final int result;
    private final long cid;
    private final long shortCid;
    /**
     * The only mutable state. It starts false and markHandled sets it true; nothing clears it, so
     * once one reader marks it, every later reader sees true.
     */
    private boolean handled;

    public ChannelIdByUidRspEvent(int result, long cid, long shortCid) {
        this.result = result;
        this.cid = cid;
        this.shortCid = shortCid;
    }

    public int getResult() {
        return result;
    }

    public int getResultCode() {
        return result;
    }

    public long getCid() {
        return cid;
    }

    public long getChannelId() {
        return cid;
    }

    public long getShortCid() {
        return shortCid;
    }

    public long getRoomId() {
        return shortCid;
    }

    public void markHandled() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }
}
