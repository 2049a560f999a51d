/*
 * Holds the local mic snapshot for a channel in three final fields set by the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

/**
 * The local mic state: muted or not, and the mic time.
 */
public class MicStateEvent {
    private final ChannelInfo channelInfo;
    /**
     * True when the local mic is muted; read it together with micTime from the same event, since
     * both are set in one constructor call.
     */
    private final boolean micMuted;
    private final long micTime;

    public MicStateEvent(ChannelInfo channelInfo, boolean micMuted, long micTime) {
        this.channelInfo = channelInfo;
        this.micMuted = micMuted;
        this.micTime = micTime;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public long getMicTime() {
        return micTime;
    }
}
