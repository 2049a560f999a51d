/*
 * Opens the phone-binding web page. It uses either the given activity or the one the global
 * activity manager reports as current, and logs each step.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;

public class BindPhoneApiImpl extends BindPhoneApi {
    public final static String BIND_PHONE_TAG = "BindPhoneApiImpl";

    public BindPhoneApiImpl() {
    }

    @Override
    public void onNavToBindPhone(Activity activity) {
        Logger.info(BIND_PHONE_TAG, "打开绑定手机页", new Object[0]);
        AppNavigation.openOtpWebPageNoBack(activity);
    }

    @Override
    public void onNavToBindPhone() {
        // Does nothing when no activity is current. Otherwise it reuses the activity overload, so
        // logging and navigation stay in one place.
        Activity ac = GlobalActivityManager.INSTANCE.getCurrentActivity();
        Logger.info(BIND_PHONE_TAG, "当前Activity为" + ac, new Object[0]);
        if (ac != null) {
            onNavToBindPhone(ac);
        }
    }
}
