/*
 * Base view for one setting row. Every constructor calls init to inflate the subclass's layout.
 * setData then binds a SettingItem by storing it and letting the subclass attach its listeners.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.ui.setting.item.SettingItem;
import com.yy.mobile.ui.setting.item.BindableItem;

public abstract class SettingItemView<DATA extends SettingItem> extends LinearLayout implements BindableItem<DATA> {
    protected DATA mData;

    protected TextView mTitle;
    protected TextView mSubTitle;

    public SettingItemView(Context context) {
        super(context);
        init();
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * initView runs inside the superclass constructor, before the subclass's own field
     * initializers run. Any field that initView assigns and that also has an initializer would be
     * reset afterwards.
     */
    private void init() {
        initView((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initData(DATA data);

    @Override
    public void setData(DATA data) {
        //绑定基本属性
        mData = data;
        // mData is stored first so that listeners registered in initData can read it.
        initData(mData);
    }

    @Override
    public DATA getData() {
        return mData;
    }
}
