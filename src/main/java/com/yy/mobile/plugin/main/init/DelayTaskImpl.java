/*
 * Acts as a single long-lived dispatcher between the host screen and the app's cores: the host
 * passes intents to handleEntry, and event-bus handlers react to login, logout, home lifecycle,
 * cover checks, noble expiry, anchor lists, red dots and notices. handleEntry switches first on
 * the intent action, then handleNavigation switches on the "ACTIVITY_KEY_NAVIGATION" extra. Each
 * branch hands the work to a core, the global store, a router or DelayShowManager, which keeps the
 * home badges and red dots. Event binding starts in the private constructor, so handlers are live
 * as soon as the class initialises. The state kept across calls is the living layout, the plugin
 * activation subscription and the two store processors that are released when home is destroyed.
 */
package com.yy.mobile.plugin.main.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.small.Small;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.model.EventSubscriber;
import com.yy.mobile.plugin.homeapi.action.HomeActionRequest;
import com.yy.mobile.plugin.homeapi.action.HomeActionResult;
import com.yy.mobile.plugin.homeapi.action.HomeEntranceRequest;
import com.yy.mobile.plugin.homeapi.model.ActivityStateEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.TaskAwardRedDotEvent;
import com.yy.mobile.plugin.main.events.CouponRedPointEvent;
import com.yy.mobile.plugin.main.events.NobleOverDueEvent;
import com.yy.mobile.plugin.main.events.FreeDataErrorEvent;
import com.yy.mobile.plugin.main.events.NoticeRequestEvent;
import com.yy.mobile.plugin.main.events.AnchorCoverCheckEvent;
import com.yy.mobile.plugin.main.events.AllTloveAnchorEvent;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.statistic.StatisticManager;
import com.yy.mobile.task.StartupManager;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.community.CommunityUiState;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotEvent;
import com.yy.mobile.ui.setting.EnvSettingActivity;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.DialogConfig;
import com.yy.mobile.ui.utils.dialog.DialogCallback;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.widget.ChannelLivingLayout;
import com.yy.mobile.ui.widget.ChannelWidgetBase;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.ClientInfoUtils;
import com.yy.mobile.util.TimeFormatUtils;
import com.yy.mobile.util.pref.PreferenceStore;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yymobile.core.adposmintor.AdPositionCore;
import com.yymobile.core.im.event.UnreadMsgEntranceEvent;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;
import com.yymobile.core.live.LiveCore.LiveUidsCore;
import com.yymobile.core.live.LiveCore.LiveUidsRequest;
import com.yymobile.core.livepush.LivePushCore;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.mobilelive.LiveReplayFrom;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.reqaction.PluginActiveAction;
import com.yymobile.core.sharpgirl.SharpGirlCore;
import com.yymobile.core.statistic.StatisticCore2;
import com.yymobile.core.subscribe.SubscribeCore;
import com.yymobile.core.utils.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 延迟任务的实现类
 */
public class DelayTaskImpl implements EventCompat {
    private static final String TAG = "DelayTaskImpl";
    public static final String SEARCH_HOTKEY_START_ACTION = "SEARCH_HOTKEY_START";

    /**
     * Created eagerly when the class initialises. Because the constructor binds events, loading
     * the class subscribes this object to the bus.
     */
    private static final DelayTaskImpl INSTANCE = new DelayTaskImpl();
    public static DelayTaskImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The generated binder is created lazily in onEventBind and then reused, so unbinding and
     * rebinding work through the same instance.
     */
    private EventBinder eventBinder;

    /**
     * Created on the first LIVING_PAGER_FRAGMENT_RESUME with that call's activity and reused on
     * every later resume.
     */
    private ChannelLivingLayout livingLayout;

    private SafeDispatchHandler mainHandler = new SafeDispatchHandler(Looper.getMainLooper());

    /**
     * Holds the most recent plugin activation that needed a download. Each new LOAD_PLUGIN_BY_ID
     * request that needs a download replaces it.
     */
    Disposable activePluginSubscription;

    private Disposable subscription;

    private ChannelWidgetBase widget;

    /**
     * When home reports ACTIVITY_ONDESTROY, these are unregistered from the global store and set
     * to null. A null value means there is nothing to unregister.
     */
    private EventSubscriber<HomeEntranceRequest, Observable<HashMap<Integer, Boolean>>> entranceCountProcessor;
    private EventSubscriber<HomeActionRequest, HomeActionResult> actionProcessor;

