/*
 * Defines the friend notice switch row. It is shown to everyone, since isAvailable is not
 * overridden.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Switch for friend notices (requests and replies); on by default, kept on this device.
 */
public class FriendNoticeSetting extends SettingModelBase {
    public static final String KEY = "friend_notice_switch";

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("好友通知");
        // Stored under KEY itself rather than an account-derived key, and true when nothing is
        // saved yet.
        NoticeSwitchStore.bind(item, KEY, true);
    }
}
