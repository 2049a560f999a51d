// Stand-in for SmartRefreshLayout 1.x (not served): the pull-to-refresh container's contract.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Refresh contract whose setters return the layout for chaining.
 */
public interface RefreshLayout {
    boolean isRefreshing();

    boolean autoRefresh();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setRefreshHeader(RefreshHeader header);
}
