/*
 * Builds one TextView from a RightBtnInfo, styles it from the info's fields, appends it to the
 * container and returns it.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yymobile.core.live.gson.RightBtnInfo;

/**
 * Adds a task-style right button to a title bar: its title with the badge, if any, after it
 * ("任务 3"); the default task style shows the title only. The info is the view's tag.
 */
public class TaskRightBtnBuilder {

    /**
     * info and container must not be null, because both are used without checks.
     */
    public static View addTaskBtn(Context context, RightBtnInfo info, ViewGroup container, View.OnClickListener listener) {
        TextView text = new TextView(context);
        // The badge shows only when the style equals STYLE_TASK and the badge is non-empty: title
        // "A" with badge "5" reads "A 5", and any other style reads "A".
        boolean showBadge = RightBtnInfo.STYLE_TASK.equals(info.style) && !TextUtils.isEmpty(info.badge);
        text.setText(showBadge ? info.title + " " + info.badge : info.title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(info.enable ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
        text.setEnabled(info.enable);
        // With the info as its tag, one shared listener can tell which button was tapped.
        text.setTag(info);
        text.setOnClickListener(listener);
        // A hidden button is still added, but as GONE, so it takes no room.
        text.setVisibility(info.hidden ? View.GONE : View.VISIBLE);
        container.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return text;
    }
}
