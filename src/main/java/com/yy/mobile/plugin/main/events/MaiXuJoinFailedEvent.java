/*
 * Carries only the ChannelInfo of the channel whose queue could not be joined, fixed at
 * construction and returned as the same object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/**
 * Joining the mic queue failed.
 */
public class MaiXuJoinFailedEvent {
    private final ChannelInfo channelInfo;

    public MaiXuJoinFailedEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
