/*
 * Relays channel error events to the enclosing module's listener as an "errorInfo" notification,
 * built by buildResponse with code 1 and the error's message.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.plugin.main.events.ChannelErrorEvent;
import com.yymobile.core.CoreError;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class ChannelModule$5 implements Consumer<ChannelErrorEvent> {
    final /* synthetic */ ChannelModule outer;

    ChannelModule$5(ChannelModule outer) {
        this.outer = outer;
    }

    public final void accept(ChannelErrorEvent event) throws Exception {
        // Nothing is sent when the event carries no error or no listener is attached.
        if (event.getError() != null && outer.listener != null) {
            CoreError error = event.getError();
            JSONObject data = outer.buildResponse(1, error.message);
            outer.listener.notify("errorInfo", data);
        }
    }

}
