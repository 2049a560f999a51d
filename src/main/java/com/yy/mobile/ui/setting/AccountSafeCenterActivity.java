/*
 * Builds the account and security settings screen from two groups of rows and acts on the row ids
 * it is given. initContent adds the phone-binding and authorization rows as one group, then the RP
 * row as a second group below it. onItemClick maps each id string to a page. The RP page, and the
 * statistic event logged with it, are reached only when a user is logged in; otherwise the login
 * dialog is shown.
 */
package com.yy.mobile.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.model.safecenter.AuthSettingModel;
import com.yy.mobile.ui.setting.model.safecenter.BindPhoneSettingModel;
import com.yy.mobile.ui.setting.model.safecenter.RPSetting;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.SettingGroup;
import com.yy.mobile.ui.setting.widget.SettingItemClickListener;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.statistic.StatisticCore;

@Route(path = "/setting/safeCenter")
public class AccountSafeCenterActivity extends BaseSettingActivity implements SettingItemClickListener {

    @Override
    protected String title() {
        return "账号与安全";
    }

    @Override
    protected void initContent() {
        SettingGroup models = new SettingGroup();
        models.addItem(new BindPhoneSettingModel());
        models.addItem(new AuthSettingModel());
        SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(models);
        content.addView(itemGroup);


        // Reassigning models starts a fresh group, so the RP row gets its own block instead of
        // joining the first two.
        models = new SettingGroup();
        models.addItem(new RPSetting());
        SettingItemGroup itemGroup2 = SettingItemGroup.newInstance(this);
        itemGroup2.setData(models);
        content.addView(itemGroup2);
    }

    @Override
    public void onItemClick(String id) {
        // Java's String switch throws NullPointerException on a null id, and ids that match no
        // case fall through with no action.
        switch (id) {
            case "bindPhone":
                AppNavigation.openOtpWebPage(this);
                break;
            case "AuthSetting":
                AppNavigation.openAuthSetting(this, LoginUtil.getUid());
                break;
            case "RPSetting":
                // The event report uses the uid, so the logged-in check comes before both the
                // report and the page open.
                if (LoginUtil.isLogined()) {
                    CoreManager2.getService(StatisticCore.class).reportEvent(LoginUtil.getUid(), "51408", "0001");
                    AppNavigation.openWebPage(this, HttpServiceIds.SECURITY_PAGE);
                } else {
                    AppNavigation.showLoginDialogWithFlags(this, true, false);
                }
                break;
        }
    }
}
