/*
 * Carries the signed-in uid, fixed at construction.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted by the host's sign-in when a user has logged in.
 */
public class LoginSucceedEvent {
    /**
     * Returned exactly as passed in; nothing rejects 0 or a negative value.
     */
    private final long uid;

    public LoginSucceedEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    /** The host's reserved field (unused: null). */
    public Object getReserved() {
        return null;
    }
}