    /**
     * Private, so INSTANCE is the only object. Binding here means callers never need to call
     * onEventBind themselves.
     */
    private DelayTaskImpl() {
        onEventBind();
    }

    /**
     * TextUtils.equals accepts a null action. Intents with a null or unknown action fall through
     * and do nothing.
     */
    public void handleEntry(Activity activity, Intent intent, ViewGroup content) {
        String action = intent.getAction();
        if (TextUtils.equals("ON_TERMINATE", action)) {
            CoreManager2.onTerminate();
        } else if (TextUtils.equals("ACTION_KEY_NAVIGATION", action)) {
            handleNavigation(activity, content, intent);
        } else if (TextUtils.equals("MAIN_PAGE_FIRST_LOAD_TIMECOST", action)) {
            reportMainPageLoad(intent);
        }
    }

    private void reportMainPageLoad(Intent intent) {
        // A missing extra defaults to false and is treated as a start. A start resets the previous
        // measurement before it begins, so a repeated start restarts the timing instead of
        // stacking.
        boolean isEnd = intent.getBooleanExtra("MAIN_PAGE_FIRST_IS_END", false);
        if (isEnd) {
            StatisticManager.getInstance().getStatistic(StatisticCore2.class).onMainPageLoadEnd();
        } else {
            StatisticManager.getInstance().getStatistic(StatisticCore2.class).resetMainPageLoad();
            StatisticManager.getInstance().getStatistic(StatisticCore2.class).onMainPageLoadStart();
        }
    }

    private void reportAppLaunchTimecost() {
        long appLaunchTimecost = StartupManager.getStartTime();
        HiidoSDK.instance().aegp(50021, "app_launch_timecost", appLaunchTimecost, "0");
        if (StartupManager.debugEnabled && Logger.isDebuggable()) {
            Logger.debug("StartupManager", "mainActivity firstFrame!");
        }
    }

