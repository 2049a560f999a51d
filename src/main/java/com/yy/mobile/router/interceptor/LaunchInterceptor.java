/*
 * Runs early in ARouter's interceptor chain (priority 1, ahead of the interceptors at 3 and 5). It
 * only records a launch report when the postcard is flagged as coming from another app, and it
 * never blocks navigation.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.lanch.LaunchReporter;

@Interceptor(priority = 1, name = "launch")
public class LaunchInterceptor implements IInterceptor {

    public static final String ROUTER_AFTER_LOGIN = "routerAfterLogin";
    private static final String TAG = "LaunchInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.debug(TAG, "[process] postcard = " + postcard);
        if (postcard.getExtras().getBoolean("isFromOtherApp")) {
            LaunchReporter.
                    report(3, 0L);
        }
        // Always continues, so later interceptors and the navigation itself still run after the
        // report.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
