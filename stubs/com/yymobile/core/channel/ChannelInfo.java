// Stand-in for the host app's channel model: top and sub channel ids, mic disabled.
package com.yymobile.core.channel;

public class ChannelInfo {
    public long topSid;
    public long subSid;
    public boolean isDisableMic;
}
