/*
 * Builds the toggle for moments from followed users. It is listed only while logged in and is on
 * by default. Adding the uid to the key keeps its stored value apart for each account.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Switch for pushes about moments that followed users publish; kept per account, logged in only.
 */
public class PublishMomentPushSetting extends SettingModelBase {
    public static final String KEY = "publish_moment_push_switch";

    @Override
    public boolean isAvailable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.setItemId(KEY);
        item.getTitle().setValue("好友动态提醒");
        // The uid is read when the row is built, so the row keeps the key of the account logged in
        // at that time.
        NoticeSwitchStore.bind(item, NoticeSwitchStore.accountKey(KEY), true);
    }
}
