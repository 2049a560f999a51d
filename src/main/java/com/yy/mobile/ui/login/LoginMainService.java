/*
 * A routed service that makes sure someone is signed in. It opens the host's login dialog only
 * when nobody is logged in; otherwise it just logs the current uid.
 */
package com.yy.mobile.ui.login;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.log.Logger;

/**
 * Route /Login/Main: sign-in is the host's, so this asks the host's login dialog when nobody is
 * logged in, and does nothing more when someone is.
 */
@Route(path = "/Login/Main")
public class LoginMainService implements BusinessService {
    private static final String TAG = "LoginMainService";

    @Override
    public void run(Uri uri, Context context, Bundle extras) {
        if (LoginUtil.isLogined()) {
            Logger.info(TAG, "already logged in as %d", LoginUtil.getUid());
            return;
        }
        // The context passed by the router is handed on unchanged to open the dialog.
        LoginUtil.showLoginDialog(context);
    }

    /**
     * No setup is needed when the router starts.
     */
    @Override
    public void init(Context context) {
    }
}
