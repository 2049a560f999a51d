/*
 * Pairs the channel with a mic time; both are set once and read back unchanged.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/**
 * The mic queue state changed: the first speaker's mic time.
 */
public class MaiXuStateEvent {
    private final ChannelInfo channelInfo;
    /**
     * A long with no range check, so 0 or a negative value passes through as given.
     */
    private final long micTime;

    public MaiXuStateEvent(ChannelInfo channelInfo, long micTime) {
        this.channelInfo = channelInfo;
        this.micTime = micTime;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public long getMicTime() {
        return micTime;
    }
}
