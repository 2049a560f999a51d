/*
 * Blocks routes that require a logged-in user. The route's extra int is treated as a set of flags.
 * When its lowest bit is set and no user is logged in, a toast is shown and the chain is
 * interrupted.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.PermissionUtils;
import com.yy.mobile.util.log.Logger;

/**
 * Check whether the user is logged in.
 *
 */
@Interceptor(priority = 5, name = "check login")
public class LoginCheckInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.info("LoginCheckInterceptor", postcard.toString());
        if (isLoginRequired(postcard.getExtra()) && !LoginUtil.isLogined()) {
            PermissionUtils.showToast("请先登录");
            callback.onInterrupt(new RuntimeException("登录之后才能执行此操作,登录之后再执行跳转"));
        } else {
            callback.onContinue(postcard);
        }
    }

    private boolean isLoginRequired(int extra) {
        // Only bit 0 is checked: extra 1 or 3 (binary 11) requires login, while 0 or 2 does not.
        if ((extra & 1) == 1) {
            return true;
        }
        return false;
    }
}
