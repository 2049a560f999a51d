// Stand-in for the host's ylink bridge: the API the plug-in implements for the host (BasicFunctionApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;

public abstract class BasicFunctionApi extends BaseApi {
    public abstract void toMyChatActivity(Activity activity, boolean type, long uid, long topId);

    public abstract String getShareUrl();

    public abstract long getCurrentTopMicId();

    public abstract String getNickName();

    public abstract String getMobileLiveInfoPid();

    public abstract void navToLiveRoomManage(Activity activity, long topSid, long subSid);

    public abstract void navToLiveRoomSetting(Activity activity, long topSid, long subSid);

    public abstract void setIsInLiveComponentDataHolder(boolean isInLive);

    public abstract BasePopupComponent getJsSupporttedComponentInstance();

    public abstract Class getJsSupporttedComponentClass();
}
