// Stand-in for the host app's channel user info: the channel (sid) it belongs to.
package com.yymobile.core.basechannel;

public class ChannelUserInfo {
    private final long sid;

    public ChannelUserInfo(long sid) {
        this.sid = sid;
    }

    public long getSid() {
        return sid;
    }
}
