/*
 * Redirects every fragment-type route to a page hosted by an activity. The original navigation is
 * interrupted, and a PageInfo built from the route path and a resolved title is serialised with
 * Gson. That JSON goes into the page_info parameter of a URI with host Entrance and path
 * /Fragment, the segments FragmentRouteService is routed at, and the new navigation starts from
 * the current activity. Other route types, and a null postcard, continue unchanged.
 */
package com.yy.mobile.router.interceptor

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.yy.mobile.ui.activity.GlobalActivityManager
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.log.Logger

@Interceptor(name = "将Fragment变成独立Activity承载的页面", priority = 10)
class FragmentConvertActivityInterceptor : IInterceptor {
    private val gson = Gson()

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        Logger.info(LOG_TAG, "[process] postcard = $postcard")
        if (postcard != null && postcard.type == RouteType.FRAGMENT) {
            // The interrupt comes before the redirect, so the fragment route is dropped even when
            // no activity is found below.
            callback?.onInterrupt(Exception("FragmentConvertActivityInterceptor"))
            val pageInfo = PageInfo("yymobile:/${postcard.path}", resolveTitle(postcard), null)
            val activity = GlobalActivityManager.getCurrentActivity()
            if (activity is Activity) {
                ARouter.getInstance()
                        .build(Uri.parse("yymobile://Entrance/Fragment?page_info=${gson.toJson(pageInfo)}"))
                        .navigation(activity)
            } else {
                Logger.warn(LOG_TAG, "content is null or not Activity!")
            }
        } else {
            callback?.onContinue(postcard)
        }
    }

    /**
     * The title comes first from the title query parameter of the route URI, then from the
     * postcard's route name, then from a fixed fallback text that is also logged as a warning. An
     * empty title parameter is not null, so it is returned as is. For example, a URI ending in
     * ?title=Abc gives Abc even when a name is set.
     */
    private fun resolveTitle(postcard: Postcard): String {
        var title: String? = null
        postcard.uri?.let {
            title = it.getQueryParameter(TITLE_PARAM)
        }
        if (title != null) {
            return title!!
        }
        postcard.name?.let {
            return it
        }
        Logger.warn(LOG_TAG, "标题失落在火星")
        return "标题失落在火星"
    }

    override fun init(context: Context?) {
        Logger.info(LOG_TAG, "init")
    }

    companion object {
        const val LOG_TAG = "init"
        const val TITLE_PARAM = "title"
    }
}
