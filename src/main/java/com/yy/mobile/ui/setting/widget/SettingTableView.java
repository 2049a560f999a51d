/*
 * Holds an ordered list of bindable setting items added by callers. Every constructor calls init,
 * so the list exists before any add.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.yy.mobile.ui.setting.item.BindableItem;

import java.util.ArrayList;
import java.util.List;

public class SettingTableView extends LinearLayout {
    private Context context;
    private LinearLayout mListContainer;
    private List<BindableItem> mItemList;

    private LayoutInflater mInflater;

    public SettingTableView(Context context) {
        super(context);
        init();
    }

    public SettingTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mItemList = new ArrayList<>();
    }

    /**
     * Appends in call order. The same item can be added more than once, and null is not rejected.
     */
    public void addSettingItem(BindableItem item) {
        mItemList.add(item);
    }
}
