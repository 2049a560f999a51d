/*
 * Holds one CoreError fixed at construction; readers test getError() against null to tell success
 * from failure.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/**
 * The result of a channel request; error is null on success.
 */
public class ChannelResultEvent {
    private final CoreError error;

    public ChannelResultEvent(CoreError error) {
        this.error = error;
    }

    public CoreError getError() {
        return error;
    }
}
