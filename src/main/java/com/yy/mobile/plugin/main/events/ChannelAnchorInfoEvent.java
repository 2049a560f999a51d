/*
 * Wraps one AnchorLiveInfo given at construction; the getter returns that same object, which may
 * be null because nothing checks it.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.gson.AnchorLiveInfo;

/**
 * Posted when the anchor info asked for the current channel arrives.
 */
public class ChannelAnchorInfoEvent {
    private final AnchorLiveInfo anchorInfo;

    public ChannelAnchorInfoEvent(AnchorLiveInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public AnchorLiveInfo getAnchorInfo() {
        return anchorInfo;
    }
}
