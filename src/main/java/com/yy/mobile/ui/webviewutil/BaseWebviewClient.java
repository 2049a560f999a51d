/*
 * WebViewClient that decides how each navigation is handled. WeChat pay and Alipay intent URLs
 * leave the WebView as Android intents, started from the current foreground Activity. mp4 links
 * are swallowed, and everything else is reloaded in the same WebView through a posted loadUrl. A
 * load error replaces the page with a bundled asset error page. An SSL error either proceeds at
 * once when ignoreSslError is set or asks the user through a confirm dialog. The WebView is held
 * weakly and released through destory.
 */
package com.yy.mobile.ui.webviewutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

/**
 * webview client封装
 */
@SuppressLint("SetJavaScriptEnabled")
public class BaseWebviewClient extends WebViewClient {
    private static final String TAG = "BaseWebviewClient";

    /**
     * Weak, so this client does not keep the WebView alive. It stays null if the constructor was
     * given no view.
     */
    private WeakReference<WebView> mWebViewHolder;
    private String mCurrentURLString = "";
    /**
     * When true, every SSL error proceeds without asking the user.
     */
    private boolean ignoreSslError = false;

    /**
     * default constructor
     *
     * @param webView a valid webview object.
     */
    public BaseWebviewClient(WebView webView) {
        if (webView != null) {
            mWebViewHolder = new WeakReference<WebView>(webView);
        } else {
            Logger.error(TAG, "WVJSBridgeClient must create with a webview not nullable.");
        }
    }

    /**
     * Releases the held webview reference.
     */
    public void destory() {
        // Clears the reference only while the view is still alive; a collected view has already
        // emptied it.
        WebView mWebView = mWebViewHolder.get();
        if (mWebView != null) {
            mWebViewHolder.clear();
        }
    }

    private void startActivity(Intent intent) {
        try {
            // Uses whichever Activity is in front now, not one tied to the WebView. With none, the
            // intent is dropped. Launch failures, such as no matching app, are logged rather than
            // thrown.
            Activity context = GlobalActivityManager.INSTANCE.getCurrentActivity();
            Logger.info(TAG, "startActivity, current: %s, intent: %s", context, intent);
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.errorWithException(TAG, "start activity error", e);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "kuiannan load web url = " + url);
        }
        // Handed to the system as a VIEW intent and then true is returned, so the WebView never
        // tries to load the weixin scheme itself.
        if (url.startsWith("weixin://wap/pay?appid")) { // 拦截微信支付跳转
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.startsWith("intent://platformapi/startapp?")) { // 拦截支付宝快捷支付方式
            try {
                Intent intent = null;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding BROWSABLE and clearing the component and selector makes the parsed
                    // intent resolve only by its action, data and categories, as a browser link
                    // does. It cannot target a component named in the URL.
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    // setSelector exists only from API 15, hence the version guard.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                } catch (URISyntaxException e) {
                    Logger.error(TAG, e.getMessage());
                }
                startActivity(intent);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
            // Both payment branches return true whether or not the launch worked, so a failed
            // hand-off leaves the page where it was.
            return true;
        }

        // The extension is taken from the URL text and compared case-insensitively, so a path
        // ending in clip.MP4 counts as mp4.
        String extension = MimeTypeMap.getSingleton().getFileExtensionFromUrl(url);
        // mp4 links are only logged. Since true is still returned and nothing is loaded, the
        // WebView stays on the current page.
        if ("mp4".equalsIgnoreCase(extension)) {
            if (!Logger.isLogLevelAboveDebug()) {
                Logger.debug(TAG, "mp4 url " + url);
            }
        } else {
            safetyLoadUrl(view, url);
        }
        // Always returns true, so the WebView never navigates on its own; every non-mp4 URL is
        // loaded by safetyLoadUrl instead.
        return true;
    }

    /**
     * Skips a null view or URL. The load runs later from the posted Runnable, and any exception it
     * throws is logged instead of propagating.
     */
    private void safetyLoadUrl(final WebView view, final String url) {
        if (view != null && url != null) {
            YYTaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.loadUrl(url);
                    } catch (Exception e) {
                        Logger.logException(TAG, e);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "onLoadResource url = " + url);
        }
    }

    @Override
    public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.error(TAG, "onReceivedError errorCode:" + errorCode
                        + ",description:" + description
                        + ",failingUrl:" + failingUrl);
        // The failed content is cleared before the asset page is queued. Because safetyLoadUrl
        // posts, the error page loads only after this callback returns.
        view.clearView();
        //加载自定义的错误页面
        safetyLoadUrl(view, "file:///android_asset/load_page_fail.html");
    }


    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Logger.info("WVJSBridgeClient", "onReceivedSslError=%s,%s", error != null ? error.toString() : "", ignoreSslError);
        if (ignoreSslError) {
            handler.proceed();
            return;
        }
        Activity currentActivity = GlobalActivityManager.INSTANCE.getCurrentActivity();
        if (currentActivity != null) {
            // The listener captures the handler, so proceed or cancel is called later from the
            // dialog, not during this callback.
            new DialogLinkManager(currentActivity).showDialog(
                    new ConfirmDialogInfo("当前网站证书非法或包含错误，是否信任并继续访问",
                            "继续访问", "取消", false, new DialogClickListener() {
                        @Override
                        public void onOk() {
                            Logger.info("WVJSBridgeClient", "onReceivedSslError onOk");
                            handler.proceed();
                        }

                        @Override
                        public void onCancel() {
                            ignoreSslError = false;
                            Logger.info("WVJSBridgeClient", "onReceivedSslError onCancel");
                            handler.cancel();
                        }
                    })
            );
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug(TAG, "web onPageFinished url = " + url);
        }
        if (!mCurrentURLString.equalsIgnoreCase(url)) {
            mCurrentURLString = url;
        }
    }
}
