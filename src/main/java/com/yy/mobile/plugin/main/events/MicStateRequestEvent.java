/*
 * Carries only the ChannelInfo named in the request, fixed at construction and returned as the
 * same object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/**
 * Someone asks for the mic state of the channel to be pushed again.
 */
public class MicStateRequestEvent {
    private final ChannelInfo channelInfo;

    public MicStateRequestEvent(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
