/*
 * Provides an arrow-style setting item that shows a score from UserMoralEvent as its description
 * text. onEventBind and onEventUnBind attach and detach the generated binder. onShow and onHide
 * manage registration with CoreManager3, and onShow also asks ChatEmotionService to refresh.
 * Whether the item appears depends on a global preference flag and the login state.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.UserMoralEvent;
import com.yy.mobile.ui.chatemotion.uicore.ChatEmotionService;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.ArrowSettingModel;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;

import java.text.DecimalFormat;

public class RPSetting extends ArrowSettingModel implements EventCompat {
    public static final String RP_SETTING_KEY = "RPSetting";

    private EventBinder eventBinder;

    @Override
    public void onEventBind() {
        // The binder is created once and reused across later bind and unbind cycles.
        if(eventBinder == null){
            eventBinder = new RPSetting$$EventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if(eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onShow() {
        CoreManager3.register(this);
        CoreManager2.getCore(ChatEmotionService.class).refresh();
    }

    @Override
    public void onHide() {
        CoreManager3.unregister(this);
    }

    @Override
    public boolean isAvailable() {
        // A missing preference falls back to "0", so the item is hidden unless the flag is exactly
        // "1" and the user is logged in.
        String isShow = GlobalPreferences.getInstance().getString("me_geidview_renpingzhi_item", "0");
        return isShow != null && isShow.equals("1") && LoginUtil.isLogined();
    }

    @Override
    protected void initArrowItem(NaviSettingItem item) {
        item.setItemId(RP_SETTING_KEY);
        item.getTitle().setValue("人品值");
        item.getSubTitle().setValue("人品值扣分情况，在这里查看");
    }

    @BusEvent(sync = true)
    public void onQueryUserMoralRsp(UserMoralEvent event) {
        // The raw value is in hundredths. For example, 9550 becomes 95.5 and is shown as "95.5"
        // plus a fixed suffix, and 7 becomes 0.07 and formats as "0.1".
        float moral = (float) (event.getMoralValue() / 100.0);
        DecimalFormat df = new DecimalFormat("#0.0");
        naviItem.getNaviDescText().setValue(df.format(moral) + "分");
    }
}
