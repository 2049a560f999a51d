/*
 * Defines the do-not-disturb switch row, shown only while someone is logged in.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Do-not-disturb switch (23:00-08:00, off by default); kept per account, logged in only.
 */
public class DisturbSetting extends SettingModelBase {
    public static final String KEY = "disturb_switch";

    @Override
    public boolean isAvailable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("免打扰");
        item.getSubTitle().setValue("23:00-08:00");
        // accountKey derives the stored key from KEY, and false is used when nothing is stored
        // yet.
        NoticeSwitchStore.bind(item, NoticeSwitchStore.accountKey(KEY), false);
    }
}
