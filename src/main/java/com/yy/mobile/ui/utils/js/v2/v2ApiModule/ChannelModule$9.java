/*
 * Watches channel info changes for the top channel and sub channel captured at creation. It
 * records the latest info on the enclosing module and tells the page whether it moved to another
 * sub channel or left the top channel.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.plugin.main.events.ChannelInfoChangedEvent;
import com.yymobile.core.channel.ChannelInfo;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class ChannelModule$9 implements Consumer<ChannelInfoChangedEvent> {
    final /* synthetic */ ChannelModule outer;
    final /* synthetic */ long topSid;
    final /* synthetic */ long subSid;

    ChannelModule$9(ChannelModule outer, long topSid, long subSid) {
        this.outer = outer;
        this.topSid = topSid;
        this.subSid = subSid;
    }

    public final void accept(ChannelInfoChangedEvent event) throws Exception {
        ChannelInfo channelInfo = event.getChannelInfo();
        if (channelInfo != null) {
            // The info is stored before the comparison, so the module holds it even when no event
            // follows.
            outer.currentChannel = channelInfo;
            //切换频道了
            if(channelInfo.topSid == topSid && channelInfo.subSid != subSid) {
                JSONObject data = new JSONObject();
                data.put("sid", String.valueOf(channelInfo.topSid));
                data.put("subsid", String.valueOf(channelInfo.subSid));
                outer.sendEvent("subChannelChanged", data);
            } else if(channelInfo.topSid != topSid){
                outer.sendEvent("errorInfo", outer.buildResponse(4, "进入了其他频道"));
            }
        }
    }
}
