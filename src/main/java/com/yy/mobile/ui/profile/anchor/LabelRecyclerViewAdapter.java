/*
 * Shows label strings in a RecyclerView, one centered single-line TextView per label, built in
 * code rather than inflated. setData replaces the whole list and refreshes. The activity, anchor
 * uid and fragment manager setters only store their values.
 */
package com.yy.mobile.ui.profile.anchor;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's impression labels on the document tab: one short text cell per label (the fragment
 * lays them out four to a row).
 */
public class LabelRecyclerViewAdapter extends RecyclerView.Adapter<LabelRecyclerViewAdapter.LabelHolder> {
    private final Context context;
    /**
     * The adapter's own copy of the labels, so later changes to the caller's list show only after
     * setData is called again.
     */
    private final List<String> labels = new ArrayList<>();
    private Activity mActivity;
    private long anchorUid;
    private FragmentManager fragmentManager;

    public LabelRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setmActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setData(List<String> data) {
        // Cleared first so the new list replaces the old one rather than adding to it. A null list
        // leaves the adapter empty.
        labels.clear();
        if (data != null) {
            labels.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        // Four dp of padding turned into pixels. On a density 3.0 screen that is 12 px on each
        // side; a density of 1.5 gives 6 px after the int cast drops the fraction.
        int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        // Full width, so each cell fills the space the layout manager gives it; the height follows
        // the text.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LabelHolder(text);
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        holder.text.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Holds the cell's TextView so binding only has to set the text.
     */
    static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LabelHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
