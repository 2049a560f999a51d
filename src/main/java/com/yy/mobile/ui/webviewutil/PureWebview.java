/*
 * Wraps a WebView in a pull-to-refresh view and drives its loading, its status display and the
 * routing of its URLs. The constructor builds the views and applies the config parameters. It then
 * installs the page and chrome clients, the JavaScript bridge, any filters and user-agent suffix
 * read from the URL, and finally loads the configured URL. PureWebViewClient writes page events
 * back into shared fields: currentUrl follows the shown page, while pageError and pageLoaded
 * decide whether the error or loading fragment fills the inflated layout's status container.
 * Navigations are first offered to a chain of CommonWebViewClient filters built from URL query
 * parameters, and release() must come last.
 */
package com.yy.mobile.ui.webviewutil;

import static android.widget.Toast.LENGTH_LONG;
import static android.widget.Toast.LENGTH_SHORT;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.yy.mobile.http.httpsparser.UrlUtils;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.utils.js.bridge.WVJSBridgeClient;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ApiModuleProvider;
import com.yy.mobile.ui.webview.purewebview.IPureWebview;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webview.purewebview.AppearanceCallback;
import com.yy.mobile.ui.webview.purewebview.PureWebviewConfig;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.ui.webview.webviewclient.CommonWebViewClient;
import com.yy.mobile.ui.webview.webviewclient.HostNothingClient;
import com.yy.mobile.ui.webview.webviewclient.AppClient;
import com.yy.mobile.ui.webview.webviewclient.BrowserClient;
import com.yy.mobile.ui.webview.webviewclient.SchemeNothingClient;
import com.yy.mobile.ui.webviewutil.statusfragment.LoadingFragment;
import com.yy.mobile.ui.webviewutil.statusfragment.NetworkErrorFragment;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.NetworkUtils2;
import com.yy.mobile.util.EmptyUtils;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yymobile.core.Env;

public class PureWebview implements IPureWebview, IWebviewCommonMethod{
    private static final String TAG = "PureWebview";
    /**
     * Prefix a page can put in front of a navigation URL; shouldOverrideUrlLoading strips it so
     * filters and currentUrl see only the rest.
     */
    private static final String CLIENT_LOAD_URL_PREFIX = "objc://clientLoadUrl/";
    /**
     * Updated by loadUrl, by onPageStarted for non-file URLs and by shouldOverrideUrlLoading for
     * http(s) URLs; setUrl compares against it to skip reloads, and a pull-to-refresh reloads it.
     */
    String currentUrl = "";
    /**
     * Head of the filter chain; each newly added client links to the previous head, so the most
     * recently added client is asked first.
     */
    private CommonWebViewClient activeClient;
    /**
     * Cleared only by a selfDefDownload=0 query parameter and never set back, so once off,
     * onPageFinished stops installing the download listener for the life of this object.
     */
    private boolean downloadEnabled = true;
    private PureWebViewClient internalWebViewClient;
	private BaseWebChromeClient chromeClient;
    AppearanceCallback appearanceCallback;
    IWebViewEventListener eventListener;
    PullToRefreshWebView refreshView;
    private FeatureFlags featureFlags = new FeatureFlags();
    private JavaScriptInterface jsInterface = null;
    Context context;
    WebView webView;
    /**
     * Set by onReceivedError and cleared when a load or a page starts; onPageFinished reads it to
     * choose between the error fragment and marking the page loaded.
     */
    private boolean pageError = false;
    /**
     * Set only after a page finishes without error and never cleared; the refresh listener reads
     * it so an offline pull does not cover a loaded page with the error view.
     */
    boolean pageLoaded = false;
    private IJsSupportWebApi jsSupportApi;
    /**
     * True only when the constructor inflated the layout that holds the status container; every
     * status fragment method does nothing without it.
     */
    private boolean inflatedLayout = false;

    private View rootLayout;
    public static final String STATUS_TAG = "STATUS_TAG";

