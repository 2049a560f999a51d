// Stand-in for the host's channel SDK: a channel's ids, name and logo.
package com.yymobile.core.channel;

public class ChannelInfo {
    public long topSid;
    public long subSid;
    public String channelName;
    public String channelLogo;
}
