/*
 * Forwards errors on channel result events through the enclosing module's sendEvent as
 * "errorInfo", built by buildResponse with code 1 and the error message.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.plugin.main.events.ChannelResultEvent;
import com.yymobile.core.CoreError;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class ChannelModule$7 implements Consumer<ChannelResultEvent> {
    final /* synthetic */ ChannelModule outer;

    ChannelModule$7(ChannelModule outer) {
        this.outer = outer;
    }

    public final void accept(ChannelResultEvent event) throws Exception {
        CoreError error = event.getError();
        // A result without an error, or with error code 19, produces no event.
        if (error != null && error.code != 19) {
            JSONObject data = outer.buildResponse(1, error.message);
            outer.sendEvent("errorInfo", data);
        }
    }

}
