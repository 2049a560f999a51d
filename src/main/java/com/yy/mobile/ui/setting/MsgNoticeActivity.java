/*
 * Builds the message-notification settings page as a stack of setting groups. Each block repeats
 * one pattern. It makes a new SettingGroup, adds its models, optionally sets a subtitle, wraps the
 * group in a SettingItemGroup through setData, and appends that view to content. The order of the
 * addView calls is the order on screen. The group with group notices, moment push and
 * do-not-disturb is added only when isLogined() is true at the moment initContent runs. Logging in
 * afterwards does not add it unless the content is built again.
 */
package com.yy.mobile.ui.setting;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.item.SettingItemGroup;
import com.yy.mobile.ui.setting.model.msgnotice.DisturbSetting;
import com.yy.mobile.ui.setting.model.msgnotice.FriendNoticeSetting;
import com.yy.mobile.ui.setting.model.msgnotice.GroupNoticeSetting;
import com.yy.mobile.ui.setting.model.msgnotice.PublishMomentPushSetting;
import com.yy.mobile.ui.setting.model.msgnotice.MsgPreviewSetting;
import com.yy.mobile.ui.setting.model.msgnotice.PrivateMessageSetting;
import com.yy.mobile.ui.setting.model.msgnotice.ReceiveSetting;
import com.yy.mobile.ui.setting.model.msgnotice.SystemNoticeSetting;
import com.yy.mobile.ui.setting.model.msgnotice.VoiceSettingModel;
import com.yy.mobile.ui.setting.widget.BaseSettingActivity;
import com.yy.mobile.ui.setting.widget.SettingGroup;

public class MsgNoticeActivity extends BaseSettingActivity {
    private static final String TAG = "MsgNoticeActivity";

    @Override
    protected String title() {
        return getString(R.string.str_msg_notice);
    }

    @Override
    protected void initContent() {
        SettingGroup models = new SettingGroup();
        models.addItem(new FriendNoticeSetting());
        SettingItemGroup itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(models);
        content.addView(itemGroup);

        // When logged out, this block is skipped entirely and the system-notice group comes right
        // after the friend-notice group.
        if (isLogined()) {
            models = new SettingGroup();
            models.addItem(new GroupNoticeSetting());
            models.addItem(new PublishMomentPushSetting());
            models.addItem(new DisturbSetting());
            // The subtitle belongs to this group only; groups built later start with none of their
            // own.
            models.setSubtitle(getString(R.string.str_setting_disturb_msg_off));
            itemGroup = SettingItemGroup.newInstance(this);
            itemGroup.setData(models);
            content.addView(itemGroup);
        }

        models = new SettingGroup();
        models.addItem(new SystemNoticeSetting());
        models.addItem(new ReceiveSetting());
        // The itemGroup variable is reused, but the earlier views are already added to content, so
        // they stay on screen.
        itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(models);
        content.addView(itemGroup);

        models = new SettingGroup();
        models.addItem(new PrivateMessageSetting());
        itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(models);
        content.addView(itemGroup);

        models = new SettingGroup();
        models.addItem(new VoiceSettingModel());
        models.addItem(new MsgPreviewSetting());
        // The notice-tip subtitle sits under the last group, which holds the voice and preview
        // settings.
        models.setSubtitle(getString(R.string.im_msg_notice_tip));
        itemGroup = SettingItemGroup.newInstance(this);
        itemGroup.setData(models);
        content.addView(itemGroup);
    }
}
