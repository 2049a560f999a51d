/*
 * A list adapter backed by one growing list of works, drawing each row as a single TextView.
 * Callers append pages with addData, which also refreshes the list. getData and getBeanList hand
 * out the same live list, so edits through either change the rows once the adapter is notified.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yymobile.core.profile.AnchorWorkBase;
import com.yymobile.core.profile.AnchorWorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The replays of an anchor's works detail list, one row each (title, then the anchor's name when
 * showAnchorName).
 */
public class DetailAnchorWorksAdapter extends BaseAdapter {
    private final Context context;
    private final boolean showAnchorName;
    /**
     * The only store of rows. It is final, so it is never replaced, only added to or edited
     * through the getters.
     */
    private final List<AnchorWorkBase> data = new ArrayList<>();

    public DetailAnchorWorksAdapter(Context context, boolean showAnchorName) {
        this.context = context;
        this.showAnchorName = showAnchorName;
    }

    public List<AnchorWorkBase> getData() {
        return data;
    }

    /** The list the rows show; removing from it and notifying changes the rows. */
    public List<AnchorWorkBase> getBeanList() {
        return data;
    }

    public void addData(List<AnchorWorkBase> works) {
        if (works != null) {
            data.addAll(works);
        }
        // Notifies even when works is null, so a null page still redraws the current rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; any other view is replaced by a new
        // one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        AnchorWorkBase work = data.get(position);
        if (work instanceof AnchorWorkItem) {
            AnchorWorkItem item = (AnchorWorkItem) work;
            // With showAnchorName on and a nickname present, title "Replay" and nickname "Ann"
            // read "Replay - Ann". Otherwise the row shows only the title.
            view.setText(showAnchorName && item.nickname != null ? item.title + " - " + item.nickname : item.title);
        } else {
            // Works that are not AnchorWorkItem show blank rows. The text is cleared so a reused
            // row keeps no old title.
            view.setText("");
        }
        return view;
    }
}
