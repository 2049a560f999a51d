/*
 * Builds the new-message toggle row. It is stored under one key for all accounts and starts on.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Switch for notifications of newly received messages; on by default.
 */
public class ReceiveSetting extends SettingModelBase {
    public static final String KEY = "receive_msg_switch";

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("接收新消息通知");
        // Not tied to an account, unlike the group and moments switches.
        NoticeSwitchStore.bind(item, KEY, true);
    }
}
