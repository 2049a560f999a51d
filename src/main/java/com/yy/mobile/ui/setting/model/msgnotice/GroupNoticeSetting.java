/*
 * Builds the group-notice toggle, on by default. Its stored value carries the uid, so each
 * logged-in account keeps its own setting.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Switch for group message notices; kept per account and listed only when logged in.
 */
public class GroupNoticeSetting extends SettingModelBase {
    public static final String KEY = "group_notice_switch";

    @Override
    public boolean isAvailable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("群消息通知");
        // The uid is read once here, so the row stays tied to the account that was logged in when
        // it was built.
        NoticeSwitchStore.bind(item, NoticeSwitchStore.accountKey(KEY), true);
    }
}
