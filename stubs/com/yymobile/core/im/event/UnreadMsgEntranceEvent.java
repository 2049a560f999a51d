// Stand-in for the host's IM: the unread count of one home entrance.
package com.yymobile.core.im.event;

public class UnreadMsgEntranceEvent {
    private final int entranceId;
    private final int unreadCount;

    public UnreadMsgEntranceEvent(int entranceId, int unreadCount) {
        this.entranceId = entranceId;
        this.unreadCount = unreadCount;
    }

    public int getEntranceId() {
        return entranceId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
