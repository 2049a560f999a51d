/*
 * Runs deferred startup work when executed: it registers cache subdirectories, classifies device
 * memory on a background executor, fetches a set of cores early, and in dev mode attaches debug
 * overlays or opens a channel view when preference flags are set. It then reports device info in
 * two stages, preloads rich media, sends a cold-start statistic, schedules performance reporting
 * five seconds later and logs how long the synchronous part took. Last, it sets drawable recycling
 * from the performance monitor, and in dev mode only, a delayed check for a flag file can switch
 * recycling off again.
 */
package com.yy.mobile.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.AppContextHolder;
import com.yy.mobile.memoryrecycle.drawablerecycle.DrawableRecycler;
import com.yy.mobile.richtext.media.RichMediaManager;
import com.yy.mobile.ui.setting.DownLoadNotification;
import com.yy.mobile.ui.subscribebroadcast.SubscribeBroadcast;
import com.yy.mobile.ui.widget.fps.FpsView;
import com.yy.mobile.ui.widget.reportbug.ReportBugView;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.SystemHelper;
import com.yy.mobile.util.AppVersion;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yymobile.core.artist.ArtistCore;
import com.yymobile.core.broadcastgroup.BroadcastGroupCore;
import com.yymobile.core.livepush.LivePushCore;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.mobilelive.MobileLiveBroadcastCore;
import com.yymobile.core.StatConstants;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.performancemonitor.PerformanceMonitor;
import com.yymobile.core.reportdeviceinfo.DeviceInfoCore;
import com.yymobile.core.sensitivewords.ISensitiveWordsCore;
import com.yymobile.core.setting.SettingCacheService;
import com.yymobile.core.statistic.StatisticCore;

import java.io.File;
import java.util.HashMap;

/**
 * 延迟初始化任务
 */
public class LazyRunTask implements Runnable {
    public static final String PAGE_ID = StatConstants.PAGE_ID;
    public static final String SUB_PAGE_ID = StatConstants.SUB_PAGE_ID;
    private final static String TAG = "LazyRun";
    /**
     * Supplies system services, the package name and dp conversion; it is set only by the
     * package-private constructor.
     */
    private Context context;

    LazyRunTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        /////////////////////////===============简单耗时统计///////////////////////////
        long lazyRunStartTime = System.currentTimeMillis();
        //	=====================做点轻事

        DownLoadNotification.getInstance().init(context);
        // Each directory is CoreManager2.CACHE_DIR joined with File.separator, so on a '/'
        // filesystem the first becomes CACHE_DIR + "/turntable".
        AppEnvironment.getInstance().addTurntableDir(CoreManager2.CACHE_DIR + File.separator + "turntable");
        AppEnvironment.getInstance().addBigGiftEffectDir(CoreManager2.CACHE_DIR + File.separator + "bigGiftEffect");
        AppEnvironment.getInstance().addGiftAnimationDir(CoreManager2.CACHE_DIR + File.separator + "giftanimation");

        // The memory info is read here, but the memory type is assigned on another thread, so
        // nothing later in run can rely on it being set yet.
        initMemoryType();
        preloadCores();

