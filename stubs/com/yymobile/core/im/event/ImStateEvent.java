// Stand-in for the host IM's event: the IM connection state changed.
package com.yymobile.core.im.event;

public class ImStateEvent {
    private final int state;

    public ImStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
