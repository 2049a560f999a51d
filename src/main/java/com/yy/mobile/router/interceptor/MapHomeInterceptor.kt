/*
 * Rewrites two kinds of fragment routes into navigations to the main activity, selected by a
 * tag_fragment parameter, and lets every other route continue. A fragment route whose extras carry
 * flag value 2 goes to the TinyVideo home tab with its own path and URI attached. Otherwise, a
 * route to /YY5LiveIndex/Home goes to the live home tab with its childTab carried over. In both
 * cases the original route is interrupted first, and the replacement starts from the current
 * activity without a transition animation.
 */
package com.yy.mobile.router.interceptor

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.activity.GlobalActivityManager
import com.yy.mobile.util.log.Logger

@Interceptor(priority = 2)
class MapHomeInterceptor : IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // For a null postcard, toString logs the text null instead of throwing.
        Logger.info(LOG_TAG, postcard.toString())

        postcard?.let {
            when (postcard.type) {
                RouteType.FRAGMENT -> {
                    when {
                        // The flag is checked before the path, so a /YY5LiveIndex/Home route that
                        // also has flag 2 goes to the TinyVideo home.
                        hasTinyVideoFlag(postcard.extra) -> {
                            mapPostcardToFragmentTab(postcard, "/TinyVideo/Home", callback)
                            // The return keeps onContinue below from running after the callback
                            // was interrupted.
                            return
                        }
                        isLiveHomeSubTab(postcard) -> {
                            mapFragmentToLiveHome(postcard, callback)
                            return
                        }
                    }
                }
                else -> {
                }
            }
            callback?.onContinue(postcard)
        } ?: callback?.onInterrupt(RuntimeException("postcard == null"))
    }

    private fun mapFragmentToLiveHome(postcard: Postcard, callback: InterceptorCallback?) {
        callback?.onInterrupt(RuntimeException("MapHomeInterceptor [mapPostcardToLiveHome] fragment --> activity"))

        // A null route URI or a missing parameter leaves childTab null.
        val childTab = postcard.uri?.getQueryParameter("childTab")
        val targetUriBuilder = Uri.parse("yymobile://Entrance/MainActivity").buildUpon()
                .appendQueryParameter("tag_fragment", "/YY5LiveIndex/Home")

        // A missing or empty childTab is left out, so the target keeps only tag_fragment;
        // ?childTab=hot adds childTab=hot.
        if (!TextUtils.isEmpty(childTab)) {
            targetUriBuilder.appendQueryParameter("childTab", childTab)
        }
        Logger.info(LOG_TAG, "[mapPostcardToLiveHome] map uri: $targetUriBuilder")

        ARouter.getInstance()
                .build(targetUriBuilder.build())
                .withTransition(0, 0)
                .apply {
                    // Without a current activity, no navigation is made, while the original route
                    // stays interrupted.
                    if (GlobalActivityManager.getCurrentActivity() != null) {
                        navigation(GlobalActivityManager.getCurrentActivity())
                    }
                }
    }

    private fun isLiveHomeSubTab(postcard: Postcard): Boolean {
        Logger.debug(LOG_TAG, "[isJumpToLiveHomeSubTab] postcard.path = ${postcard.path}, SchemeURL.LIVE_TAB_NAME = /YY5LiveIndex/Home")
        return postcard.path == "/YY5LiveIndex/Home"
    }

    private fun mapPostcardToFragmentTab(postcard: Postcard, fragmentTag: String, callback: InterceptorCallback?) {
        callback?.onInterrupt(RuntimeException("MapHomeInterceptor [mapPostcard] fragment --> activity"))

        val targetUri = Uri.parse("yymobile://Entrance/MainActivity").buildUpon()
                .appendQueryParameter("tag_fragment", fragmentTag)
                .appendQueryParameter("tag_child_fragment", postcard.path)
                .appendQueryParameter("row_url_123asdf", postcard.uri.toString())
                .build()

        Logger.info(LOG_TAG, "raw uri: $targetUri")
        ARouter.getInstance()
                .build(targetUri)
                .withTransition(0, 0)
                .apply {
                    if (GlobalActivityManager.getCurrentActivity() != null) {
                        navigation(GlobalActivityManager.getCurrentActivity())
                    }
                }
    }

    // bit 2 of the route extras marks tiny video pages
    private fun hasTinyVideoFlag(flags: Int): Boolean {
        // This is (flags and 2) == 2; extras 10 give 2 (true), extras 8 give 0 (false).
        if (flags and 2 == 2) {
            return true
        }

        return false
    }

    private fun resolvePath(fullUri: Uri): String {
        if (fullUri.scheme.isNullOrEmpty()) {
            return "${fullUri.path}"
        }

        return "/${fullUri.host}${fullUri.path}"
    }

    override fun init(context: Context?) {
        Logger.debug(LOG_TAG, "[init]")
    }

    companion object {
        const val LOG_TAG = "MapHomeInterceptor"
    }
}
