/*
 * Activates a plugin named by the pluginId query parameter through CustomPluginManager. When the
 * result emitted on the main thread is true, it navigates to the route given in pluginAction.
 * Without a pluginId only the parameters are logged, extras are never read, and errors from the
 * activation are only logged.
 */
package com.yy.mobile.router.service

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.plugin.manager.CustomPluginManager
import com.yy.mobile.util.log.Logger

import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/PluginBridge/Entry")
class PluginBridgeService : BusinessService {
    private lateinit var serializationService: SerializationService

    override fun run(uri: Uri?, context: Context?, extras: Bundle?) {
        Logger.debug(LOG_TAG, "uri=%s", uri)
        uri?.let { data ->
            data.queryParameterNames?.forEach {
                Logger.debug(LOG_TAG, "name=%s,value=%s", it, data.getQueryParameter(it))
            }
        }
        // With ?pluginId=p&pluginAction=/A/B, plugin p is activated and then /A/B is opened; a
        // missing uri or pluginId ends the call here.
        val pluginId = uri?.getQueryParameter(PLUGIN_ID_PARAM)
        val pluginAction = uri?.getQueryParameter(PLUGIN_ACTION_PARAM)
        pluginId?.let {
            activatePluginAction(it, pluginAction, context)
        }
    }

    private fun activatePluginAction(pluginName: String, pluginAction: String?, context: Context?) {
        // The plugin name is passed as both the first and the second argument.
        CustomPluginManager.activePluginWithDownload(pluginName, pluginName, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.debug(LOG_TAG, "activePluginWithDownload=%b", it)
                    // Comparing with true also covers a nullable result; a false result or a
                    // missing or empty action means no navigation.
                    if (it == true && !TextUtils.isEmpty(pluginAction)) {
                        ARouter.getInstance().build(pluginAction).navigation(context)
                    }
                }, {
                    Logger.error(LOG_TAG, "processPluginAction error=", it)
                })
    }

    override fun init(context: Context?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    }

    companion object {
        const val LOG_TAG = "PluginBridgeActionService"
        const val PLUGIN_ID_PARAM = "pluginId"
        const val PLUGIN_ACTION_PARAM = "pluginAction"
    }
}
