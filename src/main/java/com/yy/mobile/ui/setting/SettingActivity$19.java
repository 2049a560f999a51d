/*
 * Receives the boolean result of activating a plugin. A true result refreshes the play-together
 * entry's visibility on the activity, and every result, true or false, is logged.
 */
package com.yy.mobile.ui.setting;

import com.yy.mobile.util.log.Logger;

import io.reactivex.functions.Consumer;

final class SettingActivity$19 implements Consumer<Boolean> {

    final SettingActivity activity;

    SettingActivity$19(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void accept(Boolean obj) throws Exception {
        if (obj.booleanValue()) {
            activity.changePlayTogetherVisibility();
        }
        Logger.i("SettingActivity", (new StringBuilder("activePayOnePlugin result:")).append(obj).toString(), new Object[0]);
    }
}
