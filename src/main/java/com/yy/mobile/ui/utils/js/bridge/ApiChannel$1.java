/*
 * Handles a JavaScript request to leave the current channel. The work is posted to the activity's
 * UI thread, and leaveChannel runs only when CoreManager2 reports In_Channel, so a call made
 * outside a channel does nothing. arg2 is never used, so the page gets no reply.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;

import com.yymobile.core.CoreManager2;
import com.yymobile.core.channel.ChannelState;

final class ApiChannel$1 implements JsBridgeHandler {

    final ApiChannel channel;
    final Activity activity;
    ApiChannel$1(ApiChannel channel,Activity activity){
        this.channel = channel;
        this.activity = activity;
    }



    @Override
    public final void handle(Object arg,
            JsBridgeCallback arg2) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                if (CoreManager2.getInstance().getChannelState() == ChannelState.In_Channel) {
                    CoreManager2.getInstance().leaveChannel();
                }

            }
        });
    }
}
