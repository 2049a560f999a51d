// Stand-in for the host app's channel core (live SDK): logs what it is asked and answers "not in a
// channel": no current channel, no mic queue, mic time 0.
package com.yymobile.core.channel;

import com.yy.mobile.util.log.Logger;
import com.yymobile.core.basechannel.BaseChannelService;
import com.yymobile.core.basechannel.ChannelUserInfo;

public class ChannelCore implements BaseChannelService {
    private static final String TAG = "ChannelCore";

    public ChannelInfo getCurrentChannelInfo() {
        return null;
    }

    public void joinChannel(long sid, long subSid, String extra, Object params) {
        Logger.info(TAG, "joinChannel sid=%d subSid=%d: not in a channel here", sid, subSid);
    }

    @Override
    public void leaveChannel() {
        Logger.info(TAG, "leaveChannel");
    }

    public void requestMaixu() {
        Logger.info(TAG, "requestMaixu");
    }

    public void kickUser(long sid, long uid, ChannelUserInfo info, String reason, Object callback) {
        Logger.info(TAG, "kickUser sid=%d uid=%d reason=%s", sid, uid, reason);
    }

    public long getMicStateTime() {
        return 0;
    }

    public long getMaixuUid() {
        return 0;
    }

    public boolean isMaixuLocked() {
        return false;
    }
}
