// Stand-in for the host's IM event: the server's answer whether a user is on the blacklist.
package com.yymobile.core.im.event;

public class BlackListEvent {
    private final int resultCode;
    private final long userId;
    private final boolean black;

    public BlackListEvent(int resultCode, long userId, boolean black) {
        this.resultCode = resultCode;
        this.userId = userId;
        this.black = black;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isBlack() {
        return black;
    }
}
