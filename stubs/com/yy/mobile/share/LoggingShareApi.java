// Stand-in for the host's share API implementation: no platform is reached here; it records and
// logs the share request it is handed.
package com.yy.mobile.share;

import android.app.Activity;

import com.yy.mobile.util.log.Logger;

public class LoggingShareApi extends ShareApi {
    public ShareRequest lastRequest;

    @Override
    public void showShare(Activity activity, ShareRequest request, BaseShareContentCustomizeCallback callback) {
        Logger.info("ShareApi", "showShare " + request.title + " " + request.url + ": not shared");
        lastRequest = request;
    }

    @Override
    public String getSinaWeiboName() {
        return "SinaWeibo";
    }

    @Override
    public String getWechatMomentsName() {
        return "WechatMoments";
    }

    @Override
    public String getWechatName() {
        return "Wechat";
    }
}
