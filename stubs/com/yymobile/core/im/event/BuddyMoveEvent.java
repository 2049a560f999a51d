// Stand-in for the host's IM event: the server's answer to moving a buddy (e.g. to the blacklist);
// its readers ask for the uid and the result code under two names each.
package com.yymobile.core.im.event;

public class BuddyMoveEvent {
    private final long userId;
    private final int statusCode;

    public BuddyMoveEvent(long userId, int statusCode) {
        this.userId = userId;
        this.statusCode = statusCode;
    }

    public long getUserId() {
        return userId;
    }

    public long getBuddyId() {
        return userId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getResCode() {
        return statusCode;
    }
}
