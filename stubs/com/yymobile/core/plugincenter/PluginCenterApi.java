// Stand-in for the host's plugin centre API (through CoreApiManager): whether the user may close a PK.
package com.yymobile.core.plugincenter;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class PluginCenterApi extends BaseApi {
    public abstract boolean hasPkCloseRight();
}
