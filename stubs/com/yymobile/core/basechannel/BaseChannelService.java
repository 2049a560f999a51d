// Stand-in for the host app's channel service (the live SDK side).
package com.yymobile.core.basechannel;

public interface BaseChannelService {
    void leaveChannel();
}
