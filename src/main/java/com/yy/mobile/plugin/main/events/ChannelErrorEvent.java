/*
 * Pairs the error with the channel it happened in. Both are set once in the constructor and
 * returned as given, with no null checks, so readers must allow for either being null.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.channel.ChannelInfo;

/**
 * An error of the channel the user is in.
 */
public class ChannelErrorEvent {
    private final CoreError error;
    private final ChannelInfo channelInfo;

    public ChannelErrorEvent(CoreError error, ChannelInfo channelInfo) {
        this.error = error;
        this.channelInfo = channelInfo;
    }

    public CoreError getError() {
        return error;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
