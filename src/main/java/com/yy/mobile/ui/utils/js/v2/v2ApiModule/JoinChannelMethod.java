/*
 * Handles the joinChannel call from a web page, rejoining the channel that quitChannel saved in
 * dataModule.cache. It acts only when the user is in no channel and the cache holds both topSid
 * and subSid. The join itself is posted to dataModule.mainHandler and clears the cache afterwards.
 * The page always gets a ResultData reply at once, whether or not a join was scheduled.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.CoreManager2;

import org.json.JSONObject;

final class JoinChannelMethod implements IApiModule.IApiMethod {
    final DataModule dataModule;

    JoinChannelMethod(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final String methodName() {
        return "joinChannel";
    }

    @Override
    public final String invoke(String jsonData, IApiModule.JsCallback jsCallback, Context webViewContext) {
        ResultData resultData = new ResultData();
        try {
            // JSON is parsed only inside this condition, so malformed input causes code -1 only
            // when a saved channel exists and the user is out of channel.
            if (CoreManager2.getChannelCore().getChannelState() == ChannelState.No_Channel && dataModule.cache != null && !dataModule.cache.isEmpty()) {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (!jsonObject.isNull("from")) {
                    jsonObject.getString("from");
                }
                // Both sids and a handler are required; with a partial cache nothing is posted,
                // but the reply is still sent.
                if (dataModule.cache.containsKey("topSid") && dataModule.cache.containsKey("subSid") && dataModule.mainHandler != null) {
                    dataModule.mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            // The cache is read when the runnable runs, not when it is posted.
                            String topSid = dataModule.cache.get("topSid");
                            String subSid = dataModule.cache.get("subSid");
                            // If no templateId was saved, the channel core's current template id
                            // is used.
                            String templateId = (dataModule.cache.containsKey("templateId")) ? dataModule.cache.get("templateId") : CoreManager2.getChannelCore().getTemplateId();
                            CoreManager2.getChannelCore().joinChannel(StringUtils2.safeParseLong(topSid), StringUtils2.safeParseLong(subSid), templateId, null);
                            // Clearing the cache means a second joinChannel does nothing until
                            // quitChannel saves a channel again.
                            dataModule.cache.clear();
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger.error("DataModule", "joinChannel invoke fail");
            resultData.code = -1;
        }
        // This reply reports only whether an exception occurred, not whether the channel was
        // joined.
        if (jsCallback != null) {
            jsCallback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }
}
