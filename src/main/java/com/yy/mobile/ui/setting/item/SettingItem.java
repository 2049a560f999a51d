/*
 * Base for setting rows: the title and subtitle are observable fields, and the item id is a plain
 * string.
 */
package com.yy.mobile.ui.setting.item;

import android.support.annotation.Nullable;

public abstract class SettingItem {
    private ObservableField<CharSequence> title = new ObservableField<>();
    private ObservableField<CharSequence> subTitle = new ObservableField<>();
    private String itemId;

    public ObservableField<CharSequence> getTitle() {
        return title;
    }

    @Nullable
    public ObservableField<CharSequence> getSubTitle() {
        return subTitle;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        // The trailing comma lets subclasses append their own fields. For example, a toggle with
        // title Wi-Fi, no subtitle and id w1 prints BooleanSettingItem{title=Wi-Fi, subTitle=null,
        // id=w1, isCheck=true}.
        return "title=" + title + ", subTitle=" + subTitle + ", id=" + itemId + ", ";
    }
}
