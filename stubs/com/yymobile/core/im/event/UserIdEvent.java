// Stand-in for the host IM's event naming a user whose relation to the viewer changed (e.g. now a buddy).
package com.yymobile.core.im.event;

public class UserIdEvent {
    private final long uid;

    public UserIdEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
