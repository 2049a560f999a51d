// Stand-in for the host app's channel model: the channel's ids, name, logo and mic switch.
package com.yymobile.core.channel;

public class ChannelInfo {
    public long topSid;
    public long subSid;
    public long topASid;
    public String channelName;
    public String channelLogo;
    public boolean isDisableMic;
}
