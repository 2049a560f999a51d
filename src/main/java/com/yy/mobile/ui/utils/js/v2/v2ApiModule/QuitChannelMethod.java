/*
 * Handles the quitChannel call from a web page while the user is in a channel. It saves the
 * current topSid, subSid and template id in dataModule.cache, so that joinChannel can return there
 * later. It then posts leaveChannel to dataModule.mainHandler. The page always receives a default
 * ResultData, both in the callback and in the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.CoreManager2;

final class QuitChannelMethod implements IApiModule.IApiMethod {
    final DataModule dataModule;

    QuitChannelMethod(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final String methodName() {
        return "quitChannel";
    }

    @Override
    public final String invoke(String jsonData, IApiModule.JsCallback jsCallback, Context webViewContext) {
        ResultData resultData = new ResultData();
        if (CoreManager2.getChannelCore().getChannelState() == ChannelState.In_Channel) {
            ChannelInfo channelInfo = CoreManager2.getChannelCore().getCurrentChannelInfo();
            // The ids are saved only when channel info and the cache both exist; otherwise a later
            // joinChannel finds nothing to rejoin.
            if (!(channelInfo == null || dataModule.cache == null)) {
                dataModule.cache.put("topSid", String.valueOf(channelInfo.topSid));
                dataModule.cache.put("subSid", String.valueOf(channelInfo.subSid));
                String templateId = CoreManager2.getChannelCore().getTemplateId();
                dataModule.cache.put("templateId", templateId);
            }
            // If mainHandler is null, the channel is saved but not left.
            if (dataModule.mainHandler != null) {
                dataModule.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        CoreManager2.getChannelCore().leaveChannel();
                    }
                });
            }
        }
        // The same default reply is sent even when the user was not in a channel.
        if (jsCallback != null) {
            jsCallback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
