// Stand-in for the partner app's page routes: logs and records each route URL it is handed (the
// partner app is not here, so nothing opens).
package com.unionyy.mobile.meipai.api;

import android.content.Context;

import com.yy.mobile.util.log.Logger;

public class LoggingYY2MPGoTo implements YY2MPGoToLiveRoom, YY2MPGoToPersonalCenter {
    public String lastLiveRoomUrl;
    public String lastPersonalCenterUrl;

    @Override
    public void jumpToLiveRoom(String url, Context context) {
        Logger.info("YY2MPGoToLiveRoom", "jumpToLiveRoom " + url);
        lastLiveRoomUrl = url;
    }

    @Override
    public void jumpToPersonalCenter(Context context, String url) {
        Logger.info("YY2MPGoToPersonalCenter", "jumpToPersonalCenter " + url);
        lastPersonalCenterUrl = url;
    }
}
