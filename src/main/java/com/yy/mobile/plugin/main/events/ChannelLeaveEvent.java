package com.yy.mobile.plugin.main.events;

/**
 * Posted when the user left the channel from the "still in a channel" bar.
 */
public class ChannelLeaveEvent {
}
