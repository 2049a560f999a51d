/*
 * Defines an arrow-style setting item tagged with AUTH_SETTING_KEY. It is offered only to a
 * logged-in user and stays registered with CoreManager3 while shown.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.ArrowSettingModel;
import com.yymobile.core.CoreManager3;

public class AuthSettingModel extends ArrowSettingModel {

    public static final String AUTH_SETTING_KEY = "AuthSetting";
    public static final String AUTH_APPLY_URL = "http://order.example/order/mobile/getAuthApplyCapable.action";

    @Override
    public void onShow() {
        // Paired with the unregister in onHide, so each show should be matched by a hide to avoid
        // leaving the model registered.
        CoreManager3.register(this);
    }

    @Override
    public void onHide() {
        CoreManager3.unregister(this);
    }

    @Override
    public boolean isAvailable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void initArrowItem(NaviSettingItem item) {
        item.setItemId(AUTH_SETTING_KEY);
        item.getTitle().setValue("实名认证");
    }
}
