// Stand-in for the host IM's event: a buddy was moved (e.g. to the black list), with the server's result code.
package com.yymobile.core.im.event;

public class BuddyMoveEvent {
    private final long buddyId;
    private final int resCode;

    public BuddyMoveEvent(long buddyId, int resCode) {
        this.buddyId = buddyId;
        this.resCode = resCode;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public int getResCode() {
        return resCode;
    }
}
