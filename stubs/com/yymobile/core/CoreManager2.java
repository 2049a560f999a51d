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

    public static <T> T getCoreImpl(Class<T> type) {
        return CoreManager3.getCore(type);
    }

    public static com.yymobile.core.channel.ChannelCore getChannelCore() {
        return CoreManager3.getChannelCore();
    }

    public static com.yymobile.core.media.MediaCore getMediaCore() {
        return CoreManager3.getMediaCore();
    }

    /** Adds a client of the cores: one that binds its own events (EventCompat) is bound now. */
    public static void addClient(Object client) {
        if (client instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) client).onEventBind();
        }
    }

    /** Removes a client of the cores: one that binds its own events is unbound. */
    public static void removeClient(Object client) {
        if (client instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) client).onEventUnBind();
        }
    }

    // The host core as CoreManager2.getCore() gives it: told whether the test servers are in use.
    public static CoreManager2 getCore() {
        return INSTANCE;
    }

    private boolean testEnv;

    public void setTestEnv(boolean testEnv) {
        Log.i("CoreManager2", "setTestEnv " + testEnv);
        this.testEnv = testEnv;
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

    public static <T> T getService(Class<T> type) {
        return getCore(type);
    }

    /** The media SDK's decode settings (a plain stand-in). */
    public static com.yymobile.core.media.MediaDecodeCore getMediaDecodeCore() {
        return com.yymobile.core.media.MediaDecodeCore.INSTANCE;
    }

    public static <T> T getModule(Class<T> type) {
        return CoreManager3.getCore(type);
    }

    // Anchor state the host keeps for the person page: whether the anchor has a wiki entry, and
    // which anchor page is in front (it logs what it is told).
    private final java.util.Map<Long, Boolean> hasBaike = new java.util.concurrent.ConcurrentHashMap<>();

    public static CoreManager2 getHelper() {
        return INSTANCE;
    }

    public void setHasBaike(long anchorUid, boolean has) {
        hasBaike.put(anchorUid, has);
    }

    public boolean hasBaike(long anchorUid) {
        return Boolean.TRUE.equals(hasBaike.get(anchorUid));
    }

    public void updateAnchorState(long anchorUid, boolean first) {
        Log.i("CoreManager2", "updateAnchorState " + anchorUid + " first=" + first);
    }
}
