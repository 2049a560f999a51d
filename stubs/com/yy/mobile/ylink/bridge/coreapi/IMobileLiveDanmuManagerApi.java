// Stand-in for the host's ylink bridge: the danmu (barrage) manager API the plug-in implements (DanmuManagerApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

import com.yy.mobile.ui.basicchanneltemplate.component.IDanmuManager;

public abstract class IMobileLiveDanmuManagerApi extends BaseApi {
    public abstract IDanmuManager createDanmumManager();
}