        /*检测是否开启FPS计数*/
        if (AppEnvironment.getInstance().isDevMode() && GlobalPreferences.getInstance().getBoolean("PRE_SETTING_JUMP_TO_FPS", false)) {
            // The three offsets of 50, 100 and 50 dp are converted to pixels for the current
            // screen before being passed to addToStage.
            FpsView.instance(context, context.getPackageName()).addToStage(Gravity.NO_GRAVITY, (int) ScreenUtil.dpToPx(50, context), (int) ScreenUtil.dpToPx(100, context), (int) ScreenUtil.dpToPx(50, context));
        }
        if (AppEnvironment.getInstance().isDevMode() && GlobalPreferences.getInstance().getBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", false)) {
            // The overlay is built on AppContextHolder.appContext, while the dp conversion still
            // uses this task's context.
            ReportBugView.instance(AppContextHolder.appContext, AppContextHolder.appContext.getPackageName()).addToStage(Gravity.NO_GRAVITY, (int) ScreenUtil.dpToPx(50, context), (int) ScreenUtil.dpToPx(100, context), (int) ScreenUtil.dpToPx(50, context));
        }
        if (AppEnvironment.getInstance().isDevMode() && GlobalPreferences.getInstance().getBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false)) {
            CoreManager3.getCore(LiveReplayModule.class).openChannelView();
        }
        SystemHelper.initSystemInfo();
        logVersion();
        // This class only reads the two flags: the first report goes out while reportedDeviceInfo
        // is false, and the second report is tried only after that flag becomes true and while
        // reportedSecondDeviceInfo is still false.
        if (!GlobalPreferences.getInstance().getBoolean("reportedDeviceInfo", false)) {
        	Logger.info(TAG,"reportDeviceInfo");
            CoreManager.getCore(DeviceInfoCore.class).reportDeviceInfo(AppEnvironment.getInstance().getAppId());
        }else if(!GlobalPreferences.getInstance().getBoolean("reportedSecondDeviceInfo", false)) {
            CoreManager.getCore(DeviceInfoCore.class).reportSecondDeviceInfo(AppEnvironment.getInstance().getAppId());
        }

        //预解析富媒体Text信息
        RichMediaManager.getInstance().preloadMedia(PAGE_ID,SUB_PAGE_ID);

        // 性能指标上报 - 冷启动
        reportAppStart();

        // 延迟上报性能数据
        YYTaskExecutor.runDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 5000 ms after scheduling on the task executor, so it falls outside the cost
                // measured below.
                PerformanceMonitor.reportPerformanceData();
            }
        }, 5000L);

        /////////////////////////===============简单耗时统计///////////////////////////
        long costLazyRunTime = System.currentTimeMillis() - lazyRunStartTime;
        // The cost covers only the synchronous steps above; the memory classification and the
        // delayed reports are not included.
        Logger.info(TAG, "LazyRun cost : " + costLazyRunTime);

        //通过判定条件决定是否默认开启自动回收内存功能
        DrawableRecycler.setRecycleEnabled(PerformanceMonitor.isEnabled());
        // The value set just above is the default; the check scheduled here runs 600 ms later and
        // can only override it to false.
        scheduleAutoRecycleCheck();
    }

    /**
     * 延迟检测autorecycleclose.txt标志位，关闭自动回收功能
     */
    private void scheduleAutoRecycleCheck() {
        //非正式环境才执行
        if (!AppEnvironment.getInstance().isDevMode()) {
            // Outside dev mode the recycling setting from PerformanceMonitor stays as set.
            return;
        }
        YYTaskExecutor.executeDelayed(new Runnable() {
            @Override
            public void run() {
                //判断标志位是否存在，存在则关闭自动回收内存功能
                String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "autorecycleclose.txt";
                File file = new File(filePath);
                if (file.exists()) {
                    // A missing file leaves recycling unchanged; the check never turns it back on.
                    DrawableRecycler.setRecycleEnabled(false);
                }
            }
        }, 600L);
    }

    /**
     * 打印版本信息
     */
    private void logVersion() {
        String version = AppVersion.getInstance(AppEnvironment.getInstance().getAppId()).getVersionName(AppEnvironment.getInstance().getAppId());
        Logger.info(TAG, "YYVersion:" + version);
    }

    private void reportAppStart() {
        // 上报启动性能到后台
        HashMap<String, String> dataMap = new HashMap<>(1);
        dataMap.put("key1", "START");
        long userId = LoginUtil.getUid();
        // The cold-start event is sent under ids "52002" and "0001", with key1 set to START, for
        // the uid from LoginUtil.
        CoreManager.getCore(StatisticCore.class).sendStatistic(userId, "52002", "0001", dataMap);
        if (!Logger.isLoggable()) {
            Logger.debug(TAG, "EVENT_ID_PERF_MONITOR, app start,userId=%d ", userId);
        }
    }

    private void initMemoryType() {
        // The memory info is gathered on the calling thread and held in a final local so the
        // background runnable can read it.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // -1 marks an unclassified memory type; any other value skips the whole
                // classification.
                if (-1 == AppEnvironment.getInstance().memoryType) {
                    try {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Devices below API 18 always get type 0, whatever their memory.
                        if (sdkInt < 18) {
                            AppEnvironment.getInstance().setMemoryType(0);
                        } else if (sdkInt == 18) {
                            // The threshold is 1 GiB (1073741824 bytes), inclusive; on API 18
                            // exactly 1 GiB gives 0 and anything larger gives 1.
                            if (memoryInfo.totalMem <= 1024 * 1024 * 1024) {
                                AppEnvironment.getInstance().setMemoryType(0);
                            } else {
                                AppEnvironment.getInstance().setMemoryType(1);
                            }

                        } else if (sdkInt > 18) {
                            // Above API 18, Xiaomi devices with at most 1 GiB get 0 and others
                            // with at most 1 GiB get 1; above 1 GiB both get 2, so a 2 GiB device
                            // on API 21 gets 2.
                            if (Build.MANUFACTURER.equals("Xiaomi")) {
                                if (memoryInfo.totalMem <= 1024 * 1024 * 1024) {
                                    AppEnvironment.getInstance().setMemoryType(0);
                                } else {
                                    AppEnvironment.getInstance().setMemoryType(2);
                                }
                            } else {
                                if (memoryInfo.totalMem <= 1024 * 1024 * 1024) {
                                    AppEnvironment.getInstance().setMemoryType(1);
                                } else {
                                    AppEnvironment.getInstance().setMemoryType(2);
                                }
                            }
                        }
                        // Total memory is logged only from API 18 on; the logged value is the
                        // phoneType field.
                        if (sdkInt < 18) {
                            Logger.info(TAG, "=api" + sdkInt + " the phone type is:" + AppEnvironment.getInstance().phoneType);
                        } else {
                            Logger.info(TAG, "=api" + sdkInt + " the phone type is:" + AppEnvironment.getInstance().phoneType + ":" + memoryInfo.totalMem);
                        }

                    } catch (Exception e) {
                        Logger.error(TAG, e);
                        // Any exception during classification falls back to type 0.
                        AppEnvironment.getInstance().setMemoryType(0);
                    }
                }
            }
        });

    }

    /**
     * 提前加载Core
     */
    private void preloadCores() {
        // Most calls only obtain the cores so they are created early; SettingCacheService is
        // fetched from both CoreManager and CoreManager2, and only the CoreManager2 instance is
        // told to load.
        CoreManager.getCore(SettingCacheService.class);
        CoreManager.getCore(SubscribeBroadcast.class);
        CoreManager2.getCore(SettingCacheService.class).load();
        CoreManager2.getCore(ArtistCore.class);
        CoreManager.getCore(LivePushCore.class);
        CoreManager2.getCore(ISensitiveWordsCore.class);
        CoreManager2.getCore(MobileLiveBroadcastCore.class);
        CoreManager2.getCore(BroadcastGroupCore.class);
    }
}
