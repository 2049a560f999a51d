// Stand-in for the host's live media SDK event KickedEvent.
package com.yy.mobile.sdkwrapper.yylive.event;

public class KickedEvent {
}
