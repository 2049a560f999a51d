// Stand-in for the host's ylink bridge: listens to a bridged web view's events.
package com.yy.mobile.ylink.bridge.coreapi;

public interface IWebViewEventListener {
}
