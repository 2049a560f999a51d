// Stand-in for the host app's channel core (live SDK): the channel service's state; mic requests
// are logged; no mic queue, mic time 0.
package com.yymobile.core.channel;

import com.yy.mobile.util.log.Logger;
import com.yymobile.core.basechannel.BaseChannelService;
import com.yymobile.core.basechannel.ChannelUserInfo;

public class ChannelCore extends BaseChannelService {
    private static final String TAG = "ChannelCore";

    public void joinChannel(long sid, long subSid, String extra, Object params) {
        joinChannel(sid, subSid);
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

    private String templateId = "";

    /** The channel template of the current channel ("" when there is none). */
    public String getTemplateId() {
        return templateId;
    }

    public long getCurrentTopMicUid() {
        return getTopMicId();
    }

    public long getCurrentTopMicId() {
        return getTopMicId();
    }
}
