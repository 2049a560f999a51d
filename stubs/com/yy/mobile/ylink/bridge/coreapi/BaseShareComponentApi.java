// Stand-in for the host's ylink bridge: the API the plug-in implements for the host (ShareStatisticsApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseShareComponentApi extends BaseApi {
    public abstract void shareTypeStatic(String shareName, int shareId);

    public abstract void shareSuccessStatic(String shareName, int shareId);
}
