// Stand-in for the host's model store: sets the app's channel in the store state.
package com.yy.mobile.model.store.action;

public class ChannelAction {
    public final String channel;

    public ChannelAction(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "ChannelAction(" + channel + ")";
    }
}
