/*
 * Holds one int state code set at construction; its meaning comes from the host, not from this
 * class.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted when the sign-in state changes (the host's state code).
 */
public class LoginStateChangeEvent {
    private final int state;

    public LoginStateChangeEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
