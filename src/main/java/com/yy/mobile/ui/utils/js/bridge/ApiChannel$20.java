/*
 * Receives the page's reply to the on-page-finished navigation request and forwards it as a
 * NavigationInfoEvent on PluginBus. Errors from the page are ignored.
 */
package com.yy.mobile.ui.utils.js.bridge;

import com.yy.mobile.plugin.main.events.NavigationInfoEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

final class ApiChannel$20 implements JsBridgeCallback {

    final ApiChannel channel;
    ApiChannel$20(ApiChannel channel){
        this.channel = channel;
    }



    @Override
    public final void sendError(String arg ,
            String arg2) {
    }

    @Override
    public final void sendResult(final  Object data) {
        // The work is posted to channel.mainHandler, so the event is sent on that handler's thread
        // rather than the caller's.
        channel.mainHandler.post(new Runnable() {

            @Override
            public final void run() {
                if (!Logger.isDisabled()) {
                    Logger.debug("ApiChannel", "devuser, SHARP_GIRLS_REQ_ON_PAGE_FINISHED data = " + data);
                }
                // Null data and an empty JSONObject mean the page has no navigation info, so
                // nothing is sent. Any other value, including non-JSON objects, is forwarded as it
                // is.
                if (data == null) {
                    return;
                }

                if (data instanceof JSONObject) {
                    JSONObject objJson = (JSONObject) data;
                    if (objJson.length() == 0) {
                        return;
                    }
                }

                ApiChannel.SharpGirlsInfo sharpGirlsInfo = new ApiChannel.SharpGirlsInfo();
                sharpGirlsInfo.type = ApiChannel.SharpGirlsInfo.Type.NAV_TITLE_INFO;
                sharpGirlsInfo.info = data;
                PluginBus.INSTANCE.get().sendEvent(new NavigationInfoEvent(sharpGirlsInfo));

            }
        });
    }
}
