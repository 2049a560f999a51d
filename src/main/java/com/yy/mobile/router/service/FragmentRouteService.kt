/*
 * Opens RouteFragmentActivity for a PageInfo passed as JSON. run copies every URI query parameter
 * into the extras bundle and reads page_info from it. It starts the activity with all those extras
 * only when the context is an Activity and the JSON parses to a PageInfo; each failed check is
 * logged and ends the call. The parser is fetched from ARouter in init, which has to run before
 * run.
 */
package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.common.RouteFragmentActivity
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.ui.utils.PermissionUtils
import com.yy.mobile.util.FunctionalUtils
import com.yy.mobile.util.log.LazyLogger

@Route(path = "/Entrance/Fragment")
class FragmentRouteService : BusinessService {
    private lateinit var jsonParser: SerializationService
    override fun run(uri: Uri?, context: Context?, extras: Bundle) {
        uri?.let { data ->
            data.queryParameterNames?.forEach {
                // Copying first lets page_info arrive either as a query parameter or as an
                // existing extra; a query parameter of the same name overwrites the extra.
                extras.putString(it, data.getQueryParameter(it))
            }
        }

        val jsonStr = extras.getString("page_info")
        logRoute {
            jsonStr
        }

        if (context !is Activity) {
            logRoute { "current context is $context so that can not start a new Activity" }
            return
        }

        if (jsonStr == null) {
            logRoute { "you should provide the parameter withObject(PageInfo.INFO_KEY, activityInfo)" }
            return
        }

        // On a parse failure, the exception message (or a fixed text when it has none) is shown as
        // a toast and the result is null, which the next check turns into an early return.
        val pageInfo = FunctionalUtils.tryCatch(
                catchClosure = { ex: Exception ->
                    val exceptionMsg = ex.message ?: "Json解析出错"
                    PermissionUtils.showToastText(exceptionMsg)
                    null
                },
                tryClosure = { jsonParser.parseObject<PageInfo?>(jsonStr, PageInfo::class.java) }
        )

        if (pageInfo == null) {
            logRoute { "you should provide the parameter withObject(PageInfo.INFO_KEY, activityInfo)" }
            return
        }

        val intent = Intent(context, RouteFragmentActivity::class.java)
        // The activity receives the raw page_info string and every other parameter, not the parsed
        // object.
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }

    private fun logRoute(msg: () -> Any?) {
        // msg is called inside the logger's lambda, so its text is built only when that lambda
        // runs.
        LazyLogger.instance.info("FragmentRouteService") { "${msg()}" }
    }
}
