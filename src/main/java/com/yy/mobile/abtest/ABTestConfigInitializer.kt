/*
 * Sets up the A/B test SDK once per process and keeps its user id current. init binds the login
 * listener on every call, but initializes the SDK only on the first call. That setup passes the
 * app context and Hiido id, then applies the delegate, environment, channel and stored uid in one
 * edit. Later LoginSucceedEvent deliveries reach onLoginSucceed through the generated binder,
 * which overwrites the uid.
 */
package com.yy.mobile.abtest

import android.content.Context
import android.content.SharedPreferences

import com.yy.abtest.ABTestDelegate
import com.yy.abtest.ABTestSdk
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.hiido.HiidoDefaults
import com.yy.mobile.plugin.main.events.LoginSucceedEvent
import com.yy.mobile.pref2.PrefsHelper
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.ChannelUtils
import com.yy.mobile.util.StringUtils2

object ABTestConfigInitializer :EventCompat {

    /**
     * Created lazily by onEventBind and reused afterwards, so repeated binds go through the same
     * binder.
     */
    private var eventBinder: EventBinder<ABTestConfigInitializer>? = null
    const val TAG = "ABTestConfigInitializer"

    override fun onEventBind() {
        var eventProxy : EventBinder<ABTestConfigInitializer>? = eventBinder
        if (eventProxy == null){
            eventProxy = `ABTestConfigInitializer$$EventBinder`()
            eventBinder = eventProxy
        }
        eventProxy.bindEvent(this)
    }
    override fun onEventUnBind() {
        // Nothing to unbind if onEventBind never ran.
        eventBinder?:let {
            return
        }
        eventBinder!!.unBindEvent()
    }

    /**
     * Guards initAbTestSdk so repeated init calls only rebind events.
     */
    private var initialized = false


    fun init() {
        // Runs on each call; the binder's own flag turns later binds into no-ops.
        onEventBind()
        if (!initialized) {
            initialized = true
            initAbTestSdk()
        }
    }

    @BusEvent(sync = true)
    fun onLoginSucceed(loginEvent: LoginSucceedEvent) {
        val uid = loginEvent.uid
        // Committed at once, so the SDK switches to the logged-in uid.
        ABTestSdk.getInstance().edit().setUid(uid).commit()
        Logger.info(TAG, "[onLoginSucceed] uid = $uid")
    }

    private fun initAbTestSdk() {
        val testSdk = ABTestSdk.getInstance()
        testSdk.init(BasicConfig.getInstance().appContext, HiidoDefaults.getHiidoId(),"your-app-id")
        var useDebugEnv = false
        if (BasicConfig.getInstance().isDebuggable) {
            // Only debuggable builds read this pref. Any stored value other than "PRODUCT" selects
            // the debug environment, and a missing value counts as "PRODUCT".
            useDebugEnv = !"PRODUCT".equals(PrefsHelper.instance().getString("ABTEST_ENV_SETTING", "PRODUCT"))
        }
        // Stays 0 when the prefs file is null or reading it throws; the error is logged, not
        // rethrown.
        var uidLong: Long = 0
        try {
            val context: Context = BasicConfig.getInstance().appContext
            val share: SharedPreferences? = PrefsHelper.getSharedPreferences(context, BasicConfig.getInstance().appContext.packageName + "_preferences", Context.MODE_PRIVATE)
            if (null != share) {
                // The uid is stored as a string, default "0", and converted with
                // StringUtils2.safeParseLong.
                val uid: String? = share.getString("PREF_DEFAULT_UID", "0")
                uidLong = StringUtils2.safeParseLong(uid)
            }
        } catch (t: Throwable) {
            Logger.error(TAG, "get uid error:$t")
        }
        val channelMetaLoginIndex: String? = ChannelUtils.getChannel(BasicConfig.getInstance().appContext)
        // All four settings are chained on one editor and applied by a single commit.
        testSdk.edit().setDelegate(ABTestDelegateProvider.provide() as ABTestDelegate)
                .setUseDebugEnv(useDebugEnv)
                .setChannel(channelMetaLoginIndex)
                .setUid(uidLong).commit()
        Logger.info(TAG, "[initABTestSdk] uidLong = " + uidLong +", channel = "+channelMetaLoginIndex+", useDebugEnv = "+useDebugEnv+", appid = your-app-id, hiidoid = "+ HiidoDefaults.getHiidoId())
    }



}
