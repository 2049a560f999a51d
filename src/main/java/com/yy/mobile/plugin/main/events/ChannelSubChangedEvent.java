/*
 * Carries the ChannelInfo of the sub channel moved to, set once and returned as the same object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/**
 * The user moved to another sub channel.
 */
public class ChannelSubChangedEvent {
    private final ChannelInfo channelInfo;

    public ChannelSubChangedEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
