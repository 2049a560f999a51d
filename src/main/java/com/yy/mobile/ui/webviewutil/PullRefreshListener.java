/*
 * Handles the pull-down gesture on a PureWebview's refresh wrapper. With no network, it shows the
 * error view only if no page has loaded yet, then ends the refresh. With a network, it drops the
 * download listener and force-reloads the current URL. Pulling up does nothing.
 */
package com.yy.mobile.ui.webviewutil;

import android.os.Handler;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.yy.mobile.util.log.Logger;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<WebView>{
	final PureWebview pureWebview;

	PullRefreshListener(PureWebview pureWebview) {
		this.pureWebview = pureWebview;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
		if (!pureWebview.isNetworkAvailable()) {
			if (!pureWebview.pageLoaded) {
				pureWebview.showNetworkError();
			}
			// The refresh is ended 500 ms later through a Handler on the current thread's looper,
			// not right away.
			new Handler().postDelayed(new Runnable() {
				@Override
				public final void run() {
					pureWebview.refreshView.onRefreshComplete();
				}
			}, 500L);
		} else {
			if (Logger.isVerboseEnabled()) {
				Logger.verbose("PureWebview", "jdoe, WebViewClient onPullDownToRefresh url = " + pureWebview.currentUrl + ", this = " + this);
			}
			if (pureWebview.webView != null) {
				pureWebview.webView.setDownloadListener(null);
			}
			pureWebview.setUrl(pureWebview.getCurrentUrl(), true);
		}
	}

	@Override
	public final void onPullUpToRefresh(
			PullToRefreshBase<WebView> refreshView) {
		
	}
	
}