    /**
     * @param context 上下文
     * @param params 参数
     */
    public PureWebview(Context context, PureWebviewConfig.PureWebviewParams params) {
        // Non-Activity contexts are rejected as well, since the UI module, the default appearance
        // callback and the status fragments all cast context to Activity.
        if (context == null || !(context instanceof Activity)) {
            throw new NullPointerException("null point about context in purewebview which is null or not activity");
        } else {
            this.context = context;
            // The inflated layout adds a status container beside the refresh view; otherwise only
            // a bare refresh view is created and no status fragments can be shown.
            if (params != null && params.inflateLayout) {
                rootLayout = LayoutInflater.from(this.context).inflate(R.layout.pure_fragment_web, null);
                refreshView = (PullToRefreshWebView) rootLayout.findViewById(R.id.ptr_webview);
                refreshView.setOnRefreshListener(refreshListener);
                webView = refreshView.getRefreshableView();
            } else {
                refreshView = new PullToRefreshWebView(context);
                refreshView.setOnRefreshListener(refreshListener);
                webView = refreshView.getRefreshableView();
            }
            // applyConfig must run first, because configureDebugging sets the WebView up from
            // featureFlags and reads filters and user agent from the currentUrl that applyConfig
            // fills in.
            applyConfig(params);
            configureDebugging(context);
            // Loads only when the params supplied a URL; otherwise nothing loads until setUrl is
            // called.
            if (!StringUtils.isEmpty(currentUrl)) {
                loadUrl(currentUrl);
            }
        }
    }
    @Override
    public WebView getWebView() {
        return webView;
    }

    public PullToRefreshWebView getPullToRefreshWebView() {
        return refreshView;
    }

    /**
     * With an inflated layout the root also holds the status container, so callers must attach
     * this view rather than the refresh view alone.
     */
    public View getRootView() {
        if (inflatedLayout) {
            return rootLayout;
        }
        return refreshView;
    }

