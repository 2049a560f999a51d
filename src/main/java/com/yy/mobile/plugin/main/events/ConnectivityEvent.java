/*
 * Holds one network transition as two ConnectivityState values fixed at construction. Because it
 * has both states, a reader can act on the change itself, e.g. react only when the state now
 * differs from the one before, rather than on the new state alone. Neither value is checked for
 * null.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.utils.IConnectivityCore;

/**
 * Posted by the host when the network state changes: the state before and the state now.
 */
public class ConnectivityEvent {
    private final IConnectivityCore.ConnectivityState previousState;
    private final IConnectivityCore.ConnectivityState currentState;

    public ConnectivityEvent(IConnectivityCore.ConnectivityState previousState,
                             IConnectivityCore.ConnectivityState currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    public IConnectivityCore.ConnectivityState getPreviousState() {
        return previousState;
    }

    public IConnectivityCore.ConnectivityState getCurrentState() {
        return currentState;
    }
}
