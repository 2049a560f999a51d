// Stand-in for the host's channel service (live SDK side): not in a channel until a join is asked
// (then the channel's ids are kept); empty mic queue; it logs what it is asked.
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

    private ChannelInfo channelInfo;

    public ChannelInfo getCurrentChannelInfo() {
        return channelInfo;
    }

    public void joinChannel(long topSid, long subSid) {
        Log.i("BaseChannelService", "joinChannel " + topSid + "/" + subSid);
        channelInfo = new ChannelInfo();
        channelInfo.topSid = topSid;
        channelInfo.subSid = subSid;
        channelState = ChannelState.In_Channel;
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
        channelInfo = null;
    }

    public void joinChannel(long topSid, long subSid, String templateId, Object extras) {
        joinChannel(topSid, subSid);
    }

    /** The channel's sug token: none when not in a channel. */
    public String getSugToken() {
        android.util.Log.i("BaseChannelService", "getSugToken: not in a channel");
        return "";
    }

    /** Not in a live room here. */
    public boolean isLiveRoom() {
        return false;
    }

    public long getLiveAnchorUid() {
        return 0;
    }

    public long getCurrentTopMicUid() {
        return getTopMicId();
    }
}
