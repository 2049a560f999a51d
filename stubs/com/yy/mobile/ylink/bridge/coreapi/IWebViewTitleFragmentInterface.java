// Stand-in for the host's ylink bridge: what a bridged web title fragment offers (WebviewCommonTitleFragment implements it).
package com.yy.mobile.ylink.bridge.coreapi;

public interface IWebViewTitleFragmentInterface {
}
