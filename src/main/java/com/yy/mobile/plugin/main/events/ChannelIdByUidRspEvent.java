package com.yy.mobile.plugin.main.events;

/** Answer to a channel-by-uid query: result code (0 ok), the room id and the channel id. */
public class ChannelIdByUidRspEvent {
    private final int result;
    private final long roomId;
    private final long channelId;
    private boolean handled;

    public ChannelIdByUidRspEvent(int result, long roomId, long channelId) {
        this.result = result;
        this.roomId = roomId;
        this.channelId = channelId;
    }

    public int getResult() { return result; }
    public int getResultCode() { return result; }
    public long getRoomId() { return roomId; }
    public long getChannelId() { return channelId; }
    public void markHandled() { handled = true; }
    public boolean isHandled() { return handled; }
}
