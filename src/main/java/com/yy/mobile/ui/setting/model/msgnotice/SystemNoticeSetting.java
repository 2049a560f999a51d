/*
 * Builds the system-notice toggle row, stored under one shared key and on unless the user turned
 * it off.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Switch for system notices; on by default.
 */
public class SystemNoticeSetting extends SettingModelBase {
    public static final String KEY = "system_notice_switch";

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("系统通知");
        NoticeSwitchStore.bind(item, KEY, true);
    }
}
