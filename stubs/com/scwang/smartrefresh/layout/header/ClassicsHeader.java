// Stand-in for SmartRefreshLayout 1.x (not served): the classic text header ("pull to refresh").
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        // A fixed label; the library's header changes its text with the pull state.
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
