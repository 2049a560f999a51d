/*
 * Answers basic bridge queries from host-side state. Channel and mic data come from core lookups,
 * and share and web-page URLs come from constants. Live state is written into a static holder
 * field. The popup component is offered both as a new instance and as its class, so callers can
 * create it either way.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.live.basic.LiveComponentDataHolder;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.channeltemplate.template.mobilelive.component.JsSupporttedPopupComponent;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.ReportUrls;
import com.yymobile.core.channel.micinfo.MicInfoCore;
import com.yymobile.core.mobilelive.MobileLiveRoomCore;

public class BasicFunctionApiImpl extends BasicFunctionApi {

    @Override
    public void toMyChatActivity(Activity activity, boolean type, long uid, long topId) {
        AppNavigation.toMyChatActivity(activity, type, uid, topId);
    }

    @Override
    public String getShareUrl() {
        return HttpServiceIds.SHARE_URL;
    }

    @Override
    public long getCurrentTopMicId() {
        return CoreManager2.getChannelCore().getCurrentTopMicId();
    }

    @Override
    public String getNickName() {
        // Requires the mic core and its current top-mic info to be present, because the chain
        // dereferences both before reading nickName.
        return CoreManager.getCore(MicInfoCore.class).getCurrentTopMicInfo().nickName;
    }

    @Override
    public String getMobileLiveInfoPid() {
        // Returns an empty string when no live room core is registered; otherwise it reads
        // programId from that core's current live info.
        if (CoreManager2.getCore(MobileLiveRoomCore.class) != null)
            return CoreManager2.getCore(MobileLiveRoomCore.class).getLiveInfo().programId;
        else
            return "";
    }

    @Override
    public void navToLiveRoomManage(Activity activity, long topSid, long subSid) {
        // Built by concatenation: topSid 100 and subSid 200 give the manage URL followed by
        // ?sid=100&ssid=200. The settings page uses the same request code and flags.
        String url = ReportUrls.LIVE_ROOM_MANAGE_URL + "?sid=" + topSid + "&ssid=" + subSid;
        AppNavigation.openWebViewForResult(activity, url, 7100, 1, 0);

    }

    @Override
    public void navToLiveRoomSetting(Activity activity, long topSid, long subSid) {
        String url = ReportUrls.LIVE_ROOM_SETTING_URL + "?sid=" + topSid + "&ssid=" + subSid;
        AppNavigation.openWebViewForResult(activity, url, 7100, 1, 0);
    }

    @Override
    public void setIsInLiveComponentDataHolder(boolean isInLive) {
        LiveComponentDataHolder.isInLive = isInLive;
    }

    @Override
    public BasePopupComponent getJsSupporttedComponentInstance() {
        return new JsSupporttedPopupComponent();
    }

    @Override
    public Class getJsSupporttedComponentClass() {
        return JsSupporttedPopupComponent.class;
    }
}
