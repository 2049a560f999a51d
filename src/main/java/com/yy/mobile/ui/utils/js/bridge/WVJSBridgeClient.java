/*
 * Connects a WebView page to Java through a JSON message bridge. Java sends messages that may name
 * a page handler and carry a callback id. The page returns batched JSON strings that either answer
 * an earlier Java call by responseId or invoke a Java handler registered by name. Outgoing
 * messages are escaped and delivered by running dispatchMsgToJs in the page on the main thread;
 * after reset they wait in mStartupMessageQueue until onPageFinished injects the bridge script,
 * flushes them in order and switches to immediate dispatch. As a WebViewClient it also routes
 * special URLs, error pages and certificate prompts, and a nested WebChromeClient forwards titles,
 * full-screen views and file choosers to an AppearanceCallback.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.model.store.ModelStore;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.AssetUtils;
import com.yy.mobile.util.AppVersion;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WVJSBridgeClient extends WebViewClient implements BridgeClient {
    private static final String TAG = "WVJSBridgeClient";
    /**
     * The page uses navigation URLs with this scheme as a signal; with host kQueueHasMessage,
     * shouldOverrideUrlLoading asks the page for its queued messages instead of navigating.
     */
    public static final String kCustomProtocolScheme = "wvjbscheme";
    public static final String kQueueHasMessage = "__WVJB_QUEUE_MESSAGE__";
    /**
     * Splits the batch string given to returnValueFromJavaScript into one JSON message per piece;
     * it is passed to split as a regex, which matches literally because it holds only letters and
     * underscores.
     */
    public static final String kMessageSpartor = "__WVJB_MESSAGE_SEPERATOR__";

    /**
     * JSON keys of a bridge message: a call carries data, an optional handlerName and an optional
     * callbackId; a reply carries responseId, set to the caller's callbackId, and responseData.
     */
    public static final String KEY_RESPONSE_DATA = "responseData";
    public static final String KEY_RESPONSE_ID = "responseId";
    public static final String KEY_HANDLER_NAME = "handlerName";
    public static final String KEY_CALLBACK_ID = "callbackId";
    public static final String KEY_DATA = "data";

    /**
     * Name under which the JSBridge object is exposed to page scripts in the constructor and
     * removed again in destory.
     */
    private static final String WVJSBridgeObject = "wvJSBridgeObject";

    /**
     * Held weakly so the client does not keep the WebView alive; every dispatch checks get() and
     * drops the work once it is cleared.
     */
    private WeakReference<WebView> mWebViewHolder;
    private String mCurrentURLString = "";
    /**
     * Counter for callback ids of calls made from Java; reset puts it back to 1, so ids restart at
     * java_CB_1.
     */
    private long uniqueId = 1;
    /**
     * Callbacks waiting for a page reply, keyed by the callbackId that was sent; an entry is
     * removed once its result arrives.
     */
    private HashMap<String, JsBridgeCallback> mResponseCallbacks = new HashMap<String, JsBridgeCallback>();
    private HashMap<String, JsBridgeHandler> mMessageHandlers = new HashMap<String, JsBridgeHandler>();
    /**
     * Null means outgoing messages are dispatched at once; reset turns it into a list so they are
     * held until onPageFinished flushes them in send order.
     */
    private ArrayList<JSONObject> mStartupMessageQueue = null;
    /**
     * Set through setInsertJs and read back through getInserJs; cleared at the start of every http
     * or https page load.
     */
    private boolean mInsertJS = false;
    private boolean ignoreSslError = false;
    /**
     * Bridge script text, read once from the asset WebViewJavascriptBridge.js when the class is
     * initialised, so the application context must be available by then; onPageFinished runs it in
     * every finished page.
     */
    private static String JSBridgeScript = AssetUtils.readAssetFile(AppEnvironment.getInstance().getAppContext().getAssets(), "WebViewJavascriptBridge.js", "UTF-8");

    public static String defaultUserAgentString() {
        return "Mozilla/5.0 (Linux; Android 4.4; Nexus 4 Build/KRT16H) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";
    }

    /**
     * Builds a tag of the form " YY(ClientVersion:name,ClientVerCode:code，ClientEdition:edition)"
     * with a leading space, so it can be appended to another string; the edition comes from the
     * ModelStore state only when both the instance and its state exist, otherwise the default
     * stays.
     */
    public static String sharedVersionString() {
        final AppVersion.VersionInfo versionInfo = AppVersion.getLocalVersion(AppEnvironment.getInstance().getAppContext());
        String clientEdition = "yymand";
        if (ModelStore.instance != null && ModelStore.instance.getState() != null)
            clientEdition = ModelStore.instance.getState().getClientEdition();
        StringBuilder sb = new StringBuilder();
        sb.append(" YY(ClientVersion:").append(versionInfo.getVersionName()).append(",ClientVerCode:").append(versionInfo.toString()).append("，ClientEdition:").append(clientEdition).append(")");
        return sb.toString();
    }

    /**
     * Exposes a JSBridge built around this client to page scripts; with a null WebView nothing is
     * registered and mWebViewHolder stays unset.
     */
    public WVJSBridgeClient(WebView webView, final String url) {
        if (null != webView) {
            mWebViewHolder = new WeakReference<WebView>(webView);
            JSBridge bridge = new JSBridge(this);
            webView.addJavascriptInterface(bridge, WVJSBridgeObject);

            if (!Logger.isDisabled()) {
                Logger.debug(TAG, "WVJSBridgeClient addJavascriptInterface wvJSBridgeObject, webView=" + webView + ",----bridge=" + bridge + ",----url=" + url);
            }
        } else {
            Logger.warn(TAG, "WVJSBridgeClient must create with a webview not nullable.");
        }
    }

    public void send(Object data) {
        send(data, null);
    }

    /**
     * Sends a message with no handler name; a non-null responseCallback is stored under a fresh
     * callback id until the page replies.
     */
    public void send(Object data, JsBridgeCallback responseCallback) {
        sendData(data, responseCallback, null);
    }

    @Override
    public void registerHandler(String handlerName, JsBridgeHandler handler) {
        // A second registration under the same name replaces the first.
        mMessageHandlers.put(handlerName, handler);
    }

    public void unregisterhndler(String handlerName) {
        mMessageHandlers.remove(handlerName);
    }

    @Override
    public void destory() {
        // Removes the page object and lets go of the WebView, then clears handlers, pending
        // callbacks and any held messages.
        WebView webView = mWebViewHolder.get();
        if (webView != null) {
            if (!Logger.isDisabled()) {
                Logger.debug(TAG, "WVJSBridgeClient removeJavascriptInterface. view=" + webView);
            }
            removeJavascriptInterface(webView, WVJSBridgeObject);
            mWebViewHolder.clear();
        }
        mMessageHandlers.clear();
        mResponseCallbacks.clear();
        if (mStartupMessageQueue != null) {
            mStartupMessageQueue.clear();
        }
    }

    @Override
    public void jsHandlerNotFound(String callbackId, String handlerName) {
        if (!Logger.isDisabled()) {
            Logger.debug(TAG, "jdoe, jsHandlerNotFound callbackId =  " + callbackId + ", handlerName = " + handlerName);
        }
        // Passes the error to the waiting callback but leaves its entry registered; unknown ids
        // are ignored.
        if (mResponseCallbacks.containsKey(callbackId)) {
            mResponseCallbacks.get(callbackId).sendError(callbackId, handlerName);
        }
    }

    @TargetApi(11)
    public static void removeJavascriptInterface(WebView webView, String name) {
        // WebView.removeJavascriptInterface exists only from API 11, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface(name);
        }
    }

    @Override
    public void callHandler(String handlerName) {
        callHandler(handlerName, null);
    }

    @Override
    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    @Override
    public void callHandler(String handlerName, Object data, JsBridgeCallback responseCallback) {
        sendData(data, responseCallback, handlerName);
    }

    /**
     * Prepares for a new page: drops held messages and unanswered callbacks, restarts ids at 1,
     * and creates an empty queue so that messages sent before the next onPageFinished are held
     * instead of being dispatched at once.
     */
    public void reset() {
        if (mStartupMessageQueue != null) {
            mStartupMessageQueue.clear();
        }
        mStartupMessageQueue = new ArrayList<JSONObject>();
        mResponseCallbacks.clear();
        uniqueId = 1;
    }

    @Override
    public void returnValueFromJavaScript(String msgs) {
        if (TextUtils.isEmpty(msgs)) {
            return;
        }
        if (!Logger.isDisabled()) {
            Logger.debug(TAG, "jdoe, returnValueFromJavaScript msgs = " + msgs);
        }
        // One batch can hold several messages; each is parsed and handled on its own, and a
        // malformed one is logged without stopping the rest.
        String[] items = msgs.split(kMessageSpartor);
        for (String item : items) {
            try {
                final JSONObject jsonObject = new JSONObject(item);
                final String callbackId = jsonObject.optString(KEY_RESPONSE_ID);
                // A responseId marks a reply to a call made from Java: the stored callback gets
                // responseData and is then removed, so a second reply with the same id is skipped.
                if (!StringUtils.isEmpty(callbackId)) {
                    JsBridgeCallback callback = mResponseCallbacks.get(callbackId);
                    if (callback == null) {
                        continue;
                    }
                    Object responseData = jsonObject.get(KEY_RESPONSE_DATA);
                    callback.sendResult(responseData);
                    mResponseCallbacks.remove(callbackId);
                } else {
                    // Otherwise the message is a call from the page. With a callbackId, the
                    // callback handed to the handler wraps its result in a reply {responseId,
                    // responseData} and queues it back to the page; without one, results and
                    // errors are discarded.
                    JsBridgeCallback callback = null;
                    final String callbackCallbackId = jsonObject.optString(KEY_CALLBACK_ID);
                    if (callbackCallbackId != null && !callbackCallbackId.equals("")) {
                        callback = new JsBridgeCallback() {

                            @Override
                            public void sendResult(Object result) {
                                try {
                                    JSONObject msg = new JSONObject();
                                    msg.put(KEY_RESPONSE_ID, callbackCallbackId);
                                    msg.put(KEY_RESPONSE_DATA, result);
                                    queueMessage(msg);
                                } catch (Throwable t) {
                                    Logger.error(TAG, t);
                                }
                            }

                            @Override
                            public void sendError(String callbackId, String handlerName) {

                            }
                        };
                    } else {
                        callback = new JsBridgeCallback() {
                            @Override
                            public void sendResult(Object result) {

                            }

                            @Override
                            public void sendError(String callbackId, String handlerName) {

                            }
                        };
                    }
                    // Messages with neither a responseId nor a handlerName are skipped.
                    final String handlerName = jsonObject.optString(KEY_HANDLER_NAME);
                    if (handlerName == null || handlerName.equals("")) {
                        continue;
                    }
                    JsBridgeHandler handler = mMessageHandlers.get(handlerName);
                    if (handler != null) {
                        try {
                            // Data is read as a string and reparsed by its first character:
                            // {"a":1} becomes a JSONObject, [1,2] a JSONArray, an empty or missing
                            // value null, and anything else, such as abc, stays a String. A parse
                            // failure is logged and the handler is not called.
                            String data = jsonObject.optString(KEY_DATA);
                            if (data.startsWith("{")) {
                                handler.handle(new JSONObject(data), callback);
                            } else if (data.startsWith("[")) {
                                handler.handle(new JSONArray(data), callback);
                            } else {
                                if (data.equals("")) {
                                    data = null;
                                }
                                handler.handle(data, callback);
                            }
                        } catch (Throwable t) {
                            Logger.error(TAG, t);
                        }
                    } else {
                        // An unknown handler name is logged and reported back to the page as an
                        // ApiUnSupportedEvent.
                        Logger.warn(TAG + " returnValueFromJavaScript", "no such handler " + handlerName);
                        tryDispatchUnSupportAPIEvent(handlerName);
                        continue;
                    }
                }
            } catch (Throwable t) {
                Logger.error(TAG, t);
            }
        }
    }

    /**
     * Holds the message while a startup queue exists, otherwise dispatches it now.
     */
    private void queueMessage(JSONObject message) {
        if (mStartupMessageQueue != null) {
            mStartupMessageQueue.add(message);
        } else {
            dispathMessage(message);
        }
    }

    private void dispathMessage(JSONObject message) {
        WebView webView = mWebViewHolder.get();
        if (webView != null && message != null) {
            String messageJSON = message.toString();
            // Escapes the JSON so it fits inside a single-quoted JavaScript string literal.
            // Backslashes go first, because the later replacements add backslashes that must not
            // be doubled again; for example {"k":"it's"} becomes {\"k\":\"it\'s\"}.
            messageJSON = messageJSON.replace("\\", "\\\\");
            messageJSON = messageJSON.replace("\"", "\\\"");
            messageJSON = messageJSON.replace("'", "\\'");
            messageJSON = messageJSON.replace("\n", "\\n");
            messageJSON = messageJSON.replace("\r", "\\r");
            messageJSON = messageJSON.replace("\f", "\\f");

            if (messageJSON != null) {
                if (!Logger.isDisabled()) {
                    Logger.debug(TAG, "jdoe, dispathMessage msg = " + messageJSON);
                }
                // Delivery depends on a dispatchMsgToJs function being defined in the page.
                safetyLoadJs(webView, "javascript:dispatchMsgToJs('" + messageJSON + "')");
            }
        }
    }

    /**
     * Runs the whole bridge script in the page through safetyLoadJs.
     */
    private void dispatchJSBridgeReadyEvent(WebView webView) {
        if (!Logger.isDisabled()) {
            Logger.debug(TAG, "jdoe dispatchJSBridgeReadyEvent");
        }
        safetyLoadJs(webView, "javascript:" + JSBridgeScript);
    }

    /**
     * Asks the page's bridge object to hand over the messages it has queued.
     */
    private void startFlushMessageQueue(WebView webView) {
        safetyLoadJs(webView, "javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    /**
     * Builds the outgoing message. A callback is stored under a new id such as java_CB_1, then
     * java_CB_2, so the page's reply can find it; a null handlerName leaves that key out. Any JSON
     * error is logged and the message is dropped.
     */
    private void sendData(Object data, JsBridgeCallback responseCallback, String handlerName) {
        try {
            JSONObject message = new JSONObject();
            message.put(KEY_DATA, data);
            // 首先判断是否需要响应
            if (responseCallback != null) {
                String callbackId = "java_CB_" + (uniqueId++);
                message.put(KEY_CALLBACK_ID, callbackId);
                mResponseCallbacks.put(callbackId, responseCallback);
            }
            if (handlerName != null) {
                message.put(KEY_HANDLER_NAME, handlerName);
            }

            queueMessage(message);
        } catch (Throwable t) {
            Logger.error(TAG, t);
        }
    }

    /**
     * Takes over every navigation and always returns true, so the WebView never loads a URL on its
     * own. Payment and app-start URLs go to other apps through intents, mp4 links go to
     * playWebViewVideo, and bridge signal URLs trigger a queue fetch. Any other URL is loaded
     * again through loadUrl on the main thread.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
        if (!Logger.isDisabled()) {
            Logger.debug(TAG, "msmith load web url = " + urlStr);
        }

        Uri uri = Uri.parse(urlStr);
        // The URL is handed to whichever app handles it; if none can, the failure is only logged.
        if (urlStr.startsWith("weixin://wap/pay?appid")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlStr));
            try {
                view.getContext().startActivity(intent);
            } catch (Exception ex) {
                if (!Logger.isDisabled()) {
                    Logger.debug(TAG, "start weixin error " + ex.toString());
                }
            }
            return true;
        } else if (urlStr.startsWith("intent://platformapi/startapp?")) {
            try {
                Intent intent = null;
                try {
                    // Parses the intent URI, adds the BROWSABLE category and clears the explicit
                    // component and, from API 15, the selector, so the system resolves the target
                    // from the intent's remaining fields.
                    intent = Intent.parseUri(urlStr, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    if (android.os.Build.VERSION.SDK_INT >= 15) {
                        intent.setSelector(null);
                    }
                } catch (URISyntaxException e) {
                    Logger.warn(TAG, e.getMessage());
                }
                view.getContext().startActivity(intent);
            } catch (Exception ex) {
                Logger.warn(TAG, ex.getMessage());
            }
            return true;
        } else if ("mp4".equalsIgnoreCase(MimeTypeMap.getFileExtensionFromUrl(urlStr))) {
            if (!Logger.isDisabled()) {
                Logger.debug(TAG, "mp4 url " + urlStr);
            }

            playWebViewVideo((Activity) view.getContext(), urlStr);
        } else if (kCustomProtocolScheme.equalsIgnoreCase(uri.getScheme())) {
            // Other hosts under the bridge scheme are accepted without any action.
            if (uri.getHost().equalsIgnoreCase(kQueueHasMessage)) {
                startFlushMessageQueue(view);
            }
        } else {
            safetyLoadUrl(view, urlStr);
        }

        return true;
    }

    /**
     * Posts the load to the main thread, where WebView calls have to run, and logs failures
     * instead of propagating them; null inputs are ignored.
     */
    private void safetyLoadUrl(final WebView mWebView, final String url) {
        if (mWebView == null || url == null) {
            return;
        }
        YYTaskExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mWebView.loadUrl(url);
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        });
    }

    private void safetyLoadJs(final WebView mWebView, final String js) {
        // evaluateJavascript exists only from API 19, so API 18 and below load the script as a
        // javascript: URL instead; on newer versions an exception from evaluateJavascript falls
        // back to loadUrl.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            safetyLoadUrl(mWebView, js);
            return;
        }
        if (mWebView == null || StringUtils.isEmpty(js)) {
            return;
        }
        YYTaskExecutor.runOnMainThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                try {
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        return;
                    }
                    try {
                        mWebView.evaluateJavascript(js, null);
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                        Logger.info(TAG, "switch to call loadUrl");
                        mWebView.loadUrl(js);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }
        });
    }

    /**
     * Calls the page handler brdigeEventHandler with data such as
     * {"type":"ApiUnSupportedEvent","apiUri":"foo"} for an unknown handler foo, and expects no
     * reply.
     */
    private void tryDispatchUnSupportAPIEvent(String handlerName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("type", BRIDGE_API_UNSUPPORTED_EVENT);
            obj.put("apiUri", handlerName);
            callHandler(BRIDGE_EVENT_HANDLER, obj);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    public static final String BRIDGE_EVENT_HANDLER = "brdigeEventHandler";
    public static final String BRIDGE_API_UNSUPPORTED_EVENT = "ApiUnSupportedEvent";

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (!Logger.isDisabled()) {
            Logger.debug(TAG, "onLoadResource url = " + url);
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.warn(TAG, "onReceivedError errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
        // Blanks the failed page and shows the bundled load_page_fail.html asset in its place.
        view.clearView();
        safetyLoadUrl(view, "file:///android_asset/load_page_fail.html");
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        String errorstr = "";
        if (error != null)
            errorstr = error.toString();
        Logger.info(TAG, "onReceivedSslError=%s,%s", errorstr, ignoreSslError);
        // With ignoreSslError set, the request proceeds without asking.
        if (ignoreSslError) {
            handler.proceed();
            return;
        }
        // Otherwise the current activity shows a confirm dialog asking whether to trust the
        // certificate and continue. Ok proceeds and Cancel cancels, and both leave ignoreSslError
        // false, so the next error asks again. No dialog is shown when the WebView is gone or no
        // activity is current.
        Activity activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
        if (mWebViewHolder != null && mWebViewHolder.get() != null && activity != null) {
            new DialogLinkManager(activity).showDialog(new ConfirmDialogInfo("当前网站证书非法或包含错误，是否信任并继续访问", "继续访问", "取消", false,
                    new DialogClickListener() {
                        @Override
                        public void onCancel() {
                            ignoreSslError = false;
                            Logger.info(TAG, "onReceivedSslError onCancel");
                            handler.cancel();
                        }

                        @Override
                        public void onOk() {
                            Logger.info(TAG, "onReceivedSslError onOk");
                            ignoreSslError = false;
                            handler.proceed();
                        }
                    }));
        }
    }

    @Override
    public void onPageStarted(WebView view, final String url, Bitmap favicon) {
        // Only http and https loads clear mInsertJS; loads with other schemes keep its value.
        if (!StringUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            mInsertJS = false;
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!Logger.isDisabled()) {
            Logger.debug(TAG, "web onPageFinished url = " + url);
        }

        if (!this.mCurrentURLString.equalsIgnoreCase(url)) {
            this.mCurrentURLString = url;
        }

        // Injects the bridge script first and then flushes held messages in send order; the queue
        // is then set to null, so later messages dispatch at once until reset is called again.
        dispatchJSBridgeReadyEvent(view);

        if (mStartupMessageQueue != null && !mStartupMessageQueue.isEmpty()) {
            for (JSONObject item : mStartupMessageQueue) {
                dispathMessage(item);
            }
            mStartupMessageQueue.clear();
        }

        mStartupMessageQueue = null;
    }

    private void playWebViewVideo(Activity activity, String url) {
    }

    public void setInsertJs(boolean insert) {
        mInsertJS = insert;
    }

    public boolean getInserJs() {
        return mInsertJS;
    }

    /**
     * Forwards the page title, full-screen custom views and file chooser requests to the
     * AppearanceCallback set through setAppearanceCallack. The shared UploadMessage keeps the
     * pending file callback and builds the chooser intent.
     */
    public static class BridgeWebChromeClient extends WebChromeClient {

        private AppearanceCallback mAppearanceCallack;
        UploadMessage uploadMessage = new UploadMessage();

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (!Logger.isDisabled()) {
                Logger.debug(TAG, "javascript console:" + consoleMessage.message() + ",lineNumber=" + consoleMessage.lineNumber() + ",messageLevel=" + consoleMessage.messageLevel());
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!Logger.isDisabled()) {
                Logger.debug(TAG, "jdoe, title = " + title + ", mAppearanceCallack = " + mAppearanceCallack);
            }
            super.onReceivedTitle(view, title);
            if (mAppearanceCallack != null) {
                mAppearanceCallack.onReceivedTitle(view, title);
            }
        }

        /**
         * Stores the page's callback in uploadMessage and opens a chooser built from the accepted
         * types. Returning true tells the WebView the request is handled, so the callback has to
         * be answered later through uploadMessage.
         */
        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            uploadMessage.setFilePathCallback(filePathCallback);
            mAppearanceCallack.launchFileChooser(
                    uploadMessage.buildChooserIntent(fileChooserParams.getAcceptTypes()), uploadMessage);
            return true;
        }

        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            uploadMessage.setUploadFileCallback(uploadFile);
            mAppearanceCallack.launchFileChooser(
                    uploadMessage.buildChooserIntentForType(acceptType), uploadMessage);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            uploadMessage.setUploadFileCallback(uploadFile);
            mAppearanceCallack.launchFileChooser(
                    uploadMessage.buildChooserIntentForType(acceptType), uploadMessage);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            uploadMessage.setUploadFileCallback(uploadFile);
            mAppearanceCallack.launchFileChooser(
                    uploadMessage.buildChooserIntentForType("image/*"), uploadMessage);
        }

        /**
         * Receives what the chrome client passes on: titles, chooser intents with their
         * UploadMessage, and custom view show and hide events.
         */
        public interface AppearanceCallback {
            void onReceivedTitle(WebView view, String title);

            void launchFileChooser(Intent chooserIntent, UploadMessage uploadMessage);

            void onCustomViewHidden();

            void onCustomViewShown(View view, CustomViewCallback callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (!Logger.isDisabled()) {
                Logger.debug(TAG, "jdoe, onShowCustomView1 view = " + view);
            }
            if (mAppearanceCallack != null) {
                mAppearanceCallack.onCustomViewShown(view, callback);
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The three-argument variant exists from API 14; on older versions the call does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                super.onShowCustomView(view, requestedOrientation, callback);
                mAppearanceCallack.onCustomViewShown(view, callback);
                if (!Logger.isDisabled()) {
                    Logger.debug(TAG, "jdoe, onShowCustomView2 view = " + view);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (!Logger.isDisabled()) {
                Logger.debug(TAG, "jdoe, onHideCustomView");
            }
            if (mAppearanceCallack != null) {
                mAppearanceCallack.onCustomViewHidden();
            }
        }

        public void setAppearanceCallack(AppearanceCallback callack) {
            mAppearanceCallack = callack;
        }
    }
}
