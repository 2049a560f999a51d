// Stand-in for the host's channel service: not in a channel (no channel info, empty mic queue);
// it logs what it is asked.
package com.yymobile.core.basechannel;

import android.util.Log;

import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BaseChannelService {
    private ChannelState channelState = ChannelState.No_Channel;

    public ChannelState getChannelState() {
        return channelState;
    }

    public ChannelInfo getCurrentChannelInfo() {
        return null;
    }

    public long getCurrentUid() {
        return 0;
    }

    public Map<String, String> getExtras() {
        return Collections.emptyMap();
    }

    public List<Long> getCurrentMicQueue() {
        return Collections.emptyList();
    }

    public long getTopMicId() {
        return 0;
    }

    public void leaveChannel() {
        Log.i("BaseChannelService", "leaveChannel");
        channelState = ChannelState.No_Channel;
    }
}
