/*
 * WebChromeClient that logs console messages and page titles. It forwards title, file-chooser and
 * full-screen custom-view events to an optional AppearanceCallback. The callback is set after
 * construction through setAppearanceCallack. Until then, or while it is null, every event still
 * reaches the WebChromeClient superclass but nothing is forwarded. All three openFileChooser
 * overloads funnel into doOpenFileChooser, which drops the accept-type and capture hints.
 */
package com.yy.mobile.ui.webviewutil;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yy.mobile.ui.webview.purewebview.AppearanceCallback;
import com.yy.mobile.util.log.Logger;

public class BaseWebChromeClient extends WebChromeClient {
    private static final String TAG = "BaseWebChromeClient";

    /**
     * May be null at any time, so every forwarding step checks it first.
     */
    private AppearanceCallback mAppearanceCallack;

    public BaseWebChromeClient() {
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The debug check comes first so the message string is built only when debug logging is
        // on. The superclass result is returned unchanged either way.
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "javascript console:" + consoleMessage.message() + ",lineNumber="
                    + consoleMessage.lineNumber() + ",messageLevel=" + consoleMessage.messageLevel());
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "iamwsbear, title = " + title + ", mAppearanceCallack = " + mAppearanceCallack);
        }
        super.onReceivedTitle(view, title);
        // The title is forwarded only after the superclass has handled it.
        if (mAppearanceCallack != null) {
            mAppearanceCallack.onReceivedTitle(view, title);
        }
    }

    // Hidden file chooser callbacks, invoked by older WebView versions.
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // The three overloads differ only in their log text. acceptType and capture are never
        // passed on.
        Logger.info(TAG, "call openFileChooser GTE JellyBean.", new Object[0]);
        doOpenFileChooser(uploadFile);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        Logger.info(TAG, "call openFileChooser GTE HoneyComb.", new Object[0]);
        doOpenFileChooser(uploadFile);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        Logger.info(TAG, "call openFileChooser LT HoneyComb.", new Object[0]);
        doOpenFileChooser(uploadFile);
    }

    /**
     * Forwards only the upload callback. Nothing in this class answers the ValueCallback itself.
     */
    private void doOpenFileChooser(ValueCallback<Uri> uploadFile) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "iamwsbear, uploadFile = " + uploadFile);
        }
        if (mAppearanceCallack != null) {
            mAppearanceCallack.openFileChooser(uploadFile);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The superclass runs before logging and forwarding, so the AppearanceCallback sees the
        // view after the default handling.
        super.onShowCustomView(view, callback);
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "iamwsbear, onShowCustomView1 view = " + view);
        }
        if (mAppearanceCallack != null) {
            mAppearanceCallack.onShowCustomView(view, callback);
        }
    }

    @Override
    @TargetApi(14)
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // Below API 14 the whole body is skipped, so neither the superclass nor the
        // AppearanceCallback sees the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            super.onShowCustomView(view, requestedOrientation, callback);
            if (mAppearanceCallack != null) {
                // requestedOrientation is not forwarded; the callback receives the same
                // two-argument form as the other overload.
                mAppearanceCallack.onShowCustomView(view, callback);
            }
            if (!Logger.isLogLevelAboveDebug()) {
                Logger.debug(TAG, "iamwsbear, onShowCustomView2 view = " + view);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "iamwsbear, onHideCustomView");
        }
        if (mAppearanceCallack != null) {
            mAppearanceCallack.onHideCustomView();
        }
    }

    /**
     * Replaces any earlier callback; passing null turns forwarding off.
     */
    public void setAppearanceCallack(AppearanceCallback appearanceCallack) {
        this.mAppearanceCallack = appearanceCallack;
    }
}
