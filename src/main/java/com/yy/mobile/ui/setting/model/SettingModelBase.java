/*
 * Supplies the switch-row kind of settings model; subclasses only describe the switch.
 */
package com.yy.mobile.ui.setting.model;

import android.content.Context;

import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.widget.BooleanSettingItemView;
import com.yy.mobile.ui.setting.widget.SettingItemView;

import org.jetbrains.annotations.NotNull;

/**
 * Model of a row with an on/off switch. createView makes a fresh BooleanSettingItem, lets the
 * subclass fill it in initToggleItem (title, state, listeners that keep the state) and binds it to
 * a BooleanSettingItemView, so the switch and the item follow each other.
 *
 * @param <T> the kind of thing the switch stands for (e.g. a feature)
 */
public abstract class SettingModelBase<T> extends SettingItemModel {
    protected BooleanSettingItem toggleItem;

    @Override
    public SettingItemView createView(Context context) {
        // A new item is made on every createView, so toggleItem points at the latest row's item
        // and is null before the first call. initToggleItem runs before setData, so the view is
        // bound to an item that is already filled in.
        toggleItem = new BooleanSettingItem();
        initToggleItem(toggleItem);
        BooleanSettingItemView view = new BooleanSettingItemView(context);
        view.setData(toggleItem);
        return view;
    }

    public BooleanSettingItem getToggleItem() {
        return toggleItem;
    }

    /**
     * Never given null here: it always receives the item just created in createView.
     */
    protected abstract void initToggleItem(@NotNull BooleanSettingItem item);
}
