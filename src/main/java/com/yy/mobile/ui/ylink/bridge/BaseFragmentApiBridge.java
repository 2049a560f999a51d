/*
 * Overrides the single showLoginDialog hook and passes the given activity straight to
 * LoginUtil.showLoginDialog, adding nothing else.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;

/**
 * Fragment-side services for the ylink bridge: the login dialog over the given activity.
 */
public class BaseFragmentApiBridge extends BaseFragmentApi {

    @Override
    public void showLoginDialog(Activity activity) {
        LoginUtil.showLoginDialog(activity);
    }
}
