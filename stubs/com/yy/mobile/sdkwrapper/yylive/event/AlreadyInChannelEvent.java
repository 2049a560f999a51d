// Stand-in for the host's live media SDK event AlreadyInChannelEvent.
package com.yy.mobile.sdkwrapper.yylive.event;

public class AlreadyInChannelEvent {
}
