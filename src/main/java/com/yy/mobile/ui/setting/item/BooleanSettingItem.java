package com.yy.mobile.ui.setting.item;

/**
 * A setting row whose on or off state sits in an observable check field, printed after the base
 * fields as isCheck.
 */
public class BooleanSettingItem extends SettingItem {
    private ObservableField<Boolean> check = new ObservableField<>();

    public ObservableField<Boolean> getCheck() {
        return check;
    }

    @Override
    public String toString() {
        return "BooleanSettingItem{" + super.toString() +
                "isCheck=" + check +
                '}';
    }
}
