/*
 * Renders a NaviSettingItem as an arrow row whose title, subtitle, description, colors and target
 * URI follow the item's observable properties. initView inflates the layout and installs the click
 * handler. initData, run from setData, attaches one listener per property so later changes to the
 * item update the row. A click navigates through ARouter to the last URI received.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.item.NaviSettingItem;

public class NaviSettingItemView extends SettingItemView<NaviSettingItem> {
    TextView mDescTextView;
    /**
     * Stays null until the item's navigation command delivers a value, so clicks before then do
     * nothing.
     */
    private Uri naviUri = null;

    public NaviSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_setting_arrow_item, this);
        mTitle = (TextView)view.findViewById(R.id.tv_setting_title);
        mSubTitle = (TextView)view.findViewById(R.id.tv_setting_subtitle);
        mDescTextView = (TextView)view.findViewById(R.id.tv_setting_desc);

        view.setOnClickListener(v -> {
            if (naviUri != null) {
                ARouter.getInstance().build(naviUri).navigation(getContext());
            }
        });

        return view;
    }

    @Override
    protected void initData(NaviSettingItem data) {

        data.getTitle().addListener(value -> {
            mTitle.setText((CharSequence) value);
        });

        data.getSubTitle().addListener(value -> {
            CharSequence aString = (CharSequence) value;
            if (aString != null) {
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(aString);
            } else {
                mSubTitle.setVisibility(View.GONE);
            }
        });

        data.getNaviDescText().addListener(value -> {
            CharSequence aString = (CharSequence) value;
            // A null value hides the description view, and non-null text shows it with that text.
            if (aString != null) {
                mDescTextView.setVisibility(View.VISIBLE);
                mDescTextView.setText(aString);
            } else {
                mDescTextView.setVisibility(View.GONE);
            }
        });

        data.getNaviCommand().addListener(value -> {
            // The cast requires the command property to carry a Uri, since any other type throws
            // ClassCastException here.
            naviUri = (Uri) value;
        });

        data.getNaviDescColor().addListener(value -> {
            Integer color = (Integer) value;
            // A null color leaves the current text color unchanged rather than resetting it.
            if (color != null){
                mDescTextView.setTextColor(color.intValue());
            }
        });

        data.getTitleColor().addListener(value -> {
            Integer color = (Integer) value;
            if (color != null){
                mTitle.setTextColor(color.intValue());
            }
        });
    }
}
