// Stand-in for the host's share API (a ylink bridge API the host maps to LoggingShareApi).
package com.yy.mobile.share;

import android.app.Activity;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class ShareApi extends BaseApi {
    public abstract void showShare(Activity activity, ShareRequest request, BaseShareContentCustomizeCallback callback);

    public abstract String getSinaWeiboName();

    public abstract String getWechatMomentsName();

    public abstract String getWechatName();
}
