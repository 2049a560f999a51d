/*
 * Holds one ChannelInfo set in the constructor and returned as is; readers tell it from
 * ChannelInfoChangedEvent only by its type.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/**
 * New details of the current channel arrived.
 */
public class ChannelInfoUpdateEvent {
    private final ChannelInfo channelInfo;

    public ChannelInfoUpdateEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
