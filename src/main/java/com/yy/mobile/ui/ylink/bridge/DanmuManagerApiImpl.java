/*
 * Supplies no danmu manager: createDanmumManager returns null, which callers must accept.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ui.basicchanneltemplate.component.IDanmuManager;
import com.yy.mobile.ylink.bridge.coreapi.IMobileLiveDanmuManagerApi;

public class DanmuManagerApiImpl extends IMobileLiveDanmuManagerApi {
    @Override
    public IDanmuManager createDanmumManager() {
        return null;
    }
}
