// Stand-in for the host's ylink bridge: listens to a bridged web view's events.
package com.yy.mobile.ylink.bridge.coreapi;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

public interface IWebViewEventListener {
    default Animation createAnim(int transit, boolean enter, int nextAnim) {
        return null;
    }

    default void onViewCreated(View view) {
    }

    default void shouldOverrideUrlLoading(WebView view, String url) {
    }

    default void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    default void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    default void onPageFinished(WebView view, String url) {
    }

    default void onReceivedTitle(WebView view, String title) {
    }

    default void handleBackAction() {
    }
}
