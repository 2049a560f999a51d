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
        registerCore(com.yymobile.core.download.DownloadCore.class, new com.yymobile.core.download.DownloadCore());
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

    // Further host services (logging stand-ins).
    static {
        registerCore(com.yymobile.core.redpacket.homereward.RedPacketHomeRewardCore.class, new com.yymobile.core.redpacket.homereward.RedPacketHomeRewardCore());
        registerCore(com.yymobile.core.profile.EntProfileCore.class, new com.yymobile.core.profile.EntProfileCore());
        registerCore(com.yy.mobile.ui.anchorInfoCard.uicore.AnchorInfoCardCore.class, new com.yy.mobile.ui.anchorInfoCard.uicore.AnchorInfoCardCore());
    }

    // The host's protocol (signal) service: logs each request it is asked to send (not connected).
    public static class ProtocolService {
        public Object lastSent;

        public void send(Object request) {
            lastSent = request;
            android.util.Log.i("ProtocolService", "send " + request + ": not connected");
        }
    }

    private static final ProtocolService PROTOCOL_SERVICE = new ProtocolService();

    public static ProtocolService getProtocolService() {
        return PROTOCOL_SERVICE;
    }

    static {
        registerCore(com.yymobile.core.subscribe.SubscribeCore.class, new com.yymobile.core.subscribe.SubscribeCore());
        registerCore(com.yymobile.core.sharpgirl.SharpGirlCore.class, new com.yymobile.core.sharpgirl.SharpGirlCore());
        registerCore(com.yymobile.core.adposmintor.AdPositionCore.class, new com.yymobile.core.adposmintor.AdPositionCore());
        registerCore(com.yymobile.core.livepush.LivePushCore.class, new com.yymobile.core.livepush.LivePushCore() { });
    }

    static {
        registerCore(com.yymobile.core.forebackground.ForegroundLifecycle.class, new com.yymobile.core.forebackground.ForegroundLifecycle());
        registerCore(com.yymobile.core.forebackground.ForebackgroundCore.class, new com.yymobile.core.forebackground.ForebackgroundCore());
        registerCore(com.yymobile.core.basicgunview.BasicGunViewCore.class, new com.yymobile.core.basicgunview.BasicGunViewCore());
        registerCore(com.yymobile.core.logupload.LogUploadCore.class, new com.yymobile.core.logupload.LogUploadCore());
        registerCore(com.yymobile.core.statistic.StatisticChannelCore.class, new com.yymobile.core.statistic.StatisticChannelCore());
        registerCore(com.yymobile.core.httphostconfig.HttpHostConfig.class, new com.yymobile.core.httphostconfig.HttpHostConfig());
        registerCore(com.yymobile.core.foundation.FoundationCoreA.class, new com.yymobile.core.foundation.FoundationCoreA());
        registerCore(com.yymobile.core.foundation.FoundationCoreB.class, new com.yymobile.core.foundation.FoundationCoreB());
    }

    // The host's services the JS "data" module asks, with their logging stand-ins.
    static {
        registerCore(com.yymobile.core.jscallmethod.JsCallMethodCore.class, new com.yymobile.core.jscallmethod.JsCallMethodCore());
        registerCore(com.yymobile.core.Proxy.CommandProxy.class, new com.yymobile.core.Proxy.CommandProxy());
        registerCore(com.yy.mobile.ui.turntable.core.TurntableCore.class, new com.yy.mobile.ui.turntable.core.TurntableCore());
        registerCore(com.yymobile.core.messagenotifycenter.MessageNotifyCenterCore.class, new com.yymobile.core.messagenotifycenter.MessageNotifyCenterCore());
        registerCore(com.yymobile.core.pay.IPayCore.class, new com.yymobile.core.pay.LoggingPayCore());
        registerCore(com.yymobile.core.tieba.Bs2UploadCore.class, new com.yymobile.core.tieba.Bs2UploadCore());
        registerCore(com.yymobile.core.webbus.WebBusCore.class, new com.yymobile.core.webbus.WebBusCore());
        registerCore(com.yymobile.core.subscribe.SubscribeCore.class, new com.yymobile.core.subscribe.SubscribeCore());
    }

    // The host's client registration: a client that binds its own events (EventCompat) is bound now.
    public static void register(Object client) {
        if (client instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) client).onEventBind();
        }
    }

    public static <T> T getService(Class<T> type) {
        return getCore(type);
    }

    public static void unregister(Object client) {
        if (client instanceof com.yy.android.sniper.api.event.EventCompat) {
            ((com.yy.android.sniper.api.event.EventCompat) client).onEventUnBind();
        }
    }

    // The page statistics, artist name, authentication and mobile live room services.
    static {
        registerCore(com.yymobile.core.statistic.FragmentStatisticService.class, new com.yymobile.core.statistic.FragmentStatisticService());
        registerCore(com.yymobile.core.artistname.ArtistNameCore.class, new com.yymobile.core.artistname.ArtistNameCore());
        registerCore(com.yymobile.core.authv.AuthCore.class, new com.yymobile.core.authv.AuthCore());
        registerCore(com.yymobile.core.mobilelive.MobileLiveRoomCore.class, new com.yymobile.core.mobilelive.MobileLiveRoomCore());
        // The user-moral service the safe centre's moral-score row refreshes.
        registerCore(com.yy.mobile.ui.chatemotion.uicore.ChatEmotionService.class, new com.yy.mobile.ui.chatemotion.uicore.ChatEmotionService());
    }

    public static <T> T getModule(Class<T> type) {
        return getCore(type);
    }

    // The same client registration under the names the JS handlers use.
    public static void addClient(Object client) {
        register(client);
    }

    public static void removeClient(Object client) {
        unregister(client);
    }

    // The channel the JS handlers ask about, and the billing service of the pay handlers.
    public static com.yymobile.core.basechannel.BaseChannelService getChannelLinkCore() {
        return getCore(com.yymobile.core.basechannel.BaseChannelService.class);
    }

    public static com.yymobile.core.basechannel.BaseChannelService getChannelService() {
        return getCore(com.yymobile.core.basechannel.BaseChannelService.class);
    }

    static {
        registerCore(com.yymobile.core.pay.PayService.class, new com.yymobile.core.pay.PayService());
    }

    // Partner billing, page routes and feedback (logging stand-ins).
    static {
        registerCore(com.unionyy.mobile.meipai.api.YY2MPRechargeAction.class, new com.unionyy.mobile.meipai.api.LoggingYY2MPRechargeAction());
        com.unionyy.mobile.meipai.api.LoggingYY2MPGoTo goTo = new com.unionyy.mobile.meipai.api.LoggingYY2MPGoTo();
        registerCore(com.unionyy.mobile.meipai.api.YY2MPGoToLiveRoom.class, goTo);
        registerCore(com.unionyy.mobile.meipai.api.YY2MPGoToPersonalCenter.class, goTo);
        registerCore(com.yymobile.core.setting.FeedbackCore.class, new com.yymobile.core.setting.LoggingFeedbackCore());
        registerCore(com.yymobile.core.anchortag.AnchorTagCore.class, new com.yymobile.core.anchortag.AnchorTagCore());
    }
}
