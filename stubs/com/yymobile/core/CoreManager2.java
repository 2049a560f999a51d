// Stand-in for the host's core registry (second name of CoreManager3's registry).
package com.yymobile.core;

import android.util.Log;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;

import java.util.HashMap;

public class CoreManager2 {
    public static <T> T getCore(Class<T> type) {
        return CoreManager3.getCore(type);
    }

    // The host's channel (live room) service as CoreManager2.getInstance() offers it: the
    // registered channel service's state.
    private static final CoreManager2 INSTANCE = new CoreManager2();

    public static CoreManager2 getInstance() {
        return INSTANCE;
    }

    public ChannelState getChannelState() {
        return getChannelLinkCore().getChannelState();
    }

    public ChannelInfo getChannelInfo() {
        return getChannelLinkCore().getCurrentChannelInfo();
    }

    public long getCurrentUserId() {
        return LoginUtil.getUid();
    }

    public HashMap<String, String> getJoinExtras() {
        return new HashMap<>();
    }

    public void joinChannel(long topSid, long subSid, long uid, HashMap<String, String> extras) {
        Log.i("CoreManager2", "joinChannel uid=" + uid + " extras=" + extras);
        getChannelLinkCore().joinChannel(topSid, subSid);
    }

    public void leaveChannel() {
        getChannelLinkCore().leaveChannel();
    }

    public static final String CACHE_DIR = "cache";

    public static com.yymobile.core.basechannel.BaseChannelService getChannelLinkCore() {
        return CoreManager3.getCore(com.yymobile.core.basechannel.BaseChannelService.class);
    }

    public static com.yymobile.core.user.UserCore getUserCore() {
        return CoreManager3.getCore(com.yymobile.core.user.UserCore.class);
    }

    /** Binds a client's events (AbstractBaseCore / EventCompat) while it is registered. */
    public static void registerClient(Object client) {
        if (client instanceof com.yymobile.core.AbstractBaseCore) {
            ((com.yymobile.core.AbstractBaseCore) client).onEventBind();
        } else if (client instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) client).onEventBind();
        }
    }

    public static void unregisterClient(Object client) {
        if (client instanceof com.yymobile.core.AbstractBaseCore) {
            ((com.yymobile.core.AbstractBaseCore) client).onEventUnBind();
        } else if (client instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) client).onEventUnBind();
        }
    }

    public static <T> T getCoreImpl(Class<T> type) {
        return CoreManager3.getCore(type);
    }
}
