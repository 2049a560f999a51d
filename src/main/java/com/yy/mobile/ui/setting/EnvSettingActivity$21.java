/*
 * Click handler for an environment-settings button that wipes the current user's IM database. For
 * a logged-in user it shows a confirmation dialog. Confirming dispatches a ClearImDbRequest
 * through YYStore, clears the stored login credit for the current uid, and finishes the activity.
 * A logged-out user gets the login dialog instead.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.im.request.ClearImDbRequest;

final class EnvSettingActivity$21 implements View.OnClickListener {
    final EnvSettingActivity envSettingActivity;

    EnvSettingActivity$21(EnvSettingActivity envSettingActivity) {
        this.envSettingActivity = envSettingActivity;
    }

    @Override
    public final void onClick(View v) {
        if (LoginUtil.isLogined()) {
            this.envSettingActivity.getDialogLinkManager().showDialog(new ConfirmDialogInfo("确定删除当前用户的IM数据库吗？", true, new DialogClickListener() {

                @Override
                public final void onCancel() {
                }

                @Override
                public final void onConfirm() {
                    // The isDebug check skips building the log call outside debug mode.
                    if (Logger.isDebug()) {
                        Logger.debug("EnvSettingActivity", "[btnDropImDb] dropImDb onClick", new Object[0]);
                    }

                    YYStore.INSTANCE.dispatch(new ClearImDbRequest());
                    LoginCreditHolder.INSTANCE.getCredit().clearCredit(LoginUtil.getUid());
                    // Finishing closes the settings screen once the database request and credit
                    // clearing have been issued.
                    envSettingActivity.finish();
                }
            }));
            // The return keeps the login dialog from also opening after the confirmation dialog.
            return;
        }
        AppNavigation.showLoginDialogWithFlags(this.envSettingActivity, true, false);
    }
}
