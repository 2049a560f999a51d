/*
 * Feeds log lines to a list widget, one row per string in the log list. A row shows its styled
 * text from a parallel span list when that list has a non-null entry at the same position.
 * Otherwise it shows the plain line recoloured black. Each setter swaps in a whole list and
 * refreshes the view.
 */
package com.yy.mobile.ui.setting.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class LogAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mLogList = new ArrayList<>();
    private List<SpannableStringBuilder> mSpannableList = new ArrayList<>();

    public LogAdapter(Context context) {
        mContext = context;
    }

    /**
     * The caller's list object itself is kept, not a copy, so later changes to it appear after the
     * next refresh.
     */
    public void setLogList(List<String> list) {
        mLogList = list;
        notifyDataSetChanged();
    }

    public void setSpannableList(List<SpannableStringBuilder> list) {
        mSpannableList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows the log list only, so span entries beyond its length are never
        // shown.
        return mLogList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= mLogList.size()) {
            return null;
        }
        return mLogList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_log_item, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.log_textview);
        updateContent(position, textView);
        return convertView;
    }


    /**
     * Example: with three log lines and one span, row 0 shows the span, while rows 1 and 2 fall
     * back to the black plain text.
     */
    public void updateContent(int position, TextView item) {
        String log = (String) getItem(position);
        if (log != null) {
            item.setText(log);
            Logger.i("logadapter", "linecount:" + item.getLineCount());
        }
        if (position < 0 || position >= mSpannableList.size()) {
            //如果position的值小于0或者大于Spannable列表中的数量则表示没有用SpannableStringBuilder，所以需要重置TextView
            resetTextView(log, item);
            return;
        }
        SpannableStringBuilder span = mSpannableList.get(position);
        if (span != null) {
            item.setText(span);
        } else {
            resetTextView(log, item);
        }
    }

    public void resetTextView(String log, TextView item) {
        // An empty or null line leaves the TextView untouched, so a recycled row keeps whatever
        // text it already had in that case.
        if (TextUtils.isEmpty(log) || item == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(log);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        builder.setSpan(colorSpan, 0, log.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setText(builder);
    }
}
