// Stand-in for the host app's UI event: the "still in a channel" bar was shown or hidden.
package com.yy.mobile.event.ui;

public class ChannelLivingEvent {
    public final boolean visible;
    public final boolean flag;

    public ChannelLivingEvent(boolean visible, boolean flag) {
        this.visible = visible;
        this.flag = flag;
    }
}
