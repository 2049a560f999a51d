/*
 * Adapts bridge activity callbacks to host calls: termination shuts down the core manager, and
 * both login-dialog entries reach the same login dialog.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yymobile.core.CoreManager2;

public class ActivityApiImpl extends BaseActivityApi {
    private static final String ACTIVITY_TAG = "BaseActivityApiImpl";

    @Override
    public void onTerminate() {
        CoreManager2.terminate();
    }

    @Override
    public void showLoginDialogWithText(Activity activity, String text) {
        // The text argument is not forwarded; the plain login dialog is shown instead.
        showLoginDialog(activity);
    }

    @Override
    public void showLoginDialog(Activity activity) {
        LoginUtil.showLoginDialog(activity);
    }
}
