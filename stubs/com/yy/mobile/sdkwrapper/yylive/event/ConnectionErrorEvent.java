// Stand-in for the host's live media SDK event ConnectionErrorEvent.
package com.yy.mobile.sdkwrapper.yylive.event;

public class ConnectionErrorEvent {
}
