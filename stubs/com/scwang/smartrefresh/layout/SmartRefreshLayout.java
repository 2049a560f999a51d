// Stand-in for SmartRefreshLayout 1.x (not served): a frame around the content that keeps the
// refresh state; autoRefresh starts a refresh and tells the listener, finishRefresh ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean enableRefresh = true;
    private RefreshHeader header;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        // The listener is told at once here, while SmartRefreshLayout first animates the header
        // open.
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            return finishRefresh();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        // The header is only kept here and never added as a view, while the library lays it out
        // above the content.
        this.header = header;
        return this;
    }

    private com.scwang.smartrefresh.layout.listener.OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean loadingMore;

    public SmartRefreshLayout setOnLoadmoreListener(com.scwang.smartrefresh.layout.listener.OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
        enableLoadmore = enabled;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loadingMore = false;
        return this;
    }
}
