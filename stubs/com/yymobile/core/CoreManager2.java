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

    // The host's event registration: a class that binds its own events binds them here.
    public static void register(Object target) {
        if (target instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) target).onEventBind();
        }
    }

    public static void unregister(Object target) {
        if (target instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) target).onEventUnBind();
        }
    }

    // The host's process end: the cores are told to stop (logged).
    public static void onTerminate() {
        Log.i("CoreManager2", "onTerminate");
    }

    public static void terminate() {
        onTerminate();
    }

    public static com.yymobile.core.channel.ChannelCore getChannelCore() {
        return CoreManager3.getChannelCore();
    }

    // The host's client registration: a client that binds its own events binds them here.
    public static void addClient(Object client) {
        register(client);
    }

    public static void removeClient(Object client) {
        unregister(client);
    }
}
