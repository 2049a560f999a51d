/*
 * Converts each MaiXuChangedEvent into a "maiXuChanged" notification for the enclosing module's
 * listener, carrying the event's uid list.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.plugin.main.events.MaiXuChangedEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChannelModule$8 implements Consumer<MaiXuChangedEvent> {
    final /* synthetic */ ChannelModule outer;

    ChannelModule$8(ChannelModule outer) {
        this.outer = outer;
    }

    public final void accept(MaiXuChangedEvent event) throws Exception {
        List<Long> uidList;
        // Nothing is sent when no listener is attached or the event has no uid list, but an empty
        // list still sends an empty array.
        if (outer.listener != null && (uidList = event.getUidList()) != null) {
            JSONArray array = new JSONArray();
            for (Long uid : uidList) {
                JSONObject json = new JSONObject();
                // Uids are sent as strings, so uid 12345 becomes {"uid":"12345"}, and the entries
                // keep the event's list order.
                json.put("uid", String.valueOf(uid));
                array.put(json);
            }
            JSONObject forSend = new JSONObject();
            forSend.put("uidlist", array);
            outer.listener.notify("maiXuChanged", forSend);
        }
    }

}
