/*
 * Declares an arrow-style setting item whose only setup is its item id, BIND_PHONE_KEY, and a
 * fixed title.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.ArrowSettingModel;

public class BindPhoneSettingModel extends ArrowSettingModel {
    public static final String BIND_PHONE_KEY = "bindPhone";

    @Override
    protected void initArrowItem(NaviSettingItem item) {
        item.setItemId(BIND_PHONE_KEY);
        item.getTitle().setValue("手机绑定");
    }

}
