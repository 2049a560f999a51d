/*
 * Handles the logout row. A logged-in user is asked to confirm first, and a user who is not logged
 * in gets the login dialog instead.
 */
package com.yy.mobile.ui.setting;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.ui.notify.NotificationIdHolder;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yymobile.core.CoreManager;
import com.yymobile.core.statistic.StatisticCore;

final class SettingActivity$16 implements View.OnClickListener {

    final SettingActivity activity;

    SettingActivity$16(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        if (LoginUtil.isLogined()) {
            activity.getDialog().show(new ConfirmDialogInfo(activity.getString(R.string.str_logout_confirm), true, new DialogClickListener() {
                @Override
                public void onConfirm() {
                    ((StatisticCore) CoreManager.getCore(StatisticCore.class))
                            .reportEvent(LoginUtil.getUid(), "51402", "0001");
                    // The statistic event is reported before the credit for the same uid is
                    // cleared. After that, the notification is cancelled, a CLEAR_IM_MSG broadcast
                    // goes out and the settings screen closes.
                    LoginCreditHolder.INSTANCE.getCreditManager().clearCredit(LoginUtil.getUid());
                    NotificationManager notificationManager = (NotificationManager) activity.getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    // The id comes from the shared NotificationIdHolder, so only the notification
                    // recorded there is cancelled.
                    notificationManager.cancel(NotificationIdHolder.getInstance().notificationId.get());
                    activity.sendBroadcast(new Intent("com.duowan.mobile.CLEAR_IM_MSG"));
                    activity.finish();
                }

                // Cancelling leaves the login state and the screen as they were.
                @Override
                public void onCancel() {
                }
            }));
        } else {
            AppNavigation.showLoginDialogWithFlags(activity, true, false);
        }
    }
}
