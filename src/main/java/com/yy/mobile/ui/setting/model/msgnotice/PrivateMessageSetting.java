/*
 * Builds the private-message toggle row. It is stored under one key shared by all accounts and
 * stays on until the user turns it off.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Switch for private message notices; on by default.
 */
public class PrivateMessageSetting extends SettingModelBase {
    public static final String KEY = "private_msg_switch";

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("私信通知");
        NoticeSwitchStore.bind(item, KEY, true);
    }
}
