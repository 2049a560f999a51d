// Stand-in for the handmark PullToRefresh fork (not served): pull to refresh around a ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshListView extends PullToRefreshBase<android.widget.ListView> {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected android.widget.ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Unlike the library, this list gets neither the attributes nor the id android.R.id.list.
        return new android.widget.ListView(context);
    }
}
