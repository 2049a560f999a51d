/*
 * Keeps its own activity reference and routes each received page title through updateTitle to that
 * activity. The other appearance calls just write to the Android log.
 */
package com.yy.mobile.ui.webviewutil;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Default appearance callback of a PureWebview: the page's title becomes the activity's title;
 * progress and sharp-girl info are only logged.
 */
public class ActivityAppearanceCallback extends AbsAppearanceCallback {
    private final Activity activity;

    public ActivityAppearanceCallback(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Going through updateTitle lets a subclass change how titles are applied while keeping
        // this entry point.
        updateTitle(title);
    }

    @Override
    protected void updateTitle(String title) {
        // A null title or a null activity leaves the current title as it is.
        if (activity != null && title != null) {
            activity.setTitle(title);
        }
    }

    @Override
    protected void onSharpGirlInfo(Object sharpGirlInfo) {
        android.util.Log.i("ActivityAppearance", "sharpGirlInfo=" + sharpGirlInfo);
    }

    @Override
    public void onProgressChanged(int progress) {
        android.util.Log.i("ActivityAppearance", "progress=" + progress);
    }
}
