/*
 * Wraps the ChannelInfo of the new channel, set once; the getter returns the same object, with no
 * copy or null check.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/**
 * The current channel changed (another top or sub channel).
 */
public class ChannelInfoChangedEvent {
    private final ChannelInfo channelInfo;

    public ChannelInfoChangedEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