    private void handleNavigation(Activity activity, ViewGroup content, Intent intent) {
        // The extra must be present, because equals is called on it directly. Each branch below
        // reads its own extras, and missing numeric extras default to 0.
        String type = intent.getStringExtra("ACTION_KEY_NAVIGATION");
        if (type.equals("TO_PERSON_PAGE")) {
            long uid = intent.getLongExtra("uid", 0);
            AppNavigation.toUserViewRoute(activity, uid);
        } else if (type.equals("TO_LOGIN")) {
            boolean showBack = intent.getBooleanExtra("showBack", false);
            boolean isKicked = intent.getBooleanExtra("isKicked", false);
            AppNavigation.showLoginDialogWithFlags(activity, showBack, isKicked);
        } else if (type.equals("TO_LOGIN_FROM")) {
            String from = intent.getStringExtra("from");
            AppNavigation.showLoginDialogForTag(activity, from);
        } else if (type.equals("TO_CHANNEL")) {
            long sid = intent.getLongExtra("sid", 0L);
            long ssid = intent.getLongExtra("ssid", 0L);
            String joinChannelFrom = intent.getStringExtra("from");
            // Null when the intent carries no "extendInfo" extra. The builder receives the value
            // unchanged.
            HashMap<String, String> exMap = (HashMap<String, String>) intent.getSerializableExtra("extendInfo");
            JoinChannelIntent.builder(sid, ssid).
                    joinChannelFrom(joinChannelFrom).
                    extendInfo(exMap).
                    build().
                    joinChannel(activity);
        } else if (type.equals("TO_JS_SUPPORTED_WEB_VIEW_FULLSCREEN")) {
            String url = intent.getStringExtra("url");
            AppNavigation.openJsWebViewFullScreen(activity, url);
        } else if (type.equals("TO_JS_SUPPORTED_WEB_VIEW")) {
            String url = intent.getStringExtra("url");
            AppNavigation.openWebPage(activity, url);
        } else if (type.equals("REQUEST_SUBSCRIBE")) {
            long subscribeUid = intent.getLongExtra("subscribeUid", 0);
            CoreManager.getCore(SubscribeCore.class).subscribe(subscribeUid);
        } else if (type.equals("GET_COST_STATIC_BEGIN")) {
            // nothing to do for this navigation type
        } else if (type.equals("LIVE_CORE_SEND_LIVE_UIDS")) {
            // Builds the live-uids protocol request by hand. Each Long uid is converted to Uint64
            // in order, so the "uids" extra must be present because size() is called on it.
            LiveUidsRequest.LiveUidsRequestBuilder request = new LiveUidsRequest.LiveUidsRequestBuilder();
            request.version = ClientInfoUtils.getVersion(AppEnvironment.getInstance().getAppContext());
            request.biz = intent.getStringExtra("biz");
            List<Long> uids = (List<Long>) intent.getSerializableExtra("uids");
            List<Uint64> validUids = new ArrayList<>();
            for (int i = 0; i < uids.size(); i++) {
                validUids.add(Uint64.toUInt(uids.get(i)));
            }

            request.uids = validUids;
            // An absent moduleId is sent as the string "0". For example, moduleId 12 becomes "12".
            request.extendInfo.put("moduleId", String.valueOf(intent.getIntExtra("moduleId", 0)));
            request.extendInfo.put("mac", DeviceInfo.getMacAddress());
            request.extendInfo.put("type", intent.getStringExtra("type"));
            // The request is sent only when the protocol service exists. Otherwise it is dropped
            // without retrying.
            if (CoreManager3.getProtocolService() != null) {
                CoreManager3.getProtocolService().send(request);
            }
        } else if (type.equals("SEND_NOTICE_REQUEST")) {
            sendNoticeRequest();
        } else if (type.equals("LIVING_PAGER_FRAGMENT_RESUME")) {
            // On the first resume the layout is built and its first channel-state check is delayed
            // 500 ms through the task executor. Later resumes check at once on the existing
            // layout.
            if (livingLayout == null) {
                livingLayout = new ChannelLivingLayout(activity);
                YYTaskExecutor.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        livingLayout.checkChannelState();
                    }
                }, 500);
            } else {
                livingLayout.checkChannelState();
            }

            // Push registration runs only for a logged-in user who is not yet registered, so
            // repeated resumes do not register again.
            if (LoginUtil.isLogined()) {
                if (!CoreManager.getCore(SubscribeCore.class).isPushRegistered()) {
                    CoreManager.getCore(SubscribeCore.class).registerPush(LoginUtil.getUid());
                }
            }
        } else if (type.equals("REQUST_SEARCH_HOT_KEY")) {
            // Starts the search hot-key action through the plugin framework, using this class's
            // public action constant.
            Intent searchIntent = new Intent(SEARCH_HOTKEY_START_ACTION);
            Small.startAction(searchIntent, activity);
        } else if (type.equals("LOAD_PLUGIN_BY_ID")) {
            String id = intent.getStringExtra("pluginId");

            // An already active plugin dispatches PluginActiveAction at once. Otherwise the plugin
            // is downloaded and activated first, and the action is dispatched when that completes.
            // Errors go to the shared error consumer tagged with TAG.
            boolean isActive = CustomPluginManager.INSTANCE.checkPluginIsActive(id, false, false);
            if(!isActive) {
                activePluginSubscription = CustomPluginManager.INSTANCE.activePluginWithDownload(id, TAG, false)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object response) throws Exception {
                                YYStore.INSTANCE.dispatch(new PluginActiveAction(true, id));
                            }
                        }, ErrorHandlerFactory.errorConsumer(TAG));
            } else {
                YYStore.INSTANCE.dispatch(new PluginActiveAction(true, id));
            }
        } else if (type.equals("NAV_TO_LINK")) {
            // Opens the ad link for the given ad id with the "mobile-start" source tag.
            CoreManager.getCore(AdPositionCore.class).jumpToAdLink(intent.getStringExtra("EXTRA_AD_ID"), false, false, "mobile-start");
        } else if (type.equals("LIVE_CORE_SEND_LIVE_UIDS")) {
            LiveUidsCore liveUidsCore = CoreManager2.getCore(LiveUidsCore.class);
            liveUidsCore.sendLiveUids((ArrayList<Long>) intent.getSerializableExtra("uids"),
                    intent.getStringExtra("biz"),
                    intent.getIntExtra("moduleId", 0),
                    intent.getStringExtra("type"));
        } else {
            // Fallback for every other navigation type. Nothing happens unless a TO_URL extra is
            // given.
            String jumpUrl = intent.getStringExtra("TO_URL");
            if (jumpUrl != null) {
                // The settings path is matched exactly and opens EnvSettingActivity. Any other
                // path is routed by URI through ARouter with the calling activity.
                if ("/PersonalCenter/Setting".equals(jumpUrl)) {
                    Context ctx = AppEnvironment.getInstance().getAppContext();
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an activity.
                    ctx.startActivity(new Intent(ctx, EnvSettingActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation(activity);
                }
            }
        }
    }

    @BusEvent(sync = true)
    public void onLoginSucceed(LoginSucceedEvent loginSucceedEvent) {
        // Order matters: DelayShowManager records the login before it refreshes what depends on
        // it. The sharp-girl config and notice request follow.
        DelayShowManager.getInstance().onLoginSucceed();
        DelayShowManager.getInstance().refreshAfterLogin();
        CoreManager.getCore(SharpGirlCore.class).requestConfig();
        sendNoticeRequest();
    }

    @BusEvent(sync = true)
    public void onLogout(LogoutEvent logoutEvent) {
        DelayShowManager.getInstance().onLogout();
    }

    @Override
    public void onEventBind() {
        // The binder is created only once, but bindEvent runs on every call.
        if (eventBinder == null) {
            eventBinder = new DelayTaskImpl$$EventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Guards against unbinding before any bind has happened.
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @BusEvent
    public void homeActivityStateChanged(ActivityStateEvent activityStateEvent) {
        // getState() must not be null, because the branches below call equals on it.
        Logger.info(TAG, "changedEventArgs:" + activityStateEvent.getState(), new Object[0]);
        // Destroy releases everything tied to home: store processors, DelayShowManager state, the
        // pay core if one exists and the subscribe schedule. Home is also marked not visible.
        if (activityStateEvent.getState().equals("ACTIVITY_ONDESTROY")) {
            if (entranceCountProcessor != null) {
                YYStore.INSTANCE.unregisterProcessor(entranceCountProcessor);
                entranceCountProcessor = null;
            }
            if (actionProcessor != null) {
                YYStore.INSTANCE.unregisterProcessor(actionProcessor);
                actionProcessor = null;
            }
            DelayShowManager.getInstance().onDestroy();
            if (CoreManager3.getCore(IPayCore.class) != null) {
                CoreManager3.getCore(IPayCore.class).release();
            }
            // Home is marked hidden on destroy, as it is on pause.
            CommunityUiState.setHomeVisible(false);

            CoreManager.getCore(SubscribeCore.class).setScheduleEnabled(false);
        } else if (activityStateEvent.getState().equals("ACTIVITY_ONPAUSE")) {
            CommunityUiState.setHomeVisible(false);
            // On pause, live push is paused and the pause time is stored in epoch milliseconds.
            // The VIP dialog flag is also turned off in global preferences.
            CoreManager2.getCore(LivePushCore.class).pauseLivePush();
            CoreManager2.getCore(LivePushCore.class).setPauseTime(System.currentTimeMillis());
            GlobalPreferences.getInstance().putBoolean("isAllowShowVipDialog", false);
        } else if (activityStateEvent.getState().equals("ACTIVITY_ONRESTART")) {
            // Restart asks for the sharp-girl config again.
            CoreManager.getCore(SharpGirlCore.class).requestConfig();
        } else if (activityStateEvent.getState().equals("ACTIVITY_ONRESUME")) {
            GlobalActivityManager.INSTANCE.getCurrentActivity();

            // Only resume marks home visible again. Both pause and destroy clear it.
            CommunityUiState.setHomeVisible(true);
        }

    }

    /**
     * 把返回列表转成提示Map
     */
    private HashMap<Integer, Boolean> convertToBooleanMap(Map<Uint32, Uint32> result) {
        if (result == null) {
            return null;
        }

        HashMap<Integer, Boolean> map = new HashMap<>();
        for (Uint32 key : result.keySet()) {
            boolean hasNew = result.get(key).intValue() == 1;
            map.put(key.intValue(), hasNew);
        }
        return map;
    }

    /**
     * 处理首页的消息数和红点显示
     */
    @BusEvent
    public void handlerNewUnreadMsgEntranceCount(@NonNull UnreadMsgEntranceEvent event) {
        // Forwards the entrance id and unread count unchanged. DelayShowManager decides how they
        // appear.
        DelayShowManager.getInstance().updateUnreadMsgEntranceCount(event.getEntranceId(), event.getUnreadCount());
    }

    @BusEvent(sync = true)
    public void onGetAnchorCoverCheckRsp(AnchorCoverCheckEvent event) {
        int result = event.getResult();
        String coverUrl = event.getCoverUrl();

        Logger.info(TAG, "cover result = " + result + " url = " + coverUrl, new Object[0]);
        // Cover data is stored per logged-in uid. Each key has a twin whose name adds "-BAK",
        // which holds the previous value.
        final PreferenceStore store = PreferenceStore.forUser(LoginUtil.getUid());
        // Result 1 first copies the current start time and URL into the "-BAK" keys, then stores
        // the new URL with the current time in milliseconds. For example, current U1 with result 1
        // for U2 leaves current U2 and backup U1.
        if (result == 1) {
            // 先备份当前的时间和地址，再写入新的
            final long backUpStartTime = store.getLong(LiveReplayFrom.KEY_COVER_START_TIME, 0);
            store.putLong(LiveReplayFrom.KEY_COVER_START_TIME + "-BAK", backUpStartTime);
            final String backUpUrl = store.getString(LiveReplayFrom.KEY_COVER_URL);
            store.putString(LiveReplayFrom.KEY_COVER_URL + "-BAK", backUpUrl);

            long startTime = System.currentTimeMillis();
            store.putLong(LiveReplayFrom.KEY_COVER_START_TIME, startTime);
            store.putString(LiveReplayFrom.KEY_COVER_URL, coverUrl);

        } else {
            final String currentUrl = store.getString(LiveReplayFrom.KEY_COVER_URL);
            // Other results act only when the event's URL equals the stored current URL. A null
            // URL or a different URL leaves the store unchanged.
            if (coverUrl != null && coverUrl.equals(currentUrl)) {
                final String backupUrl = store.getString(LiveReplayFrom.KEY_COVER_URL + "-BAK");
                // If the backup also holds this URL, there is no earlier cover to fall back to, so
                // both pairs are cleared to 0 and "". For example, current U2 and backup U2 clears
                // all four keys.
                if (coverUrl.equals(backupUrl)) {
                    store.putLong(LiveReplayFrom.KEY_COVER_START_TIME, 0);
                    store.putLong(LiveReplayFrom.KEY_COVER_START_TIME + "-BAK", 0);
                    store.putString(LiveReplayFrom.KEY_COVER_URL, "");
                    store.putString(LiveReplayFrom.KEY_COVER_URL + "-BAK", "");

                } else {
                    //xml 中还原上一次地址
                    final long backupTmp = store.getLong(LiveReplayFrom.KEY_COVER_START_TIME + "-BAK", 0);
                    store.putLong(LiveReplayFrom.KEY_COVER_START_TIME, backupTmp);

                    final String backupTmpUrl = store.getString(LiveReplayFrom.KEY_COVER_URL + "-BAK");
                    store.putString(LiveReplayFrom.KEY_COVER_URL, backupTmpUrl);

                }
            }
        }
    }

    @BusEvent(sync = true)
    public void onCouponRedPointChange(CouponRedPointEvent event) {
        int point = event.getCount();
        Logger.info(TAG, "onCouponRedPointChange : " + point, new Object[0]);
        // Only a positive count shows the "me" red dot. Zero or a negative count is ignored, and
        // this handler never hides the dot.
        if (point > 0) {
            DelayShowManager.getInstance().showMeRedDot();
        }
    }

    @BusEvent(sync = true)
    public void onNobleOverDue(NobleOverDueEvent event) {
        int result = event.getResult();
        long uid = event.getUid();
        int isOverdue = event.getIsOverdue();
        String overTime = event.getOverTime();
        String nowTime = event.getNowTime();
        int renewNum = event.getRenewNum();

        if (Logger.isDebuggable()) {
            Logger.debug("noble", "onNobleOverDue result=" + result + ",uid=" + uid + ",isOverdue=" + isOverdue + ",overtime=" + overTime + ",nowtime=" + nowTime + ",renewNum=" + renewNum, new Object[0]);
        }

        // Only result 0 for the current uid is handled. overTime and nowTime are parsed as decimal
        // longs in seconds, because they are multiplied by 1000 before formatting. A non-numeric
        // value throws NumberFormatException.
        if (result == 0 && LoginUtil.getUid() == uid) {
            long tempOverTime = Long.parseLong(overTime);
            long nowTime2 = Long.parseLong(nowTime);

            if (isOverdue == 0) {//未过期且剩余不超过7天
                if (Logger.isDebuggable()) {
                    String overTime1 = TimeFormatUtils.formatTime(tempOverTime * 1000);
                    String nowTime1 = TimeFormatUtils.formatTime(nowTime2 * 1000);
                    Logger.debug("noble", "overTime=" + overTime1 + ",nowTime=" + nowTime1, new Object[0]);
                }

                // The remaining time must be above 0 and at most 604800 seconds, which is seven
                // days. For example, over 1000604800 and now 1000000000 gives 604800, so the dot
                // shows. The dot also requires that the replay module exists, that the "me" dot
                // has not been clicked and that it is not already shown.
                if (tempOverTime - nowTime2 > 0 && tempOverTime - nowTime2 <= 604800L && CoreManager3.getCore(LiveReplayModule.class) != null
                        && !((LiveReplayModule) CoreManager3.getCore(LiveReplayModule.class)).isRedDotClicked("click_type_me")
                        && !DelayShowManager.getInstance().isMeRedDotShown()) {
                    DelayShowManager.getInstance().showMeRedDot();
                }
            }
        }
    }

    @BusEvent(sync = true)
    public void onAllTloveAnchor(AllTloveAnchorEvent event) {
        Uint32 result = event.getResult();
        long uid = event.getUid();
        Map<Uint32, Uint32> mAchorList = event.getAnchorList();
        Map<String, String> extendInfo = event.getExtendInfo();
        // The log line calls intValue and size, so result and the anchor list must not be null.
        // extendInfo must also be non-null, because get is called on it below.
        Logger.info(TAG, "onAllTloveAnchor,result=" + result.intValue() + ",uid=" + uid + ",mAchorList=" + mAchorList.size() + ",extendInfo=" + extendInfo, new Object[0]);
        if (uid == LoginUtil.getUid()) {
            // A missing "type" becomes an empty string, so the comparison below cannot hit null.
            String type = extendInfo.get("type") == null ? "" : extendInfo.get("type");
            if (Logger.isDebuggable()) {
                Logger.debug(TAG, "onAllTloveAnchor type=" + type);
            }

            // The anchor list is updated for the current user whatever the type is.
            DelayShowManager.getInstance().updateAnchorList(mAchorList);

            // Type "1" with a non-empty anchorid auto-subscribes a logged-in user to that anchor.
            // parseLong throws if the id is not numeric.
            if (type.equals("1")) {
                String anchorid = extendInfo.get("anchorid");
                if (!StringUtils2.isEmpty(anchorid) && LoginUtil.isLogined()) {
                    long tempAnchorid = Long.parseLong(anchorid);
                    CoreManager.getCore(SubscribeCore.class).subscribe(tempAnchorid);
                }
            }

        }
    }


    @BusEvent(sync = true)
    public void onTaskAwardRedDotState(TaskAwardRedDotEvent taskAwardRedDotEvent) {
        boolean isShow = taskAwardRedDotEvent.isShow();
        if (Logger.isDebuggable()) {
            Logger.debug(TAG, "refreshMeRedDot onTaskAwardRedDotState isShow = " + isShow);
        }
        // Like the other red-dot handlers below, this one can only show the "me" dot and never
        // clears it.
        if(isShow) {
            DelayShowManager.getInstance().showMeRedDot();
        }
    }

    @BusEvent(sync = true)
    public void onShoppingRedDotStatus(ShoppingRedDotEvent shoppingRedDotEvent) {
        DelayShowManager.getInstance().showMeRedDot();
    }

    @BusEvent(sync = true)
    public void onHasConfigureRedDot(ConfigureRedDotEvent configureRedDotEvent) {
        DelayShowManager.getInstance().showMeRedDot();
    }

    @BusEvent(sync = true)
    public void onShowFreeDataErrorNotice(FreeDataErrorEvent freeDataErrorEvent) {
        String noticeTips = freeDataErrorEvent.getNoticeTips();
        // The notice is shown only over the current activity. With no current activity, it is
        // dropped.
        Activity activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
        if(activity != null) {
            DialogLinkManager dialogManager = new DialogLinkManager(activity);
            DialogConfig config = new DialogConfig(noticeTips,
                    AppEnvironment.getInstance().getAppContext().getString(R.string.str_i_know),
                    0,
                    false,
                    new DialogCallback() {
                        @Override
                        public void onClick() {
                            dialogManager.dismissDialog();
                        }
                    });
            dialogManager.showDialog(config);
        }
    }

    private void sendNoticeRequest() {
        Logger.info(TAG, "[sendNoticeRequest] isLogined() = " + LoginUtil.isLogined(), new Object[0]);
    }

    @BusEvent(sync = true)
    public void removeNoticeRequest(NoticeRequestEvent event) {
        logRemoveNoticeRequest();
    }

    private void logRemoveNoticeRequest() {
        Logger.info(TAG, "removeNoticeRequest", new Object[0]);
    }
}
