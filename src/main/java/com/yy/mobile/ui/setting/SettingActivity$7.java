/*
 * Handles the clean-cache row by asking for confirmation first. Only a confirm calls clearAllCache
 * on the SettingCacheService, and cancel does nothing.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.setting.SettingCacheService;

final class SettingActivity$7 implements View.OnClickListener {

    final SettingActivity activity;

    SettingActivity$7(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.getDialog().show(new ConfirmDialogInfo(activity.getString(R.string.str_clean_cache_confirm), true, new DialogClickListener() {

            // The clearing itself happens inside the service. This listener reads no result and
            // shows nothing further after the call.
            @Override
            public void onConfirm() {
                ((SettingCacheService) CoreManager2.getCore(SettingCacheService.class)).clearAllCache();
            }

            @Override
            public void onCancel() {
            }
        }));
    }
}
