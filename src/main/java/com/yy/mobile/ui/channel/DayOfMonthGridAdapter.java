/*
 * Fills a calendar grid of sign-in days. Each SignDayInfo cell is either blank or shows a day
 * label, and signed cells show an icon and the signed text colour. createConverView inflates a
 * cell and stores its views in a ViewHolder tag. setItem reads that tag back when binding mData at
 * a position, and getEmptyInfo supplies blank padding cells.
 */
package com.yy.mobile.ui.channel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;

import java.io.Serializable;

public class DayOfMonthGridAdapter extends CommonAdapter<DayOfMonthGridAdapter.SignDayInfo> {

    public DayOfMonthGridAdapter(Context context){
        super(context);
    }

    /**空白显示*/
    public static final int DISPLAY_TYPE_EMPTY = 0;
    /**正常日期显示*/
    public static final int DISPLAY_TYPE_NORMAL = 1;

    /**
     * Serializable plain cell data; dayOfMonth holds either a number or a label such as today's
     * text.
     */
    static class SignDayInfo implements Serializable{
        public int displayType;//显示类型
        public String dayOfMonth;
        public boolean isSign;
    }

    /*viewholder*/
    static final class ViewHolder {
        TextView dayText;
        ImageView signIcon;
    }

    @Override
    public View createConverView(ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        View v = mInflater.inflate(R.layout.item_sign_day_of_month, parent, false);

        holder.dayText = (TextView) v.findViewById(R.id.text_day_of_month);
        holder.signIcon = (ImageView) v.findViewById(R.id.img_sign);

        // The holder tag is what setItem reads back, so every convert view must come from this
        // method.
        v.setTag(holder);
        return v;
    }

    @Override
    public void setItem(int position, View convertView, ViewGroup parent) {
        SignDayInfo signDayInfo = mData.get(position);
        ViewHolder holder = (ViewHolder)convertView.getTag();
        // Any displayType other than the two constants leaves the recycled cell's previous text in
        // place.
        switch (signDayInfo.displayType) {
            case DISPLAY_TYPE_EMPTY:
                holder.dayText.setText("");
                break;
            case DISPLAY_TYPE_NORMAL:
                holder.dayText.setText(signDayInfo.dayOfMonth);
                break;
        }

        // Both branches set visibility and colour, because reused views keep whatever the previous
        // cell set.
        if (signDayInfo.isSign) {
            holder.signIcon.setVisibility(View.VISIBLE);
            holder.dayText.setTextColor(mContext.getResources().getColor(R.color.sign_day_text_color));
        } else {
            holder.signIcon.setVisibility(View.GONE);
            holder.dayText.setTextColor(mContext.getResources().getColor(R.color.unsign_day_text_color));
        }
    }

    /**
     * Blank cells are never signed, so they render without the icon; dayOfMonth stays unset, since
     * the empty type ignores it.
     */
    public SignDayInfo getEmptyInfo() {
        SignDayInfo signDayInfo = new SignDayInfo();
        signDayInfo.displayType = DISPLAY_TYPE_EMPTY;
        signDayInfo.isSign = false;
        return signDayInfo;
    }
}
