/*
 * An adapter over its own copy of the items. getView reuses a recycled row or asks
 * createConverView for a new one, then always fills the row through setItem.
 */
package com.yy.mobile.ui.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List/grid adapter over a list of items: a subclass makes a row view in createConverView (called
 * only when there is no view to recycle) and fills it in setItem.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected List<T> mData = new ArrayList<>();

    public CommonAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** Replaces the items (null clears them) and redraws. */
    public void setData(List<T> data) {
        // The list is copied, so later changes to the caller's list don't reach the adapter until
        // setData is called again.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live list. Changing it changes what the adapter shows, but the view only
        // redraws after notifyDataSetChanged.
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createConverView(parent);
        }
        // setItem is also called for recycled views, so it must set every part of the row;
        // otherwise the row shows values left over from a previous item.
        setItem(position, convertView, parent);
        return convertView;
    }

    public abstract View createConverView(ViewGroup parent);

    public abstract void setItem(int position, View convertView, ViewGroup parent);
}
