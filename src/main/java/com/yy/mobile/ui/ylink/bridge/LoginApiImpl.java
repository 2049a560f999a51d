/*
 * Reports login state and opens the login dialog for the bridge; the kick-off callback has an
 * empty body.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.content.Context;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;

public class LoginApiImpl extends LoginApi {

    @Override
    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    @Override
    public void goToLogin(Context context) {
        // Prefers the activity held by CoreApiManager over the passed context, so the dialog opens
        // from that activity whenever one is set.
        if (CoreApiManager.getInstance().getActivity() != null) {
            context = CoreApiManager.getInstance().getActivity();
        }
        AppNavigation.showLoginDialogWithFlags(context, true, false);
    }

    @Override
    public void dokickoff(Context context, byte[] body, int len, long uid, boolean bLoginQueue, boolean isConflict, String message) {
    }
}
