// Stand-in for the host's ylink bridge: the base of the APIs the plug-in implements for the host.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseApi {
}
