/*
 * Serves program-info bridge calls: opening a user profile, dispatching an anchor-nickname request
 * into the store, and an empty push-settings hook.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.content.Context;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.im.request.AnchorNickNameRequest;
import com.yymobile.core.mobilelive.MobileLiveRoomCore;

public class ProgramInfoApiImpl extends ProgramInfoApi {
    private static final String PROGRAM_TAG = "ProgramInfoApiImpl";

    @Override
    public void showProfileActivity(Context ctx, long uid, int liveId, boolean isMobileUser) {
        // Mobile users are shown through the live room core's own profile together with liveId,
        // and nothing happens if that core is missing. Other users open the generic user view,
        // where liveId is not used.
        if (isMobileUser) {
            if (CoreManager2.getCore(MobileLiveRoomCore.class) != null) {
                CoreManager2.getCore(MobileLiveRoomCore.class).showProfile(uid, liveId);
            }
        } else {
            AppNavigation.toUserView(ctx, uid);
        }
    }

    @Override
    public void showPushSettingActivity(Context context) {
    }

    @Override
    public void getAnchorNickNameByIM(long topSid) {
        if (Logger.isDebuggable()) {
            Logger.debug(PROGRAM_TAG, "[ProgramInfoFragment] getAnchorNickNameByIM");
        }
        YYStore.INSTANCE.dispatch(new AnchorNickNameRequest(topSid));
    }
}
