// Stand-in for the handmark PullToRefresh fork (not served): pull to refresh around a WebView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshWebView extends PullToRefreshBase<android.webkit.WebView> {
    public PullToRefreshWebView(Context context) {
        super(context);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshWebView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshWebView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected android.webkit.WebView createRefreshableView(Context context, AttributeSet attrs) {
        // Unlike the library, a refresh here neither reloads the page nor ends when loading
        // finishes.
        return new android.webkit.WebView(context);
    }
}
