// Stand-in for the host's ylink bridge: the API the plug-in implements for the host (ProgramInfoApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public abstract class ProgramInfoApi extends BaseApi {
    public abstract void showProfileActivity(Context ctx, long uid, int liveId, boolean isMobileUser);

    public abstract void showPushSettingActivity(Context context);

    public abstract void getAnchorNickNameByIM(long topSid);
}
