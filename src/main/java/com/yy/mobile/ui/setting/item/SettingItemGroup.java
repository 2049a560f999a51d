/*
 * Renders one group of setting rows in a LinearLayout: an optional header text, the rows, then an
 * optional footer text. An instance must come from inflating the group layout, as newInstance
 * does. The header, footer and row container are looked up only in onFinishInflate, and setData
 * uses them. setData asks each model whether it should show, adds the view it creates and calls
 * its onAttached. When the group leaves the window, every model in the group gets onDetached. Rows
 * report clicks by item id only when the inflating context implements SettingItemClickListener.
 */
package com.yy.mobile.ui.setting.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.model.SettingItemModel;
import com.yy.mobile.ui.setting.widget.SettingGroup;
import com.yy.mobile.ui.setting.widget.SettingItemClickListener;
import com.yy.mobile.ui.setting.widget.SettingItemView;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class SettingItemGroup extends LinearLayout implements BindableItem<SettingGroup> {

    private TextView bottomText;
    private TextView topText;
    private LinearLayout content;
    private SettingGroup datas;
    private SettingItemClickListener listener;
    private List<BindableItem> mItemList;
    private static final String TAG = "SettingItemGroup";

    public static SettingItemGroup newInstance(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent, so the caller must add the returned group to
        // a container itself.
        SettingItemGroup group = (SettingItemGroup) inflater.inflate(R.layout.activity_setting_item_group, null);
        // A screen that listens for row clicks (e.g. AccountSafeCenterActivity) gets them.
        if (context instanceof SettingItemClickListener) {
            group.listener = (SettingItemClickListener) context;
        }
        return group;
    }

    public SettingItemGroup(Context context) {
        super(context);
        init();
    }

    public SettingItemGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingItemGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The list holds each added row view. It is created here because every constructor path,
        // inflation included, runs init.
        mItemList = new ArrayList<>();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bottomText = (TextView) findViewById(R.id.setting_group_bottom_text);
        topText = (TextView) findViewById(R.id.setting_group_top_text);
        content = (LinearLayout) findViewById(R.id.setting_group_content);
        Logger.i(TAG, "onFinishInflate");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Every model of the bound group gets onDetached, including models that were hidden and
        // never got a view.
        performItemDestory();
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(SettingGroup data) {
        Logger.i(TAG, "setData");
        datas = data;
        if (datas != null) {
            String title = datas.getTitle();
            // A title that StringUtils2 treats as empty hides the header rather than leaving a
            // blank line. The footer follows the same rule.
            if (StringUtils2.isEmpty(title)) {
                topText.setVisibility(GONE);
            } else {
                topText.setVisibility(VISIBLE);
                topText.setText(title);
            }

            if (StringUtils2.isEmpty(data.getSubtitle())) {
                bottomText.setVisibility(GONE);
            } else {
                bottomText.setVisibility(VISIBLE);
                bottomText.setText(datas.getSubtitle());
            }

            List<SettingItemModel> childrens = data.getItems();
            // Rows are added in list order, after any rows the container already holds.
            for (int i = 0; i < childrens.size(); i++) {
                SettingItemModel item = childrens.get(i);
                createItemView(item, i);
            }
        }

    }

    private SettingItemView createItemView(SettingItemModel item, int position) {
        // A hidden model returns null and gets no view, no onAttached call and no entry in
        // mItemList.
        if (item.shouldShow()) {
            SettingItemView view = item.createView(getContext());
            content.addView(view);
            // A row with an id and no navigation target of its own reports its clicks by id.
            if (listener != null && view.getData() != null && view.getData().getItemId() != null
                    && !(view.getData() instanceof NaviSettingItem && ((NaviSettingItem) view.getData()).getNaviCommand().getValue() != null)) {
                final String id = view.getData().getItemId();
                // The id is copied into a final local, so the lambda reports the id the row had
                // when it was bound.
                view.setOnClickListener(v -> listener.onItemClick(id));
            }
            item.onAttached();
            mItemList.add(view);
            return view;
        }
        return null;
    }


    private void performItemDestory() {
        if (datas != null) {
            for (SettingItemModel item : datas.getItems()) {
                item.onDetached();
            }
        }
    }

    @Override
    public SettingGroup getData() {
        return datas;
    }

}
