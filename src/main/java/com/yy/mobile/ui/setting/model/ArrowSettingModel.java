/*
 * Supplies the arrow-row kind of settings model, leaving only the item's contents to subclasses.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;

import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.widget.NaviSettingItemView;
import com.yy.mobile.ui.setting.widget.SettingItemView;

/**
 * Model of a row with an arrow. createView makes a fresh NaviSettingItem, lets the subclass fill it
 * in initArrowItem (id, title, subtitle, description, navigation target) and binds it to a
 * NaviSettingItemView; later changes to naviItem's fields show on the row.
 */
public abstract class ArrowSettingModel extends SettingItemModel {
    protected NaviSettingItem naviItem;

    @Override
    public SettingItemView createView(Context context) {
        // A new item is made on every createView, so naviItem refers to the latest row's item. It
        // is null until createView first runs, and getNaviItem returns null then too.
        naviItem = new NaviSettingItem();
        initArrowItem(naviItem);
        NaviSettingItemView view = new NaviSettingItemView(context);
        view.setData(naviItem);
        return view;
    }

    public NaviSettingItem getNaviItem() {
        return naviItem;
    }

    protected abstract void initArrowItem(NaviSettingItem item);
}
