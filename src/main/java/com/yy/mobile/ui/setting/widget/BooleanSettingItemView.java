/*
 * Renders a BooleanSettingItem as a row with a switch, keeping the two in step both ways. Switch
 * changes write the item's check value, and check value changes set the switch. initView builds
 * the row during construction, and initData, run from setData, attaches the listeners.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;

public class BooleanSettingItemView extends SettingItemView<BooleanSettingItem> {
    SwitchButton switchButton;

    public BooleanSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_setting_toggle_item, this);

        switchButton = (SwitchButton)view.findViewById(R.id.mobpush_switch);
        mTitle = (TextView)view.findViewById(R.id.setting_item_title);
        mSubTitle = (TextView)view.findViewById(R.id.setting_item_subtitle);

        // Tapping anywhere on the row toggles the switch, which then goes through the change
        // listener below.
        view.setOnClickListener(v -> {
            switchButton.toggle();
        });

        // Reads mData, which is assigned only in setData, so the item must be bound before the
        // switch changes.
        switchButton.setOnCheckedChangeListener((view1, isChecked, fromUser) -> {
            //设置属性
            mData.getCheck().setValue(isChecked);
        });

        return view;
    }

    @Override
    protected void initData(BooleanSettingItem item) {
        item.getCheck().addListener(value -> {
            Boolean aBoolean = (Boolean) value;
            // A null check value is shown as off.
            boolean check = aBoolean != null && aBoolean;
            switchButton.setChecked(check);
        });

        item.getTitle().addListener(value -> {
            mTitle.setText((CharSequence) value);
        });

        item.getSubTitle().addListener(value -> {
            CharSequence aString = (CharSequence) value;
            // A null subtitle hides the view, while any non-null text, even empty, shows it.
            if (aString == null) {
                mSubTitle.setVisibility(View.GONE);
            } else {
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(aString);
            }
        });
    }

    public void setSwitch(boolean isOpen){
        switchButton.setChecked(isOpen);
    }
}
