// Stand-in for the host's home API: tells the home screen that the "still in a channel" bar was shown or hidden.
package com.yy.mobile.plugin.homeapi.action;

import android.view.View;

import com.yy.mobile.model.Action;

public class ChannelLivingVisibleAction implements Action<Object> {
    public final View view;
    public final boolean visible;
    public final int type;
    public final boolean flag;

    public ChannelLivingVisibleAction(View view, boolean visible, int type, boolean flag) {
        this.view = view;
        this.visible = visible;
        this.type = type;
        this.flag = flag;
    }
}
