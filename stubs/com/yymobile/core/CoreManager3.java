// Stand-in for the host app's core registry: returns the implementation registered for an
// interface, or null. The host's services start with their logging stand-ins.
package com.yymobile.core;

import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.mobilelive.LoggingLiveReplayModule;
import com.yymobile.core.statistic.LoggingStatisticCore;
import com.yymobile.core.statistic.StatisticCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreManager3 {
    private static final Map<Class<?>, Object> CORES = new ConcurrentHashMap<>();

    static {
        registerCore(StatisticCore.class, new LoggingStatisticCore());
        registerCore(LiveReplayModule.class, new LoggingLiveReplayModule());
        registerCore(com.yy.mobile.ui.utils.rest.base.ApiListRegistry.class, new com.yy.mobile.ui.utils.rest.base.ApiListRegistry());
        registerCore(com.yy.mobile.ui.dialog.DialogLinkManagerCore.class, new com.yy.mobile.ui.dialog.DialogLinkManagerCore());
        registerCore(com.yymobile.core.user.UserCore.class, new com.yymobile.core.user.UserCore());
        registerCore(com.yymobile.core.channel.micinfo.MicInfoCore.class, new com.yymobile.core.channel.micinfo.MicInfoCore());
        registerCore(com.yymobile.core.live.LiveCore.LiveUidsCore.class, new com.yymobile.core.live.LiveCore.LiveUidsCore());
        registerCore(com.yymobile.core.reportdeviceinfo.DeviceInfoCore.class, new com.yymobile.core.reportdeviceinfo.DeviceInfoCore());
        registerCore(com.yymobile.core.setting.SettingCacheService.class, new com.yymobile.core.setting.SettingCacheService());
        com.yymobile.core.channel.ChannelCore channelCore = new com.yymobile.core.channel.ChannelCore();
        registerCore(com.yymobile.core.channel.ChannelCore.class, channelCore);
        registerCore(com.yymobile.core.basechannel.BaseChannelService.class, channelCore);
        registerCore(com.yymobile.core.media.MediaCore.class, new com.yymobile.core.media.MediaCore());
        registerCore(com.yymobile.core.shake.ShakeService.class, new com.yymobile.core.shake.ShakeService());
        registerCore(com.yymobile.core.share.ShareCore.class, new com.yymobile.core.share.LoggingShareCore());
        registerCore(com.yymobile.core.webview.WebViewCore.class, new com.yymobile.core.webview.WebViewCore());
        registerCore(com.yymobile.core.webbus.WebBusCore.class, new com.yymobile.core.webbus.WebBusCore());
        registerCore(com.yymobile.core.subscribe.SubscribeCore.class, new com.yymobile.core.subscribe.SubscribeCore());
        registerCore(com.yymobile.core.profile.AnchorProfileService.class, new com.yymobile.core.profile.AnchorProfileService());
    }

    public static <T> void registerCore(Class<T> type, T core) {
        CORES.put(type, core);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCore(Class<T> type) {
        return (T) CORES.get(type);
    }

    public static com.yymobile.core.channel.ChannelCore getChannelCore() {
        return getCore(com.yymobile.core.channel.ChannelCore.class);
    }

    public static com.yymobile.core.media.MediaCore getMediaCore() {
        return getCore(com.yymobile.core.media.MediaCore.class);
    }

    public static <T> T getService(Class<T> type) {
        return getCore(type);
    }
}
