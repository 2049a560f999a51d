/*
 * Holds the ChannelUserInfo called kickInfo, fixed at construction and returned as the same
 * object.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.basechannel.ChannelUserInfo;

/**
 * The user is in the channel on another device too.
 */
public class DuplicateLoginEvent {
    private final ChannelUserInfo kickInfo;

    public DuplicateLoginEvent(ChannelUserInfo kickInfo) {
        this.kickInfo = kickInfo;
    }

    public ChannelUserInfo getKickInfo() {
        return kickInfo;
    }
}
