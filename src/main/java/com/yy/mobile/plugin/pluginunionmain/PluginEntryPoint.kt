/*
 * A single plugin entry point. The plugin manager calls initialize, and the host sends action
 * intents to mainEntry. initialize must run in order: the application context is set before
 * ARouter.init, and inject(this) must fill initalizer before addPluginRouteMap registers it.
 * mainEntry handles the known action strings itself and passes every other action to
 * DelayTaskImpl. terminate releases nothing.
 */
package com.yy.mobile.plugin.pluginunionmain

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup

import com.alibaba.android.arouter.core.ARouterHook
import com.alibaba.android.arouter.facade.annotation.PluginInitalizer
import com.alibaba.android.arouter.facade.template.IPluginInitalizer
import com.alibaba.android.arouter.launcher.ARouter
import com.duowan.mobile.jsannotation.PluginInit
import com.duowan.mobile.main.kinds.Kinds
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`mainapi$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`pluginunionmain$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`yymobile_core$$$DartsFactory$$$proxy`
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.AppEnvironment
import com.yy.mobile.EventCenter
import com.yy.mobile.AppContextHolder
import com.yy.mobile.js.JsBinders
import com.yy.mobile.plugin.MainTabEvent
import com.yy.mobile.plugin.main.init.DelayTaskImpl
import com.yy.mobile.task.StartupManager
import com.yy.mobile.ui.home.utils.ChannelJoinHelper
import com.yy.mobile.ui.utils.AppNavigation
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.StringUtils
import com.yymobile.core.livepush.LivePushCore
import com.yymobile.core.CoreManager
import com.yymobile.core.CoreManager2
import com.yymobile.core.statistic.StatisticCore
import com.yymobile.core.subscribe.SubscribeCore

/**
 * PluginEntryPoint
 *
 *
 * 插件入口
 *
 */
@PluginInit
enum class PluginEntryPoint : IPluginEntryPoint {
    /**
     * Because this is an enum with one constant, there is a single entry object for the whole
     * process.
     */
    INSTANCE;

    /**
     * This is null until ARouter.getInstance().inject(this) fills it through the generated
     * Autowired class.
     */
    @PluginInitalizer
    @JvmField
    var initalizer: IPluginInitalizer? = null

    override fun initialize(pluginManager: IPluginManager) {
        Logger.info("MainPluginEntryPoint", "initialize")
        PluginBus.get()
        // The three Darts factories are registered before routing, JS binders and startup tasks
        // are set up.
        dartsInitialize()
        AppContextHolder.application = AppEnvironment.getInstance().appContext as Application
        ARouterHook.changeImplement()
        ARouter.init(AppEnvironment.getInstance().appContext as Application)//初始化路由
        // This must come before addPluginRouteMap, which otherwise would receive a null
        // initalizer.
        ARouter.getInstance().inject(this)
        ARouter.getInstance().addPluginRouteMap(initalizer)
        JsBinders.initPlugin(this)
        // The spread operator passes the generated array as varargs.
        Kinds.init(*BuildConfig.KINDS_INJECT_NAME_ARRAY)
        // Startup tasks are started last, once routing and binders are ready.
        StartupManager.getInstance().start()
    }



    fun mainEntry(intent: Intent, hostActivity: Activity?, parentView: ViewGroup?) {
        // An intent without an action is ignored.
        val action = intent.action ?: return
        Logger.info("pluginunionmainEntry", "main entry action: %s", action)
        if (TextUtils.equals("RE_INVOKE_NOTICE_REQ", action)) {
            CoreManager2.getCore(LivePushCore::class.java).reInvokeNotice()
        } else if (action == "TASK_JOIN_CHANNEL") {
            val bundle = intent.extras
            if (bundle != null) {
                // The safe cast gives null when the extra is missing or of another type, so the
                // join is skipped and nothing is thrown.
                val joinInfo = bundle.getSerializable("joinChannelInfo") as? HashMap<String, String>
                if (joinInfo != null) {
                    ChannelJoinHelper.joinChannel(hostActivity, joinInfo)
                }
            }
        } else if (TextUtils.equals("QUERY_BOOK_ANCHOR_BATCH_REQ", action)) {
            // A missing "userId" extra yields 0.
            val targetId = intent.getLongExtra("userId", 0).toLong()
            val uidList = intent.getSerializableExtra("uidList") as? ArrayList<Long>
            // The batch query is sent only for a logged-in user with a non-empty uid list.
            if (LoginUtil.isLogined() && !StringUtils.isEmpty(uidList)) { //已登录的情况下去获取状态
                CoreManager2.getCore(SubscribeCore::class.java).queryAnchorBatch(targetId, uidList)
            }
        } else if (TextUtils.equals("START_NEW_ACTIVITY", action)) {
            val activity = intent.getStringExtra("target_activity")
            try {
                if (!TextUtils.isEmpty(activity)) {
                    // ComponentName(context, className) resolves the class name inside the host
                    // activity's package. If it cannot be started, the catch below logs the error.
                    val target = ComponentName(hostActivity, activity)
                    val intent = Intent().setComponent(target)
                    hostActivity?.startActivity(intent)
                }
                // The report below runs only after a launch attempt for a non-empty class name,
                // and only when that name contains "QrCodeScanActivity".
                if (activity.isNullOrEmpty()) return
                if (activity.contains("QrCodeScanActivity")) {
                    val property = Property()
                    property.putString("key1", "3")
                    val uid = LoginUtil.getUid()
                    CoreManager.getCore(StatisticCore::class.java).reportEvent(uid, "53801", "0002", property)

                }
            } catch (e: Throwable) {
                // Catching Throwable keeps launch or report failures from reaching the host.
                Logger.error("pluginunionmainEntry", "%s", e)

            }
        } else if (TextUtils.equals("START_MAIN", action)) {
            EventCenter.getInstance().sendEvent(MainTabEvent("88", true))
        } else if (TextUtils.equals("START_H5_ACTIVITY", action)) {
            Logger.info("pluginunionmainEntry", "START_H5_ACTIVITY")
            val activity = intent.getStringExtra("target_h5_url")
            // When there is no host activity, the application context is used to open the web
            // view.
            val context = hostActivity ?: AppEnvironment.getInstance().appContext
            AppNavigation.openJsWebViewByApplication(context, activity)
        } else {
            // Every other action, including unknown ones, goes to the delayed-task handler
            // together with the host view.
            DelayTaskImpl.getInstance().handleEntry(hostActivity, intent, parentView)
        }
    }


    override fun terminate(pluginManager: IPluginManager) {
    }

    /**
     * This is called explicitly at the start of initialize.
     */
    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        DartsApi.init(`mainapi$$$DartsFactory$$$proxy`(), `pluginunionmain$$$DartsFactory$$$proxy`(), `yymobile_core$$$DartsFactory$$$proxy`())
    }
}
