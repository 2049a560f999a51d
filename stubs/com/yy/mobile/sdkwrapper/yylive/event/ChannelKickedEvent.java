// Stand-in for the host's live media SDK event: kicked out of a top channel.
package com.yy.mobile.sdkwrapper.yylive.event;

public class ChannelKickedEvent {
    private final long topSid;

    public ChannelKickedEvent(long topSid) {
        this.topSid = topSid;
    }

    public long getTopSid() {
        return topSid;
    }
}
