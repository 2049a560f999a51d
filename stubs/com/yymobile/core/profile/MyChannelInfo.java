// Stand-in for the host's model of a user's own channel.
package com.yymobile.core.profile;

public class MyChannelInfo {
    public long topSid;
    public long subSid;
    public String name;
}
