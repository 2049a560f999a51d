/*
 * Stops a route when its extras ask for a network check and the device reports no network: the
 * user sees a toast and the route is interrupted. Every other case passes the postcard on to the
 * next interceptor.
 */
package com.yy.mobile.router

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.yy.mobile.config.AppEnvironment
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.PermissionUtils
import com.yy.mobile.util.NetworkUtils2

// 检查网络
@Interceptor(name = "检查网络", priority = 6)
class NetworkCheckInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Routes without the flag skip the connectivity query and always continue.
        if (needsNetworkCheck(postcard.extra)) {
            val hasNetwork = NetworkUtils2.isNetworkAvailable(AppEnvironment.getInstance().getAppContext())
            if (!hasNetwork) {
                PermissionUtils.showToast(R.string.str_network_not_capable)
                callback.onInterrupt(RuntimeException("no network"))
                // The return keeps onContinue below from also being called once the route has been
                // interrupted.
                return
            }
        }
        callback.onContinue(postcard)
    }

    override fun init(context: Context) {

    }

    // bit 8 of the route extras asks for a network check
    private fun needsNetworkCheck(flags: Int): Boolean {
        // Infix and binds tighter than ==, so this is (flags and 8) == 8; extras 12 give 8 (true),
        // extras 4 give 0 (false).
        if (flags and 8 == 8) {
            return true
        }

        return false
    }
}
