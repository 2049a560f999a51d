/*
 * Stores the latest orders red-point value on the activity and shows the red point for any nonzero
 * value. For example, 2 makes it VISIBLE and 0 makes it GONE.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import io.reactivex.functions.Consumer;

final class SettingActivity$22 implements Consumer<Integer> {

    final SettingActivity activity;

    SettingActivity$22(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void accept(Integer obj) throws Exception {
        activity.ordersRedPointState = obj;
        activity.ivPayOneOrdersRedPoint.setVisibility(obj.intValue() != 0 ? View.VISIBLE : View.GONE);
    }
}
