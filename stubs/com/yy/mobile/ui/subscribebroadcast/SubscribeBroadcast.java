// Stand-in for the host's broadcast-subscription core.
package com.yy.mobile.ui.subscribebroadcast;

public interface SubscribeBroadcast {
}
