// Stand-in for the host's live media SDK event ChannelQuitErrorEvent.
package com.yy.mobile.sdkwrapper.yylive.event;

public class ChannelQuitErrorEvent {
}
