/*
 * Base AppearanceCallback tied to one Activity. It supplies a working file-chooser path and no-op
 * defaults for page, error and custom-view events. Progress and the sharp-girl info hook are left
 * to subclasses. openFileChooser stores the WebView's upload callback and starts a system chooser.
 * Whatever handles the Activity result must read that callback back through getUploadCallback.
 */
package com.yy.mobile.ui.webviewutil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.webview.purewebview.AppearanceCallback;
import com.yy.mobile.util.log.Logger;

public abstract class AbsAppearanceCallback implements AppearanceCallback {
    private static final String TAG = "AbsAppearanceCallback";

    /**
     * Used only to launch the chooser and to resolve its title string. It is held strongly for the
     * life of this object.
     */
    private Activity activity;
    /**
     * Holds only the most recent callback: a second openFileChooser call replaces the first one,
     * even if the first was never answered.
     */
    private ValueCallback<Uri> uploadCallback;

    public AbsAppearanceCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        Logger.info(TAG, "iamwsbear, uploadFile = " + uploadFile, new Object[0]);
        uploadCallback = uploadFile;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Accepts any MIME type. CATEGORY_OPENABLE limits the choices to content that can be
        // opened as a stream.
        i.setType("*/*");
        // The Activity's result handling must match this request code to recognise the
        // file-chooser result.
        int requestFilesCode = 2001;
        activity.startActivityForResult(Intent.createChooser(i, activity.getString(R.string.str_choose_operation)), requestFilesCode);
    }

    public ValueCallback<Uri> getUploadCallback() {
        return uploadCallback;
    }

    /**
     * Returns null for every direction, hide flag and duration. Callers must therefore cope with a
     * null animation unless a subclass overrides this.
     */
    public Animation createAnimation(int direction, boolean isHide, int duration) {
        return null;

    }

    protected void updateTitle(String title) {
    }

    /**
     * The parameter is typed Object, so implementations have to cast it themselves.
     */
    protected abstract void onSharpGirlInfo(Object sharpGirlInfo);


    public void onFullscreenView(View mFullscreen) {
    }


    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
    }


    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl){
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    }

    /**
     * called when needs to show a custom view.
     *
     * @param view full screen video view.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
    }

    /**
     * called when need to exit view fullscreen.
     */
    @Override
    public void onHideCustomView() {
    }

    @Override
    public abstract void onProgressChanged(int progress);
}
