/*
 * Drives app startup as a fixed sequence of one-shot steps. Each step is a Runnable subclass
 * stored in a static SparseArray keyed by StartupStepIds. start() runs a first batch on the
 * calling thread: store and app-id setup, the config center, the core factory, API registries,
 * plugin services, activity tracking and A/B config, then core init, channel providers and the
 * file and guid managers. It also subscribes to EntLiveGetCoreEvent, and each event runs a second
 * batch on an RxJava io thread: database, background cores, lifecycle callbacks, statistics,
 * base-data requests and a delayed crash report. Each step records that it has finished, so a
 * repeat call to its run() does nothing.
 */
package com.yy.mobile.task;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.example.configcenter.Publess;
import com.facebook.stetho.Stetho;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.AppContextHolder;
import com.yy.mobile.RxBus;
import com.yy.mobile.abtest.ABTestConfigInitializer;
import com.yy.mobile.baseapi.event.EntLiveGetCoreEvent;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.file.FileManager;
import com.yy.mobile.guid.GuidManager;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.imageloader.ImageLoaderConfig;
import com.yy.mobile.model.constant.Constants;
import com.yy.mobile.model.ModelMiddleware;
import com.yy.mobile.model.middleware.ModelLoggerMiddleware;
import com.yy.mobile.model.middleware.ModelCacheMiddleware;
import com.yy.mobile.model.store.action.ChannelAction;
import com.yy.mobile.model.store.action.SourceAction;
import com.yy.mobile.model.store.action.AppIdAction;
import com.yy.mobile.model.store.ModelStore;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.sdkwrapper.PluginServiceFactory;
import com.yy.mobile.statistic.StatisticProcessorFactory;
import com.yy.mobile.statistic.StatisticUidProvider;
import com.yy.mobile.statistic.StatisticProcessor;
import com.yy.mobile.statistic.StatisticManager;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.home.command.CommandEventSubscriber;
import com.yy.mobile.ui.notify.LoginPushRequester;
import com.yy.mobile.ui.setting.FeatureConfig;
import com.yy.mobile.ui.utils.rest.UserInfoApiList;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;
import com.yy.mobile.ui.utils.rest.base.ApiListRegistry;
import com.yy.mobile.ui.utils.rest.AggregationApiList;
import com.yy.mobile.ui.utils.rest.CommonApiList;
import com.yy.mobile.ui.utils.rest.NavApiList;
import com.yy.mobile.ui.utils.rest.BlueDiamondApiList;
import com.yy.mobile.ui.utils.rest.DiscoveryApiList;
import com.yy.mobile.ui.utils.rest.LiveCenterApiList;
import com.yy.mobile.ui.utils.rest.SearchApiList;
import com.yy.mobile.ui.utils.rest.RoomApiList;
import com.yy.mobile.ui.utils.rest.LiveApiList;
import com.yy.mobile.ui.utils.rest.MediaApiList;
import com.yy.mobile.ui.utils.rest.PopWebApiList;
import com.yy.mobile.ui.utils.rest.ToastApiList;
import com.yy.mobile.ui.utils.rest.VoiceRoomApiList;
import com.yy.mobile.ui.utils.rest.WebFeatureApiList;
import com.yy.mobile.ui.webviewutil.WebViewUtilManager;
import com.yy.mobile.ui.ylink.YLinkApiRegistry;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.NetworkUtils2;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.ClientInfoUtils;
import com.yy.mobile.util.TimeFormatUtils;
import com.yy.mobile.util.FileUtils2;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MainJsApiModuleManager;
import com.yymobile.core.Env;
import com.yymobile.core.adposmonitor.AdPosMonitorImp;
import com.yymobile.core.basicgunview.BasicGunViewCore;
import com.yymobile.core.config.model.PublessCore;
import com.yymobile.core.config.model.PublessLogger;
import com.yymobile.core.config.model.PublessNetwork;
import com.yymobile.core.db.DbManager;
import com.yymobile.core.ent.v2.EntPluginImpl;
import com.yymobile.core.ent.v2.EntPlugin;
import com.yymobile.core.forebackground.ForebackgroundCore;
import com.yymobile.core.forebackground.ForegroundLifecycle;
import com.yymobile.core.foundation.FoundationCoreA;
import com.yymobile.core.foundation.FoundationCoreB;
import com.yymobile.core.httphostconfig.HttpHostConfig;
import com.yymobile.core.logupload.LogUploadCore;
import com.yymobile.core.CoreRegistry;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreConstants;
import com.yymobile.core.performancemonitor.CrashMonitor;
import com.yymobile.core.qos.QosService;
import com.yymobile.core.statistic.StatisticChannelCore;
import com.yymobile.core.statistic.StatisticRegistry;
import com.yymobile.core.utils.ConfigUtils;
import com.yymobile.core.yyhandler.YYHandlerService;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class StartupManager {
    public static final String TAG = "StartupManager";
    /**
     * Read once when the class loads; it decides whether StartupStep.run writes its begin and end
     * debug lines.
     */
    public static boolean debugEnabled = AppEnvironment.getInstance().isDebug();
    /**
     * Static, so every StartupManager instance shares the same step objects. The first constructor
     * fills it, and runStartupSteps and onEntLiveGetCore look steps up in it by their
     * StartupStepIds key.
     */
    private static volatile SparseArray<StartupStep> steps = new SparseArray<>();
    /**
     * Starts at -1, and getStartTime returns whatever it holds.
     */
    private static long startTime = -1;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile StartupManager instance;
    private AtomicReference<Boolean> ready = new AtomicReference<>(false);
    /**
     * getAndSet makes the check and the set a single atomic step, so two concurrent callers of
     * start() cannot both run the steps.
     */
    private AtomicReference<Boolean> started = new AtomicReference<>(false);
    private Application application;

    /**
     * Caches the Application for the steps that need it, then registers one step object per id. If
     * the static map already holds steps, registration is skipped and the existing objects, with
     * their done flags, are kept. The step classes are inner, non-static classes, so each keeps a
     * reference to the instance that created it.
     */
    private StartupManager() {
        application = (Application) AppEnvironment.getInstance().getApplication();

        if (steps.size() > 0) return;
        steps.clear();
        steps.put(StartupStepIds.publess, new StepInitPubless());
        steps.put(StartupStepIds.imageAndRequest, new StepInitImageAndRequestManager());
        steps.put(StartupStepIds.requestBaseData, new StepRequestBaseData());
        steps.put(StartupStepIds.ylink, new StepYlinkInit());
        steps.put(StartupStepIds.coreManager, new StepCoreManagerInit());
        steps.put(StartupStepIds.navRest, new StepNavRestInit());
        steps.put(StartupStepIds.pluginManager, new StepPluginManagerInit());
        steps.put(StartupStepIds.globalActivity, new StepGlobalActivityManagerInit());
        steps.put(StartupStepIds.dbManager, new StepDbManagerInit());

        steps.put(StartupStepIds.coreDelay, new StepCoreManagerDelayInit());
        steps.put(StartupStepIds.foreground, new StepForebackgroundCoreInit());
        steps.put(StartupStepIds.statistic, new StepStatisticServiceInit());
        steps.put(StartupStepIds.adposMonitor, new StepAdposMonitorCoreQuery());
        steps.put(StartupStepIds.reportCrash, new StepReportUncatchCrash());

        steps.put(StartupStepIds.appIdStep, new StepAppId());
        steps.put(StartupStepIds.webRedirect, new StepWebRedirectConfigQuery());
        steps.put(StartupStepIds.hostStoreInit, new StepHostStoreInit());
        steps.put(StartupStepIds.abTest, new StepABTestUpdateConfig());
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Double-checked locking: the first null test avoids taking the class lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static StartupManager getInstance() {
        if (instance == null) {
            synchronized (StartupManager.class) {
                if (instance == null) {
                    instance = new StartupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call runs the steps; later calls, from any thread, return without doing
     * anything.
     */
    public void start() {
        if (!started.getAndSet(true)) {
            runStartupSteps();
        }
    }

    /**
     * Runs entirely on the caller's thread, and the order of the step calls carries their
     * dependencies. The model store is set up before actions are dispatched to it, and CoreFactory
     * is initialised before the steps that look cores up through CoreManager.
     */
    @SuppressLint("CheckResult")
    private void runStartupSteps() {
        long begin = SystemClock.currentThreadTimeMillis();

        PluginBus.INSTANCE.get();

        // StepHostStoreInit runs before StepAppId, because StepAppId dispatches the channel,
        // source and app-id actions into the ModelStore that this step initialises with its
        // middleware.
        steps.get(StartupStepIds.hostStoreInit).run();
        steps.get(StartupStepIds.appIdStep).run();

        steps.get(StartupStepIds.publess).run();

        // CoreFactory.init receives the Application here, ahead of the navRest step, which fetches
        // ApiListRegistry through CoreManager.getCore.
        steps.get(StartupStepIds.coreManager).run();

        steps.get(StartupStepIds.ylink).run();
        steps.get(StartupStepIds.navRest).run();
        steps.get(StartupStepIds.pluginManager).run();
        steps.get(StartupStepIds.globalActivity).run();
        steps.get(StartupStepIds.abTest).run();

        // Called after the whole first batch of steps, so the config center, API registries and
        // plugin services are already in place when the cores are initialised.
        CoreManager.initCores();

        // currentThreadTimeMillis counts CPU time used by this thread, so the logged figure leaves
        // out any time the thread spent blocked or waiting.
        Log.d(TAG, "ticker ensure:" + (SystemClock.currentThreadTimeMillis() - begin));


        // Each posted EntLiveGetCoreEvent runs onEntLiveGetCore on an io scheduler thread, not on
        // the thread that posted it. Anything the handler throws goes to the TAG-labelled error
        // handler from ErrorHandlerFactory.
        RxBus.getDefault().register(EntLiveGetCoreEvent.class).observeOn(Schedulers.io()).subscribe(new Consumer<EntLiveGetCoreEvent>() {
            @Override
            public void accept(@NonNull EntLiveGetCoreEvent event) throws Exception {
                onEntLiveGetCore();
            }
        }, ErrorHandlerFactory.create(TAG));

        Logger.info("CoreManager", "--------------------------------CoreManager init--------------------------------");
        RequestManager.getInstance().setQosService(new QosService());
        // The two channel providers registered next look StatisticChannelCore up through
        // CoreManager each time they are asked, not at the moment they are registered.
        Env.instance().init();
        initStatChannel(AppContextHolder.appContext);
        initNetworkChannel(AppContextHolder.appContext);

        YYStore.INSTANCE.registerProcessor(new CommandEventSubscriber());

        FeatureConfig.init();

        FileManager.getInstance().init(AppContextHolder.appContext);
        GuidManager.getInstance().init();

        ImageLoaderConfig.setScreenInsets(-1, -1);
    }

    /**
     * Installs the provider that ClientInfoUtils asks for the statistics channel. The core is
     * looked up on every call, so it does not need to exist yet when this method runs.
     */
    private static void initStatChannel(Context appContext) {
        ClientInfoUtils.setChannelProvider(new ClientInfoUtils.Provider() {
            @Override
            public final String provide(Context context) {
                // 始终使用初始化时传入的 context
                return CoreManager.getCore(StatisticChannelCore.class).getStatChannel(appContext);
            }
        });
    }


    /**
     * Works the same way as initStatChannel, but for NetworkUtils2: the context argument given to
     * provide is ignored, and the captured application context is used instead.
     */
    private void initNetworkChannel(Context appContext) {
        NetworkUtils2.setChannelProvider(new NetworkUtils2.Provider() {
            @Override
            public final String provide(Context context) {
               return CoreManager.getCore(StatisticChannelCore.class).getNetworkChannel(appContext);
            }
        });
    }


    /**
     * core模块都启动后，需要做的一些初始化
     */
    private void onEntLiveGetCore() {
        // On a repeat event, the steps below that already finished return at once, but the Stetho
        // line, the background switch and the LazyRunTask still run every time.
        Logger.info(TAG, "handelEntLiveGetCore");
        steps.get(StartupStepIds.webRedirect).run();
        steps.get(StartupStepIds.dbManager).run();

        steps.get(StartupStepIds.coreDelay).run();
        steps.get(StartupStepIds.foreground).run();
        steps.get(StartupStepIds.adposMonitor).run();
        steps.get(StartupStepIds.statistic).run();



        // Stetho is initialised only in debug builds; the flag is read live from AppEnvironment
        // here, not from the cached debugEnabled field.
        if(AppEnvironment.getInstance().isDebug()){
            Stetho.initializeWithDefaults(AppContextHolder.appContext);
        }

        // When the stored start type equals 2, the foreground/background core is switched to
        // background. If the core is missing this is skipped, and any Throwable from the switch is
        // logged so the remaining steps still run.
        YYState state = YYStore.INSTANCE.getState();
        if (state.getStartType() == 2) {
            ForebackgroundCore core = CoreFactory.getCore(ForebackgroundCore.class);
            if (core != null) {
                try {
                    core.changeToBackground();
                } catch (Throwable e) {
                    Logger.error(TAG, "changeToBackground error", e);
                }
            }
        }

        steps.get(StartupStepIds.requestBaseData).run();

        steps.get(StartupStepIds.reportCrash).run();
        // A new LazyRunTask is built and its run() is called directly, so it runs on the same io
        // thread as this handler, once per event.
        new LazyRunTask(AppContextHolder.appContext).run();
    }

    /**
     * Base class for all steps: subclasses supply an id, a log name and the work in doAction, and
     * run() wraps doAction with a done flag and optional debug logging. Because run() is final,
     * subclasses can change behaviour only through doAction and shouldSkip.
     */
    private abstract static class StartupStep implements Runnable {

        /**
         * Set only after doAction returns normally. If doAction throws, the flag stays false and
         * the next run() tries the step again.
         */
        private boolean done;

        public abstract int getStepId();

        public abstract String getStepName();

        public abstract void doAction();

        @Override
        public final void run() {
            // A finished step returns here unless shouldSkip returns true, in which case done is
            // reset and doAction runs again. Because the base shouldSkip returns false, each step
            // object's doAction completes at most once.
            if (done && !shouldSkip()) return;
            done = false;
            String name = getStepName();
            // The begin and end lines need three things: the debug build flag, a non-null name,
            // and a log level that lets debug output through.
            if (debugEnabled && name != null && !Logger.isLogLevelAboveDebug()) {
                Logger.debug(TAG, "begin step: " + name);
            }
            doAction();
            if (debugEnabled && name != null && !Logger.isLogLevelAboveDebug()) {
                Logger.debug(TAG, "end step: " + name);
            }
            done = true;
        }

        /**
         * Hook for subclasses: returning true lets an already finished step run again on its next
         * run() call.
         */
        protected boolean shouldSkip() {

            return false;
        }
    }

    public static class StepHostStoreInit  extends StartupStep {
        @Override
        public int getStepId() {
            return StartupStepIds.hostStoreInit;
        }

        @Override
        public String getStepName() {
            return "StepHostStoreInit";
        }

        @Override
        public void doAction() {
            // The logger middleware comes before the cache middleware in the list handed to
            // ModelStore.init.
            ModelStore.INSTANCE.init(
                Arrays.asList(new ModelMiddleware[]{
                    new ModelLoggerMiddleware(),
                    new ModelCacheMiddleware()
                })
            );
            MainJsApiModuleManager.INSTANCE.addMethod();
        }
    }

    public static class StepAppId extends StartupStep {

        /**
         * Read when doAction runs, so whatever is assigned to this public field before StepAppId
         * runs is the value that gets dispatched.
         */
        public static String appId="YOUR_WECHAT_APP_ID";
        @Override
        public int getStepId() {
            return StartupStepIds.appIdStep;
        }

        @Override
        public String getStepName() {
            return "StepAppId";
        }

        @Override
        public void doAction() {
            // Three actions are dispatched in a fixed order: the channel from Constants.CHANNEL,
            // then the literal source "yym", then appId.
            ModelStore.INSTANCE.dispatch(new ChannelAction(Constants.CHANNEL));
            ModelStore.INSTANCE.dispatch(new SourceAction("yym"));
            ModelStore.INSTANCE.dispatch(new AppIdAction(appId));
        }
    }

    private final class StepInitPubless extends StartupStep {
        @Override
        public final int getStepId() {
            return StartupStepIds.publess;
        }

        @Override
        public final String getStepName() {
            return "初始化统一配置中心";
        }

        @Override
        public final void doAction() {
            Logger.info(TAG, "StepInitPubless doAction");
            // Publess is given its logger and its network layer before PublessCore.init runs.
            Publess.enableLog(new PublessLogger());
            Publess.performNetwork(new PublessNetwork());
            PublessCore.init();
        }
    }


    private final class StepInitImageAndRequestManager extends StartupStep {
        @Override
        public final String getStepName() {
            return "StepInitImageAndRequestManager";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.imageAndRequest;
        }

        @Override
        public final void doAction() {
            // 预留步骤，当前无操作
        }
    }

    private final class StepRequestBaseData extends StartupStep {
        @Override
        public final String getStepName() {
            return "RequestBaseData";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.requestBaseData;
        }

        @Override
        public final void doAction() {
            //添加服务器域名配置
            if (AppEnvironment.getInstance().getCacheDir().exists()) {
                // The path is the cache directory's absolute path plus "/https.json"; for a cache
                // directory /data/cache, the file read is /data/cache/https.json. A missing
                // directory or file, a null read or an empty string leaves the https config
                // unchanged.
                File httpsFile = new File(
                    AppEnvironment.getInstance().getCacheDir().getAbsolutePath() +
                        "/https.json");
                if (httpsFile.exists()) {
                    String httpsString = FileUtils2.readFile(httpsFile.getAbsolutePath());
                    if (httpsString != null && !httpsString.isEmpty()) {
                        ConfigUtils.setHttpsConfig(httpsString);
                    }
                }
            }
            // The CoreRegistry.findCore lookups are null-checked, so a core that is not registered
            // is skipped and the other requests still go out. The results of CoreFactory.getCore
            // are called directly.
            HttpHostConfig config = CoreRegistry.findCore(HttpHostConfig.class);
            if(config != null) {
                config.requestHostConfig();
            }
            CoreFactory.getCore(BasicGunViewCore.class).requestConfig();
            FoundationCoreA core1 = CoreRegistry.findCore(FoundationCoreA.class);
            if (core1 != null) {
                core1.requestData();
            }
            FoundationCoreB core2 = CoreRegistry.findCore(FoundationCoreB.class);
            if (core2 != null) {
                core2.requestData();
            }

            CoreFactory.getCore(LogUploadCore.class).requestUploadConfig();
        }
    }

    private final class StepYlinkInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "YlinkInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.ylink;
        }

        @Override
        public final void doAction() {
            YLinkApiRegistry.registerAll();
        }
    }

    private final class StepCoreManagerInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "@CoreManagerInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.coreManager;
        }

        @Override
        public final void doAction() {
            // Uses the Application that the enclosing StartupManager cached in its constructor.
            CoreFactory.init(application);
        }
    }

    private final class StepNavRestInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "NavRestInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.navRest;
        }

        @Override
        public final void doAction() {
            // If no ApiListRegistry is available, none of the fifteen API lists below is
            // registered.
            ApiListRegistry registry = CoreManager.getCore(ApiListRegistry.class);
            if (registry != null) {
                registerApis(registry, new CommonApiList());
                registerApis(registry, new WebFeatureApiList());
                registerApis(registry, new LiveCenterApiList());
                registerApis(registry, new SearchApiList());
                registerApis(registry, new UserInfoApiList());
                registerApis(registry, new NavApiList());
                registerApis(registry, new DiscoveryApiList());
                registerApis(registry, new RoomApiList());
                registerApis(registry, new LiveApiList());
                registerApis(registry, new BlueDiamondApiList());
                registerApis(registry, new VoiceRoomApiList());
                registerApis(registry, new MediaApiList());
                registerApis(registry, new AggregationApiList());
                registerApis(registry, new ToastApiList());
                registerApis(registry, new PopWebApiList());
            }
        }

        /**
         * Only the provider's entries reach the registry, in the order of the calls above; the
         * provider object itself is not handed over.
         */
        private void registerApis(@android.support.annotation.NonNull ApiListRegistry registry, ApiListProvider provider) {
            registry.register(provider.getEntries());
        }
    }

    private final class StepPluginManagerInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "StepPluginManagerInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.pluginManager;
        }

        @Override
        public final void doAction() {
            // Maps two service interfaces to implementations in the plugin manager:
            // YYHandlerService to the shared PluginServiceFactory, and EntPlugin to the
            // EntPluginImpl singleton.
            PluginManager.INSTANCE.register(YYHandlerService.class, PluginServiceFactory.getInstance());

            PluginManager.INSTANCE.register(EntPlugin.class, EntPluginImpl.INSTANCE);
        }
    }

    private final class StepGlobalActivityManagerInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "GlobalActivityManagerInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.globalActivity;
        }

        @Override
        public final void doAction() {
            GlobalActivityManager.INSTANCE.init(application);
        }
    }

    private final class StepDbManagerInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "DbManagerInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.dbManager;
        }

        @Override
        public final void doAction() {
            // 初始化数据库
            DbManager.init(AppContextHolder.appContext);
        }
    }


    private final class StepCoreManagerDelayInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "CoreManagerDelayInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.coreDelay;
        }

        @Override
        public final void doAction() {
            //启动后台CORE
            CoreManager.startBackgroundCores();
            // 订阅用户登录时候的push
            LoginPushRequester.subscribeLoginEvent();
        }
    }

    private final class StepForebackgroundCoreInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "ForebackgroundCoreInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.foreground;
        }

        @Override
        public final void doAction() {
            // Hands the lifecycle callbacks supplied by the ForegroundLifecycle core to
            // YYActivityManager.
            YYActivityManager.INSTANCE.registerActivityLifecycleCallbacks(CoreFactory.getCore(ForegroundLifecycle.class).getLifecycleCallbacks());
        }
    }

    private final class StepStatisticServiceInit extends StartupStep {
        @Override
        public final String getStepName() {
            return "StatisticServiceInit";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.statistic;
        }

        @Override
        public final void doAction() {
            // Both processors use a 5-second interval from TimeFormatUtils.Units.seconds(5L). The
            // basic processor is built by StatisticProcessorFactory, and the extended one is
            // fetched from StatisticRegistry.
            StatisticManager.getInstance().register(TimeFormatUtils.Units.seconds(5L), CoreConstants.STATISTIC_BASIC, StatisticProcessorFactory.create());
            StatisticManager.getInstance().register(TimeFormatUtils.Units.seconds(5L), CoreConstants.STATISTIC_EXTENDED, StatisticRegistry.getInstance().getProcessor(StatisticProcessor.class));
            // LoginUtil.getUid is called on every getUid call, so reported uids follow the current
            // login state rather than the uid at startup.
            StatisticManager.getInstance().setUidProvider(new StatisticUidProvider() {
                @Override
                public final long getUid() {
                    return LoginUtil.getUid();
                }
            });
        }
    }

    private final class StepReportUncatchCrash extends StartupStep {
        @Override
        public final String getStepName() {
            return "ReportUncatchCrash";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.reportCrash;
        }

        @Override
        public final void doAction() {
            // The crash report is scheduled 5000 ms after this step runs, so doAction returns
            // without waiting for it.
            YYTaskExecutor.executeDelayed(new Runnable() {
                @Override
                public final void run() {
                    CrashMonitor.reportUncaughtCrash();
                }
            }, 5000L);
        }
    }


    private final class StepAdposMonitorCoreQuery extends StartupStep {
        @Override
        public final String getStepName() {
            return "AdposMonitorCoreQuery";
        }

        @Override
        public final int getStepId() {
            return StartupStepIds.adposMonitor;
        }

        @Override
        public final void doAction() {
            AdPosMonitorImp.getInstance().query();
        }
    }

    private final class StepWebRedirectConfigQuery extends StartupStep {
        @Override
        public final int getStepId() {
            return StartupStepIds.webRedirect;
        }

        @Override
        public final String getStepName() {
            return "WebRedirectConfigQuery";
        }

        @Override
        public final void doAction() {
            // The debug line is logged only when the log level allows debug output. The redirect
            // config is queried at every log level.
            if (!Logger.isLogLevelAboveDebug()) {
                Logger.debug(TAG, "WebRedirectConfigQuery is Running");
            }
            WebViewUtilManager.getInstance().queryRedirectConfig();
        }
    }

    private final class StepABTestUpdateConfig extends StartupStep {
        @Override
        public final int getStepId() {
            return StartupStepIds.abTest;
        }

        @Override
        public final String getStepName() {
            return "ABTestUpdateConfig";
        }

        @Override
        public final void doAction() {
            ABTestConfigInitializer.INSTANCE.init();
        }
    }
}