    public void setWebViewEventLister(IWebViewEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Logs available memory and, on KitKat and later, turns remote WebView debugging on or off
     * from the environment's web setting. It then performs the real WebView setup. Failures in the
     * first part are only logged, so setup always runs.
     */
    private void configureDebugging(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            Logger.info(TAG, "oncreateview the current memory left:" + memoryInfo.availMem);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                if (Env.instance().getWebSetting() == Env.WebSetting.Debug) {
                    WebView.setWebContentsDebuggingEnabled(true);
                } else {
                    WebView.setWebContentsDebuggingEnabled(false);
                }
            }
        } catch(Exception e) {
            Logger.warn(TAG, "webviewfragment setWebContentsDebuggingEnabled is error, error message is:" + e.getMessage());
        }
        // Filters and the user-agent suffix come from the initial currentUrl, which may still be
        // unset if the params gave no URL.
        setupWebView();
        applyFilters(currentUrl);
        applyUserAgent(currentUrl);
    }

    public void setJsSupportWebApi(IJsSupportWebApi api) {
        this.jsSupportApi = api;
    }

    /**
     * Copies the parameters onto the views and fields; null params keep every default, including
     * no URL and no feature flags.
     */
    private void applyConfig(PureWebviewConfig.PureWebviewParams params) {
        if (params == null) {
            return;
        }
        if (params.invisible) {
            refreshView.setVisibility(View.INVISIBLE);
        }

        if (params.disablePullRefresh) {
            refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        // applyFeatures later sets JavaScript again from feature flag 1, so that flag decides the
        // final state.
        if (params.disableJavaScript) {
            webView.getSettings().setJavaScriptEnabled(false);
        }

        if (params.transparentBackground) {
            // Color 0 is fully transparent in ARGB; the background drawable's alpha is also zeroed
            // when one exists.
            webView.setBackgroundColor(0);
            if (webView.getBackground() != null) {
                webView.getBackground().setAlpha(0);
            }
        }

        if (!StringUtils.isEmpty(params.url)) {
            currentUrl = params.url;
        }

        if (params.enableFeatures) {
            featureFlags.enable(params.featureFlags);
        }

        if (params.inflateLayout) {
            inflatedLayout  = true;
        }
    }

    /**
     * The constructor always creates the chrome client, so a callback set here replaces the
     * default Activity-based one for the chrome client and for the page client's notifications.
     */
    public void setAppearanceCallback(AppearanceCallback appearanceCallback) {
        this.appearanceCallback = appearanceCallback;
        if (chromeClient != null) {
            chromeClient.setAppearanceCallack(this.appearanceCallback);
        }
    }

    /**
     * Maps feature flag checks onto WebView settings: 1 turns JavaScript on (otherwise off), 8
     * clears the cache, 16 picks the cache mode, 32 clears form data and 64 clears history.
     */
    private void applyFeatures() {
        if (webView == null) {
            Logger.warn(TAG, "warnning: fail apply webview feature, target webview is null.");
            return;
        }
        try {
            if (featureFlags.isEnabled(1)) {
                Logger.info(TAG, "applyWebViewFeature: support js true");
                webView.getSettings().setJavaScriptEnabled(true);
            } else {
                Logger.info(TAG, "applyWebViewFeature: support false");
                webView.getSettings().setJavaScriptEnabled(false);
            }
        } catch (Throwable t) {
            Logger.info(TAG, "t=" + t);
        }
        if (featureFlags.isEnabled(8)) {
            Logger.info(TAG, "applyWebViewFeature: clear cache");
            webView.clearCache(true);
        }
        applyCacheMode();
        if (featureFlags.isEnabled(32)) {
            Logger.info(TAG, "applyWebViewFeature: clear from data");
            webView.clearFormData();
        }
        if (featureFlags.isEnabled(64)) {
            Logger.info(TAG, "applyWebViewFeature: clear history");
            webView.clearHistory();
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    /**
     * Without flag 16 every load bypasses the cache; with it the default mode is used, with the
     * older constant before Honeycomb.
     */
    private void applyCacheMode() {
        if (featureFlags.isEnabled(16)) {
            Logger.info(TAG, "applyWebViewFeature: enable cache");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
            }
        } else {
            Logger.info(TAG, "applyWebViewFeature: disable cache");
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * Installs the page client, the feature settings and the JavaScript bridge under the name
     * AndroidJSInterfaceV2. It also sets the user agent with the bridge version appended, enables
     * DOM storage and adds the chrome client.
     */
    @SuppressWarnings({"deprecation", "unused"})
	private void setupWebView() {
        PureWebViewClient webViewClient = new PureWebViewClient(webView);
        internalWebViewClient = webViewClient;
        webView.setWebViewClient(webViewClient);
        applyFeatures();
        webView.getSettings().setBuiltInZoomControls(false);
        // The bridge is built once and reused; jsDelegate is already set here because field
        // initializers run before the constructor body.
        if (jsInterface == null) {
            jsInterface = new JavaScriptInterface(webView);
            jsInterface.addApiModule(new DataModule());
            jsInterface.addApiModule(DeviceModule.getInstance());
            jsInterface.addApiModule(ApiModuleProvider.getInstance());
            jsInterface.addApiModule(new UiModule((Activity)context, jsSupportApi, jsDelegate, this));
        }
		webView.addJavascriptInterface(jsInterface, "AndroidJSInterfaceV2");

        webView.getSettings().setUseWideViewPort(true);
        String originalUA = webView.getSettings().getUserAgentString();
        // The bridge version is appended to the WebView's default agent; applyUserAgent may later
        // append a selfDefUA value after it.
        String tempUA = originalUA + WVJSBridgeClient.sharedVersionString();
        webView.getSettings().setUserAgentString(tempUA);
        webView.getSettings().setDomStorageEnabled(true);
        chromeClient = new BaseWebChromeClient();
        // A default callback bound to the Activity is used unless one was set earlier;
        // setAppearanceCallback can replace it afterward.
        if (appearanceCallback == null) {
            appearanceCallback = new ActivityAppearanceCallback((Activity)context);
        }
        chromeClient.setAppearanceCallack(appearanceCallback);
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Hands each download URL to whichever app handles an ACTION_VIEW intent instead of
     * downloading in the WebView; when no app resolves the intent, a short toast reports the
     * failure.
     */
    private final class DownloadStartListener implements DownloadListener {
        @Override
        public final void onDownloadStart(final String url, final String userAgent, String contentDisposition,
                                          String mimetype, long contentLength) {
            Logger.info(TAG, "url=" + url + ",userAgent=" + userAgent + ",contentDisposition=" + contentDisposition
                    + ",mimetype=" + mimetype + ",contentLength=" + contentLength);
            final Uri uri = Uri.parse(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if(context != null) {
                if(intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }else {
                    Logger.info(TAG, "can not found activity by this intent:" + intent);
                    Toast.makeText(context, "下载失败", LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Installed after each finished page while downloads are enabled; the refresh listener clears
     * it before a forced reload.
     */
    public void  enableDownloadListener() {
        if(webView != null) {
            webView.setDownloadListener(new DownloadStartListener());
        }
    }

    /**
     * Builds filter clients from the URL query. selfDefFilterIdList gives comma-separated client
     * ids, selfDefFilterScheme gives '!'-separated schemes, and each scheme gets its own
     * ClientParams with the full id list. For example, ids 1,2 and schemes a!b yield two params,
     * for a and for b, each holding the parsed ids of 1 and 2. If either parameter is blank the
     * method returns at once, which also skips the download check below.
     */
    private void applyFilters(String url) {
        if(StringUtils.isBlank(url)) {
            return;
        }
        // Normalized and trimmed first, so parameters are read from the same form that setUrl
        // loads.
        url = UrlUtils.normalizeUrl(url).trim();
        Uri uri = Uri.parse(url);
        String fliterIdList = uri.getQueryParameter("selfDefFilterIdList");
        String selfDefFilterScheme = uri.getQueryParameter("selfDefFilterScheme");
        if(StringUtils.isBlank(fliterIdList) || StringUtils.isBlank(selfDefFilterScheme)) {
            return;
        }
        String[] fileterIdStrArr = fliterIdList.split(",");
        if(fileterIdStrArr != null && fileterIdStrArr.length > 0) {
            String[] schemeArr = selfDefFilterScheme.split("!");
            if(fileterIdStrArr != null && fileterIdStrArr.length > 0 && schemeArr != null && schemeArr.length > 0) {
                for(int i=0; i<schemeArr.length; i++ ) {
                    //transfer
                    int filteIdsLen = fileterIdStrArr.length;
                    ClientParams params = new ClientParams();
                    params.scheme = schemeArr[i];
                    params.filterIdList = new int[filteIdsLen];
                    for(int j=0; j<filteIdsLen; j++) {
                        params.filterIdList[j] = StringUtils.safeParseInt(fileterIdStrArr[j]);
                    }
                    // Each scheme's clients are pushed in front of the existing chain, so for
                    // schemes a then b, b's clients are asked first.
                    addWebViweClientFilterList(params);
                }
            }
        }
        // Only the exact value 0 disables downloads; any other value leaves the flag unchanged.
        String downloadStr = uri.getQueryParameter("selfDefDownload");
        if("0".equals(downloadStr)) {
            downloadEnabled = false;
        }
    }

	/**
	 * Walks the ids from last to first, pushing each matching client onto the chain head, so the
	 * chain keeps the list order. For ids [A, B], B is pushed first, then A becomes the head with
	 * B as next. Ids matching none of the four client types are skipped, and a null or empty list
	 * adds nothing.
	 */
	@Override
    public void addWebViweClientFilterList(ClientParams params) {
        if(params.filterIdList == null || params.filterIdList.length <= 0) {
            return;
        }
        for(int i = params.filterIdList.length - 1 ; i >= 0 ; i-- ) {
            CommonWebViewClient client = null;
            if(CommonWebViewClient.ClientType.valueOf(params.filterIdList[i]) == CommonWebViewClient.ClientType.APP) {
                client = new AppClient();
            }else if (CommonWebViewClient.ClientType.valueOf(params.filterIdList[i]) == CommonWebViewClient.ClientType.BROWSER) {
                client = new BrowserClient();
            }else if (CommonWebViewClient.ClientType.valueOf(params.filterIdList[i]) == CommonWebViewClient.ClientType.HOSTNOTHING) {
                client = new HostNothingClient();
            }else if (CommonWebViewClient.ClientType.valueOf(params.filterIdList[i]) == CommonWebViewClient.ClientType.SCHEMENOTHING) {
                client = new SchemeNothingClient();
            }
            if(client != null) {
                client.setParams(params);
                setClient(client);
            }
        }
    }

    /**
     * Links the new client in front of the current head; a null client would leave the chain
     * empty.
     */
    private void setClient(CommonWebViewClient client) {
        if(activeClient != null && client != null) {
            client.setNext(activeClient);
        }
        activeClient = client;
    }

    /**
     * The selfDefUA query value is appended directly to the current user agent string, with no
     * separator.
     */
    private void applyUserAgent(String url) {
        Uri uri = Uri.parse(url);
        if(uri != null) {
            String uAgentStr = uri.getQueryParameter(USER_AGENT_PARAM);
            if(!TextUtils.isEmpty(uAgentStr)) {
                String originUa = webView.getSettings().getUserAgentString();
                String finalUa = originUa+uAgentStr;
                webView.getSettings().setUserAgentString(finalUa);
            }
        }
    }

    private static final String USER_AGENT_PARAM = "selfDefUA";


    /**
     * Replaces whatever the status container holds with the error fragment under STATUS_TAG, and
     * does nothing unless the layout was inflated. Its retry button shows the loading fragment and
     * force-reloads the current URL even when it is unchanged. commitAllowingStateLoss keeps the
     * commit from throwing if the Activity has already saved its state.
     */
    final void showNetworkError() {
        if(context != null && context instanceof  Activity && inflatedLayout && rootLayout != null) {
            View statusView = rootLayout.findViewById(R.id.status_layout);
            if (statusView.getId() <= 0) {
                Logger.warn(TAG, "jdoe, had not set layout id ");
                return;
            }
            NetworkErrorFragment networkErrorFragment = NetworkErrorFragment.newInstance();
            networkErrorFragment.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading(0, 0);
                    setUrl(getCurrentUrl(), true);
                }
            });
            ((Activity)context).getFragmentManager().beginTransaction().replace(statusView.getId(), networkErrorFragment, STATUS_TAG).commitAllowingStateLoss();
            return;
        }
    }

    /**
     * Uses the same container and tag as the error view, so each replaces the other and hideStatus
     * removes whichever is present.
     */
    private void showLoading(int length, int progress) {
        if(context != null && context instanceof  Activity && inflatedLayout && rootLayout != null) {
            View statusView = rootLayout.findViewById(R.id.status_layout);
            if (statusView == null || statusView.getId() <= 0) {
                return;
            }
            LoadingFragment networkErrorFragment = LoadingFragment.newInstance(length, progress);
            ((Activity)context).getFragmentManager().beginTransaction().replace(statusView.getId(), networkErrorFragment, STATUS_TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Finds the status fragment by STATUS_TAG in the Activity's fragment manager and removes it;
     * with none showing, it only logs at debug level.
     */
    private void hideStatus() {
        if(context != null && context instanceof  Activity && inflatedLayout && rootLayout != null) {
            Fragment fragment = ((Activity)context).getFragmentManager().findFragmentByTag(STATUS_TAG);
            if (fragment != null) {
                ((Activity) context).getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            } else {
                if (!Logger.isAboveDebug()) {
                    Logger.debug(TAG, "status fragment is NULL");
                }
            }
        }
    }

    /**
     * Page client that routes navigations through the filter chain, tracks currentUrl and the
     * error state, switches the status fragments, and forwards each event to the appearance
     * callback and then the event listener.
     */
    class PureWebViewClient extends BaseWebviewClient {
        private boolean resourceLoaded = false;

        PureWebViewClient(WebView w) {
            super(w);
        }

        /**
         * The prefix is stripped before anything else, so the chain and currentUrl see the bare
         * target.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!Logger.isAboveDebug()) {
                Logger.debug(TAG, "jdoe, WebViewClient shouldOverrideUrlLoading webView =" + view + ",---url = " + url);
            }
            if(url.startsWith(CLIENT_LOAD_URL_PREFIX)) {
                url = url.substring(CLIENT_LOAD_URL_PREFIX.length());
            }

            // A TRUE or FALSE answer from the chain ends handling here, skipping currentUrl and
            // the callbacks; any other answer falls through to the default handling.
            if(activeClient != null) {
                CommonWebViewClient.LoadValue ret = activeClient.handleUrl(view, url);
                if(CommonWebViewClient.LoadValue.TRUE.equals(ret)) {
                    return true;
                }else if(CommonWebViewClient.LoadValue.FALSE.equals(ret)) {
                    return false;
                }
            }
            // Only URLs starting with http, which includes https, become currentUrl, so other
            // schemes never become the target of a refresh.
            if(!StringUtils.isBlank(url) && url.startsWith("http")) {
                currentUrl = url;
            }
            if (appearanceCallback != null) {
                appearanceCallback.shouldOverrideUrlLoading(view, url);
            }
            if (eventListener != null) {
                eventListener.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.info(TAG, "jdoe, WebViewClient onLoadResource url = " + url);
            super.onLoadResource(view, url);
            resourceLoaded = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.info(TAG, "jdoe, WebViewClient onReceivedError failingUrl = " + failingUrl + " errorCode = " + errorCode + " description = " + description);
            // The error view is shown at once and again in onPageFinished, because hideStatus
            // there removes it first.
            pageError = true;
            showNetworkError();

            if (appearanceCallback != null) {
                appearanceCallback.onReceivedError(view, errorCode, description, failingUrl);
            }
            if (eventListener != null) {
                eventListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.info(TAG, "jdoe, WebViewClient onPageStarted url = " + url + ",----WebView=" + view);
            super.onPageStarted(view, url, favicon);
            // A new page start clears any error from the previous load.
            pageError = false;
            if (url != null && !url.contains("file://")) {
                currentUrl = url;
            }
            if (appearanceCallback != null) {
                appearanceCallback.onPageStarted(view, url, favicon);
            }
            if (eventListener != null) {
                eventListener.onPageStarted(view, url, favicon);
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.info(TAG, "jdoe, WebViewClient onPageFinished url = " + url + ",----WebView=" + view);
            // Lifts the image block that loadUrl set, so network images load only once the page
            // has finished.
            view.getSettings().setBlockNetworkImage(false);
            if(downloadEnabled) {
                enableDownloadListener();
            }
            super.onPageFinished(view, url);
            // The status fragment is removed first; on error the error view is put back, otherwise
            // pageLoaded becomes true.
            hideStatus();
            if(pageError) {
                showNetworkError();
            } else {
                pageLoaded = true;
            }

            // Ends the pull-to-refresh spinner on every finished load, including the forced reload
            // started by a pull.
            if(refreshView != null) {
                refreshView.onRefreshComplete();
            }
            if (appearanceCallback != null) {
                appearanceCallback.onPageFinished(view, url);
            }
            if (eventListener != null) {
                eventListener.onPageFinished(view, url);
            }
            if(resourceLoaded) {
                resourceLoaded = false;
            }
        }
    }

    public void setUrl(String url) {
        setUrl(url, false);
    }

    /**
     * Normalizes the URL and loads it only if force is true or it differs from currentUrl, so
     * asking again for the shown page does nothing. An empty URL shows a toast and loads nothing.
     * After release the call returns at once because webView is null.
     */
    public void setUrl(String url, boolean force) {
        if(webView == null || context == null) {
            return;
        }
        if(EmptyUtils.isEmpty(url)) {
            Toast.makeText(context, context.getString(R.string.yy_web_null_error), LENGTH_LONG).show();
            if (!Logger.isAboveDebug()) {
                Logger.debug(TAG, "jdoe, setUrl, url is nulll");
            }
            return;
        }
        String modUrl = UrlUtils.normalizeUrl(url);
        if(force || !modUrl.equals(currentUrl))
        {
            loadUrl(modUrl);
            // loadUrl has just set currentUrl to the normalized URL, so these read the new URL's
            // query parameters.
            applyFilters(currentUrl);
            applyUserAgent(currentUrl);
        }
    }

    /**
     * Records the URL before loading so callbacks and comparisons see it at once, and blocks
     * network images until onPageFinished. pageError is reset after the load call so an error from
     * the previous page does not carry over.
     */
    private void loadUrl(String url) {
        Logger.info(TAG, "jdoe, loadUrl, url = " + url);
        if (webView == null) {
            return;
        }
        currentUrl = url;
        webView.getSettings().setBlockNetworkImage(true);
        webView.loadUrl(currentUrl);
        pageError = false;
    }

    /**
     * On API 18 and below the script goes through loadUrl. Newer versions use evaluateJavascript
     * with no result callback and fall back to loadUrl if that throws.
     */
    @SuppressWarnings("deprecation")
    public void loadJavaScript(String script) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.loadUrl(script);
        } else {
            try {
                webView.evaluateJavascript(script, null);
            } catch (Exception e) {
                Logger.error(TAG, e);
                webView.loadUrl(script);
            }
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    /**
     * Field initializers run before the constructor body, so this listener and jsDelegate below
     * already exist when the constructor registers the listener and setupWebView builds the UI
     * module.
     */
    private PullToRefreshBase.OnRefreshListener2<WebView> refreshListener = new PullRefreshListener(this);
    public String getCurrentUrl() {
        return currentUrl;
    }

    private JsDelegate jsDelegate = new JsDelegateAdapter(this);

    /**
     * Tears down in order: the JavaScript bridge, then the page client, then detaches and destroys
     * the WebView and clears the field. Afterwards setUrl, loadUrl and loadJavaScript return early
     * and getWebView returns null.
     */
    public void release() {
        if (webView != null) {
            if (jsInterface != null) {
                jsInterface.release();
            }
        }
        if (internalWebViewClient != null) {
            internalWebViewClient.destory();
        }
        if (webView != null) {
            // The WebView is removed from its parent before destroy, so the view hierarchy no
            // longer holds a destroyed view.
            ViewGroup parentView = (ViewGroup) webView.getParent();
            if (parentView != null) {
                parentView.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}
