/*
 * Builds the notice-preview toggle row and ties it to a stored switch that starts on.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Switch for showing the message text in notices (preview); on by default.
 */
public class MsgPreviewSetting extends SettingModelBase {
    public static final String KEY = "msg_preview_switch";

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("通知显示消息详情");
        // The plain key has no uid in it, so every account on the device shares one value.
        NoticeSwitchStore.bind(item, KEY, true);
    }
}
