/*
 * A setting row that can carry a navigation Uri, plus observable description text, description
 * colour and title colour. When the Uri is non-null, SettingItemGroup attaches no id-based click
 * listener to the row.
 */
package com.yy.mobile.ui.setting.item;

import android.net.Uri;

public class NaviSettingItem extends SettingItem {
    //跳转
    private ObservableField<Uri> naviCommand = new ObservableField<>();

    private ObservableField<CharSequence> naviDescText = new ObservableField<>();
    private ObservableField<Integer> naviDescColor = new ObservableField<>();
    private ObservableField<Integer> titleColor = new ObservableField<>();

    public ObservableField<Uri> getNaviCommand() {
        return naviCommand;
    }

    public ObservableField<CharSequence> getNaviDescText() {
        return naviDescText;
    }

    public ObservableField<Integer> getNaviDescColor() {
        return naviDescColor;
    }

    public ObservableField<Integer> getTitleColor() {
        return titleColor;
    }

    @Override
    public String toString() {
        // Each field prints as its value or as null, for example naviCommand=null,
        // naviDescText=Bound, naviDescColor=null, titleColor=null.
        return "NaviSettingItem{" + super.toString() +
                "naviCommand=" + naviCommand +
                ", naviDescText=" + naviDescText +
                ", naviDescColor=" + naviDescColor +
                ", titleColor=" + titleColor +
                '}';
    }
}
