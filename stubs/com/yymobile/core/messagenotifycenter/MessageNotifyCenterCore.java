// Stand-in for the host's message centre: no messages; a count query is answered with 0 on the
// plug-in bus, after the call returns, as a reply from the network would come.
package com.yymobile.core.messagenotifycenter;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.plugin.main.events.QuerySingleMessageNotifyEvent;
import com.yy.mobile.util.log.Logger;

public class MessageNotifyCenterCore {
    public void querySingleStatusNum(final int classifyId) {
        Logger.info("MessageNotifyCenterCore", "querySingleStatusNum %d: no data", classifyId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventApi.getPluginBus("plugin_pluginunionmain").post(new QuerySingleMessageNotifyEvent(classifyId, 0, null));
            }
        });
    }
}
