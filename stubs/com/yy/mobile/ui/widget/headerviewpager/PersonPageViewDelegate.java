// Stand-in for the host's header view pager delegate for a plain view: dragged when it can scroll up.
package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

public class PersonPageViewDelegate implements PersonPageDelegate<View> {
    @Override
    public boolean isViewBeingDragged(View view) {
        return view != null && view.canScrollVertically(-1);
    }
}
