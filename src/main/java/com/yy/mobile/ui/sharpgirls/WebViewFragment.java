/*
 * Hosts a WebView page inside a fragment and connects it to the native app in both directions.
 * Setup follows the lifecycle: onCreate takes the arguments and builds the push helper;
 * onCreateView builds the URL, feature flags, bridge client, settings, URL filters and user agent;
 * onActivityCreated restores state and subscribes to audio results; onResume loads the URL. That
 * order matters because doWebViewSetting needs the client from initBridgeClient and the helper
 * from onCreate. Page calls reach native code through the JavaScript interface modules and the
 * delegates below, and results go back as formatted javascript: strings. mCurrentUrl,
 * mWebCacheBundle and mRecvError are shared by the lifecycle, the page client and the bridge
 * callbacks.
 */
package com.yy.mobile.ui.sharpgirls;

import static android.widget.Toast.LENGTH_SHORT;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.accesstoken.AccessToken;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.EventCenter;
import com.yy.mobile.event.WebJumpEvent;
import com.yy.mobile.http.httpsparser.UrlUtils;
import com.yy.mobile.model.store.StoreState;
import com.yy.mobile.model.store.ModelStore;
import com.yy.mobile.plugin.main.events.LoginFailedEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.ShakeCountEvent;
import com.yy.mobile.plugin.main.events.ShakeEndEvent;
import com.yy.mobile.plugin.main.events.ShakeStartEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.home.IWebFragmentHost;
import com.yy.mobile.ui.home.IRefreshablePage;
import com.yy.mobile.ui.utils.AudioRecoder;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.ui.utils.js.bridge.WVJSBridgeClient;
import com.yy.mobile.ui.utils.js.bridge.UploadMessage;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.delegate.JsWebDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ChannelModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ShenQuDataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioRecordMethods;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push.H5PushApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push.H5PushHelper;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ApiModuleProvider;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.ui.webview.webviewclient.CommonWebViewClient;
import com.yy.mobile.ui.webview.webviewclient.HostNothingClient;
import com.yy.mobile.ui.webview.webviewclient.AppClient;
import com.yy.mobile.ui.webview.webviewclient.BrowserClient;
import com.yy.mobile.ui.webview.webviewclient.SchemeNothingClient;
import com.yy.mobile.ui.webviewutil.WebViewUrlFilter;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.Base64Utils;
import com.yy.mobile.util.asynctask.TaskExecutor;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ChannelUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.StringHelper;
import com.yy.mobile.util.AppVersion;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yymobile.core.Env;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.h5push.H5PushResult;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.download.DownloadCore;
import com.yymobile.core.download.DownloadTask;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.shake.ShakeService;
import com.yymobile.core.statistic.StatisticCore;
import com.yymobile.core.webview.WebViewCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a router destination. The router can fill the public url field, which onResume
 * falls back to only when neither the current URL nor the LOAD_URL argument is set.
 */
@Route(path = "/Web/Features")
public class WebViewFragment extends BaseFragment implements IRefreshablePage, IWebviewCommonMethod
		, IWebViewFragmentInterface {
	/**
	 * Prefixes matched with startsWith in sendHiidoStatisticBegin and sendHiidoStatisticEnd to
	 * pick the statistics page name; other URLs send nothing.
	 */
	public static final String URL_PREFIX_1931_NEWS = "https://www.idolgroup.example/mobile/index.html";
	public static final String URL_PREFIX_1931_FORUM = "https://bbs.idolgroup.example/forum.php";
	public static final String URL_PREFIX_1931_MEMBERS = "https://www.idolgroup.example/dream/member.html";

	/**
	 * Argument keys read from mBundle. With LOAD_SHARPGIRLS set, onResume loads only when
	 * LOAD_POSITION is 0.
	 */
	public static final String LOAD_URL = "load_url";
	public static final String IS_TRAN = "is_tran";
	public static final String IS_INVISIBLE = "is_invisible";
	public static final String LOAD_POSITION = "load_position";
	public static final String LOAD_SHARPGIRLS = "load_sharpGirls";
	public static final String WEBVIEW_FEATURE = "webview_feature";
	/**
	 * Name under which JsClientInterface is registered when JavaScript is enabled; onDestroy
	 * removes it by the same name.
	 */
	public static final String JSOPERATION_YYCLIENT = "YYClient";
	public static final String PINK_COLOR_BG = "PINK_COLOR_BG";
	public static final String WEB_VIEW_PULL = "WEB_VIEW_PULL";
	public static final String TAG_WEB_DIALOG = "web_dialog_fragment";
	private static final String TAG = "WebViewFragment";
	private static final String WEB_URL_UA = "selfDefUA";
	/**
	 * The second argument goes in as a raw JavaScript literal. For example, ("onBridgeEvent",
	 * {"type":"LogoutEvent"}) becomes invokeWebMethod('onBridgeEvent',{"type":"LogoutEvent"}). The
	 * try/catch means a page without YYApiCore only logs to its console.
	 */
	private static final String INVOKE_WEB_METHOD = "javascript:try{window.YYApiCore.invokeWebMethod('%s',%s)}catch(e){if(console)console.log(e)}";
	private static final String CURRENT_URL = "current_url";
	/**
	 * Event id that onResume looks up in events; RESULT_CALLBACK_EVENT formats it with %d, so it
	 * must stay a numeric string.
	 */
	private static final String EVENT_WEBVIEW_ONRESUME = "1";
	/**
	 * The outer single quotes are part of the text, so event 1 formats to '{"eventId":1}' and the
	 * callback receives a quoted string.
	 */
	private static final String RESULT_CALLBACK_EVENT = "'{\"eventId\":%d}'";
	private static final String WEB_CACHE_KEY = "web_cache";
	/**
	 * The data text sits inside single quotes and the page parses it with JSON.parse. The first
	 * argument is the result id, which bindAudioEvent passes as "0".
	 */
	private static final String RESULT_TO_WEB = "javascript:try{window.unifiedResultToWeb('%s',JSON.parse('%s'));}catch(e){if(console)console.log(e)}";
	/**
	 * The whole result is passed as one string. For example, (0, 2, "", "[]") gives
	 * unifiedResultToWeb('0','{"code":2,"message":"","data":[]}'); data is inserted unquoted, so
	 * it must already be JSON text.
	 */
	private static final String RESULT_TO_WEB_STRING = "javascript:try{window.unifiedResultToWeb('%s','{\"code\":%s,\"message\":\"%s\",\"data\":%s}');}catch(e){if(console)console.log(e)}";
	/**
	 * Key in mWebCacheBundle under which setClientCacheForWeb stores the last picked image URIs
	 * for the page.
	 */
	private static final String CACHE_FOR_WEB = "android_client_uris_cache";
	/**
	 * Prefix stripped in shouldOverrideUrlLoading before the remaining URL is checked for http and
	 * handed to the callbacks.
	 */
	final String clientLoadUrl = "objc://clientLoadUrl/";
	@AutowiredDoc(desc = "网页链接", eg = "赋值", limit = "no", minVer = "Router接入版本")
	@Autowired
	public String url;

	/**
	 * Starts as an empty Bundle so onCreateView can read flags and a default empty URL even when
	 * no arguments were set.
	 */
	private Bundle mBundle = new Bundle();
	private View mContainer;
	/**
	 * Defaults to JavaScript plus cache (1 | 16 = 17) until arguments or setWebViewFeature replace
	 * the whole mask.
	 */
	private WebViewFeature mWebViewFeature = new WebViewFeature();
	WebView mWebView;
	PageFinishListener mOnPageFinishListener;
	/**
	 * True between onCreateView and onDestroyView; getWebView returns null outside that window
	 * even while mWebView still exists.
	 */
	private boolean mIsWebViewAvailable;
	RefreshLayout mRefreshLayout;
	/**
	 * Audio-result subscription created by bindAudioEvent and disposed in onDestroyView.
	 */
	private Disposable mDisposable;
	private H5PushHelper mH5PushHelper;
	private EventBinder mWebViewFragmentSniperEventBinder;

	public static WebViewFragment newInstance(String loadUrl, boolean isTransparent) {
		return newInstance(loadUrl, isTransparent, false);
	}

	public static WebViewFragment newInstance(String loadUrl) {
		return newInstance(loadUrl, false);
	}

	/**
	 * The URL is normalised by UrlUtils.convertUrl here. The Bundle variant below stores its
	 * bundle unchanged, but onCreateView converts LOAD_URL again either way.
	 */
	public static WebViewFragment newInstance(String loadUrl, boolean isTransparent, boolean isInvisible) {
		final WebViewFragment fragment = new WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString(LOAD_URL, UrlUtils.convertUrl(loadUrl));
		bundle.putBoolean(IS_TRAN, isTransparent);
		bundle.putBoolean(IS_INVISIBLE, isInvisible);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static WebViewFragment newInstance(Bundle bundle) {
		final WebViewFragment fragment = new WebViewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Shows the page as an overlay on the activity. A LinearLayout with a fixed id is created once
	 * and kept hidden. Each call while it is hidden shows it and attaches either the fragment
	 * already tagged TAG_WEB_DIALOG or a new one; while it is visible the call does nothing.
	 */
	public static void attachWebDialogToActivity(FragmentActivity activity, String loadUrl) {
		View fragmentContainer = activity.findViewById(R.id.dialog_webview_fragment);
		if (fragmentContainer == null) {
			fragmentContainer = new LinearLayout(activity);
			fragmentContainer.setId(R.id.dialog_webview_fragment);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// 0x80 alpha over black gives a half-transparent backdrop behind the page.
			fragmentContainer.setBackgroundColor(Color.parseColor("#80000000"));
			activity.addContentView(fragmentContainer, params);
			// Added hidden so the visibility check below treats the fresh container the same as a
			// dismissed one.
			fragmentContainer.setVisibility(View.GONE);
		}
		if (fragmentContainer.getVisibility() == View.GONE) {
			fragmentContainer.setVisibility(View.VISIBLE);
			FragmentManager fm = activity.getSupportFragmentManager();
			Fragment fragment = fm.findFragmentByTag(TAG_WEB_DIALOG);
			if (fragment != null) {
				// A fragment still held by the manager is reattached as it is, keeping the page it
				// already had, so loadUrl is only used for a new fragment.
				if (!fragment.isAdded() && !fragment.isRemoving()) {
					WebViewFragment webViewFragment = (WebViewFragment) fragment;
					webViewFragment.setEnablePullRefresh(false);
					fm.beginTransaction()
							.replace(R.id.dialog_webview_fragment, webViewFragment, TAG_WEB_DIALOG).commitAllowingStateLoss();
				}
			} else {
				final Bundle args = new Bundle();
				// The mask is only FEATURE_JS_ENABLED (1), without FEATURE_ENABLE_CACHE (16), so
				// setCacheMode picks LOAD_NO_CACHE for the overlay.
				args.putInt(WEBVIEW_FEATURE, WebViewFragment.WebViewFeature.FEATURE_JS_ENABLED);
				args.putBoolean(IS_TRAN, true);
				args.putString(LOAD_URL, loadUrl);
				final WebViewFragment webViewFragment = WebViewFragment.newInstance(args);
				webViewFragment.setEnablePullRefresh(false);
				fm.beginTransaction()
						.replace(R.id.dialog_webview_fragment, webViewFragment, TAG_WEB_DIALOG).commitAllowingStateLoss();
			}
		}
	}

	/**
	 * Counterpart of attachWebDialogToActivity: hides the shared container and removes the
	 * fragment if it is still added. Nothing happens when the fragment has no activity or the
	 * container was never created.
	 */
	public static void removeWebDialog(Fragment fragment) {
		if (fragment != null && fragment.getActivity() != null) {
			FragmentActivity activity = fragment.getActivity();
			View fragmentContainer = activity.findViewById(R.id.dialog_webview_fragment);
			if (fragmentContainer != null) {
				fragmentContainer.setVisibility(View.GONE);
				if (fragment.isAdded()) {
					activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
				}
			}
		}
	}

	/**
	 * Builds {"localFileName": path, "thumbnail": base64 PNG} from a micro video thumbnail. It
	 * returns null for an empty path, when no thumbnail can be made, or when any Throwable is
	 * caught.
	 */
	public static JSONObject handleVideoThumbnailToBase64(String videoPath) {
		if (StringUtils.isNullOrEmpty(videoPath)) {
			Logger.warn("handleVideoThumbnailToBase64", "[ReturnBase64ImgToWeb].videoPath is null");
			return null;
		}

		Bitmap bitmap = null;
		ByteArrayOutputStream baos = null;
		try {

			// 获取视频图片
			bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
					MediaStore.Video.Thumbnails.MICRO_KIND);
			if (bitmap == null) {
				return null;
			}
			JSONObject imgInfo = new JSONObject();
			baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] ba = baos.toByteArray();
			// NO_WRAP keeps the Base64 text on one line so it can be embedded in a JavaScript
			// string.
			String base64Img = Base64Utils.encodeToString(ba, Base64.NO_WRAP);
			imgInfo.put("localFileName", videoPath);
			imgInfo.put("thumbnail", base64Img);
			baos.flush();
			baos.close();
			bitmap.recycle();
			bitmap = null;
			baos = null;
			return imgInfo;
		} catch (Throwable t) {
			Logger.error("handleVideoThumbnailRetToWeb", "[handleVideoThumbnailRetToWeb].t=" + t + ",videoPath" + videoPath);
			if (bitmap != null) bitmap.recycle();
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e1) {
				Logger.error("handleVideoThumbnailRetToWeb", "[handleVideoThumbnailRetToWeb].e=" + e1);
			}
		}
		return null;
	}

	/**
	 * Decodes an image at reduced size and returns {"thumbnail": base64, "localFileName": path},
	 * or null for an empty path or any caught Throwable.
	 */
	public static JSONObject handleImgThumbnailToBase64(String imgPath) {
		if (StringUtils.isNullOrEmpty(imgPath)) {
			Logger.warn("handleImgThumbnailToBase64", "[ReturnBase64ImgToWeb].imgPath is null");
			return null;
		}
		JSONObject retObj = null;

		ByteArrayOutputStream baos = null;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// First pass only reads the dimensions into options; no pixels are decoded.
			options.inJustDecodeBounds = true;
			bitmap = BitmapFactory.decodeFile(imgPath, options);
			options.inJustDecodeBounds = false;
			Logger.info("handleImgThumbnailToBase64", "[ReturnBase64ImgToWeb].Img origin  w=" + options.outWidth + ",h=" + options.outHeight);
			int w = 96;
			int h = 96;
			// The sample size is the smaller of width/96 and height/96, at least 1. A 400x300
			// image gives 4 and 3, so inSampleSize is 3; a 50x50 image gives 0, which is raised to
			// 1.
			int sampleSizeH = options.outWidth / w;
			int sampleSizeW = options.outHeight / h;
			int sampleSize = sampleSizeH < sampleSizeW ? sampleSizeH : sampleSizeW;
			if (sampleSize <= 0) sampleSize = 1;
			options.inSampleSize = sampleSize;
			baos = new ByteArrayOutputStream();
			bitmap = BitmapFactory.decodeFile(imgPath, options);
			// The suffix check is case-sensitive and has no dot, so "a.JPG" is encoded as PNG,
			// while anything ending in jpg or jpeg is encoded as JPEG.
			if (imgPath.endsWith("jpg") || imgPath.endsWith("jpeg")) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			} else {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			}

			byte[] ba = baos.toByteArray();
			String base64Img = Base64Utils.encodeToString(ba, Base64.NO_WRAP);
			Logger.info("handleImgThumbnailToBase64", "[ReturnBase64ImgToWeb].Img now w=" + options.outWidth
					+ ",h=" + options.outHeight + ",inSampleSize=" + options.inSampleSize + ",base64Img.size=" + base64Img.length()
					+ ",base64Img=" + base64Img.substring(0, 50));
			retObj = new JSONObject();
			retObj.put("thumbnail", base64Img);
			retObj.put("localFileName", imgPath);
			baos.close();
			bitmap.recycle();
			bitmap = null;
			baos = null;
		} catch (Throwable t) {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e1) {
				Logger.error("handleThumbnailRetToWeb", "[handleThumbnailRetToWeb].IOException=" + e1.getMessage());
			}
			if (bitmap != null) bitmap.recycle();
			Logger.error("handleThumbnailRetToWeb", "[handleThumbnailRetToWeb].e=" + t + ",imgs=" + imgPath);
		}
		return retObj;
	}

	/**
	 * 获取环境
	 *
	 * @return Preview 或 Online
	 */
	public static String getEnvironment() {
		final EnvUriSetting envUriSetting = EnvUriSetting.getUriSetting();
		if (envUriSetting == EnvUriSetting.Dev || envUriSetting == EnvUriSetting.Test) {
			return "Preview";
		} else {
			return "Online";
		}
	}

	/**
	 * Starts a pull-to-refresh, which goes through the listener set in onCreateView, unless one is
	 * already running.
	 */
	public void refreshData() {
		if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
			mRefreshLayout.autoRefresh();
		}
	}

	public void setOnPageFinishListener(PageFinishListener listener) {
		mOnPageFinishListener = listener;
	}

	/**
	 * 设置是否允许下拉刷新。
	 */
	public void setEnablePullRefresh(boolean enable) {
		mEnablePullRefresh = enable;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.info(TAG, "devlog, this = " + this + ", onCreate");
		super.onCreate(savedInstanceState);
		// Without arguments mBundle stays empty and no push helper is built.
		Bundle cache = getArguments();
		if (cache == null) {
			return;
		}
		mBundle = cache;

		// Each push is forwarded to the page as javascript:onReceivePush(data). The helper is
		// released on every pull-to-refresh and in onDestroy.
		mH5PushHelper = new H5PushHelper(new H5PushHelper.PushCallback() {
			@Override
			public void onPushReceived(final H5PushResult pushResult) {
				Logger.info(TAG, "onH5ReceivePush, pushResult: %s", pushResult);
				String invokeStr = String.format("javascript:onReceivePush(%s)", pushResult.data);
				loadJavaScript(invokeStr);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.mn_fragment_web, container, false);
		// When the view is recreated, the WebView from the previous view is destroyed before the
		// new one replaces it.
		if (mWebView != null) {
			mWebView.destroy();
		}
		dragView = contentView.findViewById(R.id.webview_drag);
		mRefreshLayout = (RefreshLayout) contentView.findViewById(R.id.mn_fragment_web_refresh);
		final WebView webView = mWebView = (WebView) contentView.findViewById(R.id.mn_web_view);
		// Pull-to-refresh forces a reload of the current URL. When offline it only shows the error
		// view if no page has ever finished without error, and ends the refresh after 500 ms.
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				if(mH5PushHelper!=null){
					mH5PushHelper.release();
				}
				if (!isNetworkAvailable()) {
					if (!WebViewFragment.this.lastPageLoadSuccess) {
						showNetworkErr();
					}
					mRefreshLayout.finishRefresh(500);
					return;
				}

				if (!Logger.isDebugDisabled()) {
					Logger.debug(TAG,
							"[onRefresh], WebViewClient onRefresh url = " + mCurrentUrl + ", this = " + this);
				}
				if (mWebView != null) {
					// The download listener is removed for the reload; onPageFinished installs a
					// new one when mCanDownload is true.
					mWebView.setDownloadListener(null);
				}
				setUrl(getCurrentUrl(), true);
			}
		});
		if (!mEnablePullRefresh) {
			mRefreshLayout.setEnableRefresh(false);
		}
		// For transparent pages both the background colour and the background drawable alpha are
		// set to zero so the host shows through.
		if (mBundle.getBoolean(IS_TRAN)) {
			webView.setBackgroundColor(0);
			if (webView.getBackground() == null) {
				if (!Logger.isDebugDisabled()) {
					Logger.debug(TAG, "devnote getBackground=null");
				}
			} else {
				webView.getBackground().setAlpha(0);
			}
		}

		// Logs free memory and enables remote WebView debugging only in the Debug web setting. On
		// API 19 and above the flag is set either way, so a previous true is switched off. Any
		// failure is only logged.
		try {
			ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			Logger.info(TAG, "oncreateview the current memory left:" + mi.availMem);
			if (android.os.Build.VERSION.SDK_INT >= 19) {
				if (Env.instance().getWebSetting() == Env.WebSetting.Debug) {
					// 开启后可在 Devtools 的 inspect 页面中调试该 webview
					WebView.setWebContentsDebuggingEnabled(true);
				} else {
					WebView.setWebContentsDebuggingEnabled(false);
				}
			}
		} catch (Exception e) {
			Logger.error(TAG, "webviewfragment setWebContentsDebuggingEnabled is error, error message is:" + e.getMessage());
		}
		mIsWebViewAvailable = true;
		progressView = contentView.findViewById(R.id.progress);
		String url = UrlUtils.convertUrl(mBundle.getString(LOAD_URL, mBundle.getString("url", "")));
		String appEnv = ChannelUtil.getChannel(AppEnvironment.getInstance().getAppContext());
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(url);
		if (url.contains("#")) {
			String paramStr = url.substring(url.indexOf("#"));
			if (paramStr.contains("?")) {
				urlBuilder.append("&");
			} else {
				urlBuilder.append("?");
			}
		} else if (url.contains("?")) {
			urlBuilder.append("&");
		} else {
			urlBuilder.append("?");
		}
		urlBuilder.append("channelSource=").append(appEnv);
		url = urlBuilder.toString();

		// The composed URL is written back, so onResume's fallback to LOAD_URL loads it with
		// channelSource included.
		mBundle.putString(LOAD_URL, url);
		Logger.info(TAG, "devlog, this = " + this + ", oncreateview ,url = " + url);
		// An explicit WEBVIEW_FEATURE argument replaces the whole default mask; it does not add to
		// it.
		if (mBundle.containsKey(WEBVIEW_FEATURE)) {
			int features = mBundle.getInt(WEBVIEW_FEATURE);
			mWebViewFeature.setFeatures(features);
		}
		// On a fresh start the bridge, settings, filters and user agent are built here. On
		// recreation onActivityCreated rebuilds the bridge and settings from the saved URL
		// instead, without the filters or extra user agent.
		if (savedInstanceState == null) {
			try {
				initBridgeClient(url);
				doWebViewSetting();
				doWebClientFilter(url);
				setExtraUAFromUrl(url);
			} catch (Exception e) {
				Logger.logException(TAG, e);
			}
		}

		if (mBundle.getBoolean(IS_INVISIBLE)) {
			contentView.setVisibility(View.INVISIBLE);
		}
		// A host activity implementing IWebFragmentHost is handed this fragment on every view
		// creation.
		if (getActivity() instanceof IWebFragmentHost) {
			((IWebFragmentHost) getActivity()).attachWebFragment(this);
		}
		mContainer = contentView;
		return contentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// The binder registers this fragment's @BusEvent methods (login, logout, shake). It is
		// bound here and unbound in onDestroyView.
		if (mWebViewFragmentSniperEventBinder == null) {
			mWebViewFragmentSniperEventBinder = new WebViewFragment$$EventBinder();
		}
		mWebViewFragmentSniperEventBinder.bindEvent(this);

		super.onViewCreated(view, savedInstanceState);
		// 设置刷新HEADER样式
		mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
	}

	/**
	 * Appends the selfDefUA query value directly, with no separator. "?selfDefUA=Foo" turns
	 * "...Browser/Default X" into "...Browser/Default XFoo". It runs after doWebViewSetting, so it
	 * extends the composed agent.
	 */
	private void setExtraUAFromUrl(String url) {
		if (StringHelper.isEmpty(url)) {
			return;
		}

		String self = null;
		Uri uri = Uri.parse(url);
		if (uri != null) {
			self = uri.getQueryParameter(WEB_URL_UA);

			if (!TextUtils.isEmpty(self)) {
				String userAgent = mWebView.getSettings().getUserAgentString();
				userAgent += self;
				mWebView.getSettings().setUserAgentString(userAgent);
			}
		}
	}

	/**
	 * Sends every download URL from the page to an external ACTION_VIEW handler instead of
	 * downloading in-process, and shows a failure toast when no activity can handle it.
	 */
	private final class DownloadHandler implements DownloadListener {

		private DownloadHandler() {
		}

		@Override
		public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			Logger.info(TAG, "url=" + url);
			Logger.info(TAG, "userAgent=" + userAgent);
			Logger.info(TAG, "contentDisposition=" + contentDisposition);
			Logger.info(TAG, "mimetype=" + mimetype);
			Logger.info(TAG, "contentLength=" + contentLength);

			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (getActivity() != null) {
				if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
					startActivity(intent);
				} else {
					Logger.info(TAG, "can not found activity by this intent:" + intent);
					Toast.makeText(AppEnvironment.getInstance().getAppContext(), "下载失败", LENGTH_SHORT).show();
				}
			}
		}
	}

	public void setWebViewDownLoadListener() {
		if (mWebView != null)
			mWebView.setDownloadListener(new DownloadHandler());
	}

	/**
	 * 入场动画等等效果接口。可以不设置。不影响其它UI交互 使用
	 */
	public static abstract class AppearanceCallback implements WVJSBridgeClient.BridgeWebChromeClient.AppearanceCallback {
		/**
		 * Activity used to start the file chooser and finished by handleBackAction when the page
		 * does not handle back.
		 */
		private Activity activity;
		private UploadMessage callback;

		public AppearanceCallback(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void launchFileChooser(Intent intent, UploadMessage callback) {
			this.callback = callback;
			// 设置对应返回结果的requestCode=2001
			activity.startActivityForResult(intent, 2001);
		}

		public UploadMessage getCallback() {
			return callback;
		}

		@Override
		public void onCustomViewShown(View view, WebChromeClient.CustomViewCallback bridgeCallback) {
		}

		protected abstract void onResultReceived(Object value);

		public abstract void onStatusChanged(int status);

		public void onUrlOverride(WebView webView, String url) {

		}

		protected void onUrlChanged(String url) {
		}

		public void onPageFinish(WebView view, String url) {
		}

		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

		@Override
		public void onCustomViewHidden() {
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}

		public void onViewCreated(View view) {
		}

		/**
		 * Default null means no custom animation unless a subclass overrides this.
		 */
		public Animation createAnimation(int transit, boolean enter, int nextAnim) {
			return null;
		}
	}

	/**
	 * Optional listener that mirrors page events (start, finish, error, title, back) and can
	 * supply the fragment animation.
	 */
	IWebViewEventListener mWebViewEventListener;

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		// No animation is created without an appearance callback, even if a listener is set. When
		// both exist, the listener's animation replaces the callback's.
		if (mAppearanceCallback == null) return null;
		Animation a = mAppearanceCallback.createAnimation(transit, enter, nextAnim);
		if (mWebViewEventListener != null) {
			a = mWebViewEventListener.createAnim(transit, enter, nextAnim);
		}
		return a;
	}

	public IWebViewEventListener getWebViewEventLister() {
		return mWebViewEventListener;
	}

	public void setWebViewEventLister(IWebViewEventListener listener) {
		mWebViewEventListener = listener;
	}

	/**
	 * 要监听H5页面返回结果，参考下面代码集成
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// isNeedShowLoading is true by default, so the loading view is shown until the page
		// delegate or onPageFinished hides the status.
		if (isNeedShowLoading) {
			showLoading();
		}
		// Restore path: a non-empty saved URL means the activity was recreated. The web cache,
		// current URL, bridge and settings are rebuilt from the saved state, and pull-refresh
		// defaults to enabled.
		if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString(CURRENT_URL, ""))) {

			// 该标志位用于判断Activity重启后webview有url，需要进行恢复
			isActReCreate = true;
			mWebCacheBundle = savedInstanceState.getBundle(WEB_CACHE_KEY);
			String url = savedInstanceState.getString(CURRENT_URL);
			mCurrentUrl = UrlUtils.convertUrl(url);
			Logger.info(TAG, "devlog, WebViewFragment savedInstanceState not null, this = " + this + ", url = " + url + ", activity = " + getActivity());
			initBridgeClient(url);
			doWebViewSetting();
			mEnablePullRefresh = savedInstanceState.getBoolean(WEB_VIEW_PULL, true);
			if (!mEnablePullRefresh) {
				mRefreshLayout.setEnableRefresh(false);
			}
		}
		if (mAppearanceCallback != null) {
			mAppearanceCallback.onViewCreated(getView());
		}
		if (mWebViewEventListener != null) {
			mWebViewEventListener.onViewCreated(getView());
		}
		// Subscribes again every time the activity is created; onDestroyView disposes the previous
		// subscription.
		bindAudioEvent();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys are read back in onActivityCreated; the cache bundle is only saved when the
		// page or an image pick created one.
		outState.putString(CURRENT_URL, mCurrentUrl);
		outState.putBoolean(WEB_VIEW_PULL, mEnablePullRefresh);
		if (mWebCacheBundle != null) {
			outState.putBundle(WEB_CACHE_KEY, mWebCacheBundle);
		}
		if (!Logger.isDebugDisabled()) {
			Logger.debug(TAG, "devlog, onSaveInstanceState = " + mCurrentUrl + ", this = " + this);
		}
	}

	/**
	 * 替换网络错误界面中的点击刷新的事件
	 */
	@Override
	public View.OnClickListener getLoadListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The retry button forces a reload even when the URL equals mCurrentUrl.
				showLoading();
				setUrl(getCurrentUrl(), true);
			}
		};
	}

	/**
	 * 用于资源释放
	 */
	@Override
	public void onDestroy() {
		Logger.info("wvtrace", "WebViewFragment onDestroy start");
		// Teardown order: push and JavaScript modules first, then the channel and client, then the
		// views. The WebView is detached from its parent before destroy(). Pending handler posts
		// are dropped so delayed progress hiding and posted results do not run afterwards.
		if(mH5PushHelper!=null){
			mH5PushHelper.release();
		}
		mH5PushHelper = null;
		if (yyjsInterfaceV2 != null) {
			yyjsInterfaceV2.release();
		}
		yyjsInterfaceV2 = null;
		releaseTempApiModule();

		if (mRefreshLayout != null) {
			mRefreshLayout.setOnRefreshListener(null);
		}
		if (mApiChannel != null) {
			mApiChannel.unregisterListeners();
			mApiChannel.release();
			mApiChannel = null;
		}
		if (mCusWebViewClient != null) {
			mCusWebViewClient.destory();
		}
		// Detaches the content view if onDestroyView has not already done so.
		if (mContainer != null && mContainer.getParent() != null) {
			if (mContainer.getParent() instanceof ViewGroup) {
				((ViewGroup) mContainer.getParent()).removeView(mContainer);
				mContainer = null;
			}
		}

		if (mWebView != null) {
			WVJSBridgeClient.removeJavascriptInterface(mWebView, JSOPERATION_YYCLIENT);
			mWebView.setDownloadListener(null);
			ViewGroup parent = (ViewGroup) mWebView.getParent();
			if (parent != null) {
				parent.removeView(mWebView);
			}
			mWebView.destroy();
			mWebView = null;
		}
		mWebViewEventListener = null;
		dragView = null;
		// removeCallbacksAndMessages(null) also clears the Runnables posted by the background
		// image and video tasks.
		if(mHandler!=null){
			mHandler.removeCallbacks(hideProgressTask);
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
		Logger.info("wvtrace", "WebViewFragment onDestroy end");
	}

	/**
	 * Wraps the single video thumbnail object in a JSON array string, or returns null so callers
	 * send nothing.
	 */
	private String handleVideoThumbnailRetToWeb(String path) {
		if (StringUtils.isNullOrEmpty(path)) return null;
		JSONArray imgSizes = null;
		JSONObject retObj = handleVideoThumbnailToBase64(path);
		if (retObj != null) {
			imgSizes = new JSONArray();
			imgSizes.put(retObj);
			Logger.info("handleVideoThumbnailRetToWeb", "[ReturnBase64ImgToWeb].imgSizes=" + imgSizes.length());
			return imgSizes.toString();
		}
		return null;
	}

	/**
	 * Images that fail are skipped. Three paths with one failure give a two-element array; if all
	 * fail the result is null and callers substitute "[]".
	 */
	final String handleThumbnailRetToWeb(String[] imgs) {
		if (imgs == null || imgs.length <= 0) return null;
		JSONArray imgSizes = new JSONArray();
		JSONObject retObj = null;
		for (int i = 0; i < imgs.length; i++) {
			retObj = handleImgThumbnailToBase64(imgs[i]);
			if (retObj != null) imgSizes.put(retObj);
		}
		if (imgSizes.length() > 0) {
			Logger.info("handleThumbnailRetToWeb", "[ReturnBase64ImgToWeb].imgSizes=" + imgSizes.length());
			return imgSizes.toString();
		}
		return null;
	}

	// For login and logout
	@BusEvent(sync = true)
	public void onLoginFail(LoginFailedEvent loginFailedEvent) {
		// The error code and message are read but only the event is logged; the page is not told.
		loginFailedEvent.getErrorCode();
		loginFailedEvent.getErrorMessage();
		Logger.info(TAG, "devnote onLoginFail");
	}

	@BusEvent(sync = true)
	public void onLoginSucceed(LoginSucceedEvent ev) {
		long uid = ev.getUid();
		if (mWebView == null) {
			return;
		}
		try {
			JSONObject data = new JSONObject();
			data.put("type", "LoginEvent");
			data.put("isSuccess", true);
			data.put("uid", uid);
			// The page gets two calls: onepieceLoginCallback with 1 through loadJavaScript, and a
			// LoginEvent bridge event with the uid through loadUrl. Logout sends 0 and a
			// LogoutEvent.
			String invokeStr = String.format(INVOKE_WEB_METHOD,"onBridgeEvent",data);
			String loginStr = String.format(INVOKE_WEB_METHOD,"onepieceLoginCallback",1);
			loadJavaScript(loginStr);
			mWebView.loadUrl(invokeStr);
		} catch (Exception e) {
			Logger.error(TAG, "devnote error=" + e.getMessage());
		}
	}

	@BusEvent(sync = true)
	public void onLogout(LogoutEvent ev) {
		if (mWebView == null) {
			return;
		}
		try {
			JSONObject data = new JSONObject();
			data.put("type", "LogoutEvent");
			String invokeStr = String.format(INVOKE_WEB_METHOD,"onBridgeEvent",data);
			String loginStr = String.format(INVOKE_WEB_METHOD,"onepieceLoginCallback",0);
			loadJavaScript(loginStr);
			mWebView.loadUrl(invokeStr);
		} catch (Exception e) {
			Logger.error(TAG, "devnote error=" + e.getMessage());
		}
	}

	public void setUrl(String url) {
		setUrl(url, false);
	}

	/**
	 * The URL is normalised with UrlUtils.convertUrl before comparing. Without force, a URL equal
	 * to mCurrentUrl is ignored, which keeps onResume from reloading the same page. An empty URL
	 * or a missing view is a no-op.
	 */
	public void setUrl(String url, boolean force) {
		if (mWebView == null) {
			return;
		}
		if (StringUtils.isNullOrEmpty(url)) {
			Logger.error(TAG, "devlog, setUrl, url is nulll");
			return;
		}
		String target = UrlUtils.convertUrl(url);
		if (!force && target.equals(mCurrentUrl)) {
			return;
		}
		loadUrl(target);
	}

	/**
	 * Network images are blocked until onPageFinished unblocks them. mRecvError is cleared for the
	 * new load so only errors from this load are reported.
	 */
	private void loadUrl(String url) {
		Logger.info(TAG, "devlog, loadUrl, url = " + url);
		if (mWebView == null) {
			return;
		}
		mCurrentUrl = url;
		mWebView.getSettings().setBlockNetworkImage(true);
		mWebView.loadUrl(mCurrentUrl);
		mRecvError = false;
	}

	@Override
	@TargetApi(11)
	public void onResume() {
		if (mWebView == null) {
			return;
		}
		IApiModule.JsCallback callback;

		// A page-registered callback for event "1" is notified on each resume with
		// '{"eventId":1}'.
		if (!StringUtils.isMapEmpty(events)) {
			if (events.containsKey(EVENT_WEBVIEW_ONRESUME)) {
				callback = events.get(EVENT_WEBVIEW_ONRESUME);
				if (callback != null) {
					Logger.info(TAG, "[invokeCallback].eventId=" + EVENT_WEBVIEW_ONRESUME);
					callback.invokeCallback(String.format(Locale.getDefault(),
							RESULT_CALLBACK_EVENT, Integer.valueOf(EVENT_WEBVIEW_ONRESUME)));
				}
			}
		}
		Logger.info("wvtrace", "WebViewFragment onResume");
		// The WebView is resumed before the fragment's super.onResume.
		mWebView.onResume();
		super.onResume();
		String url;
		// URL priority is the current page, then LOAD_URL, then the router-filled url field. On
		// first resume mCurrentUrl is null, so the argument URL loads; later resumes pass the
		// current URL, which setUrl skips as unchanged.
		if (getCurrentUrl() != null) {
			url = getCurrentUrl();
		} else {
			url = mBundle.getString(LOAD_URL);
		}
		if (url == null) {
			url = this.url;
		}
		if (mBundle.getBoolean(LOAD_SHARPGIRLS)) {
			if (0 == mBundle.getInt(LOAD_POSITION)) {
				setUrl(url, false);
			}
		} else {
			Logger.info("devlog", "WebViewFragment setUrl");
			setUrl(url, false);
		}
		try {
			// After any load decision the page receives an onViewDidAppearEvent bridge event
			// through loadUrl.
			JSONObject data = new JSONObject();
			data.put("type", "onViewDidAppearEvent");
			String invokeStr = String.format(INVOKE_WEB_METHOD,"onBridgeEvent",data);
			Logger.info(TAG, "onViewDidAppearEvent invokeStr:" + invokeStr);
			mWebView.loadUrl(invokeStr);
		} catch (Exception e) {
			Logger.error(TAG, "onViewDidAppearEvent error=" + e.getMessage());
		}
	}

	@Override
	@TargetApi(11)
	public void onPause() {
		if (mWebView == null) {
			return;
		}
		super.onPause();
		if (Build.VERSION.SDK_INT >= 11) {
			if (Logger.isVerboseEnabled()) {
				Logger.verbose("wvtrace", "WebViewFragment onPause");
			}
			mWebView.onPause();
		}

		// A shake session in "oneTime" mode is switched off when the page leaves the foreground.
		if (CoreFactory.getCore(ShakeService.class).isTurnShakeOn() &&
				"oneTime".equals(CoreFactory.getCore(ShakeService.class).getShakeMode())) {
			CoreFactory.getCore(ShakeService.class).turnShakeOff();
		}

		// A recording left running by the page is stopped on pause. Its file is posted as an
		// AudioRecordResult, which bindAudioEvent turns into a page callback.
		if (AudioRecordMethods.recording) {
			final AudioRecoder recoder = AudioRecoder.getInstance();
			String path = recoder.getRecordedFilePath();
			recoder.stopRecording();
			translateAudioFile(path);
			AudioRecordMethods.recording = false;
		}
	}

	/**
	 * Posts the path on the app event bus; the subscription from bindAudioEvent picks it up.
	 */
	private void translateAudioFile(String fileName) {
		AudioRecordMethods.AudioRecordResult event = new AudioRecordMethods.AudioRecordResult();
		event.filePath = fileName;
		EventCenter.getDefault().post(event);
	}

	@Override
	public void onDestroyView() {
		// The JavaScript interface is released and getWebView starts returning null before the
		// view goes away. The WebView itself lives until onDestroy.
		releaseYYJSInterface();
		mIsWebViewAvailable = false;
		super.onDestroyView();
		mDisposable.dispose();
		if (mContainer != null && mContainer.getParent() instanceof ViewGroup) {
			((ViewGroup) mContainer.getParent()).removeView(mContainer);
		}
		if (mWebViewFragmentSniperEventBinder != null) {
			mWebViewFragmentSniperEventBinder.unBindEvent();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 7100 reloads the current URL directly. 7200 calls reshPart() in the page. Both return
		// before the generic handlers below.
		if (requestCode == 7100) {
			loadUrl(mCurrentUrl);
			return;
		} else if (requestCode == 7200) {
			if (mWebView != null) {
				if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
					mWebView.loadUrl("javascript:reshPart()");
				}
				else {
					try {
						mWebView.evaluateJavascript("javascript:reshPart()", null);
					}
					catch (Exception e) {
						Logger.logException(TAG, e);
						Logger.info(TAG, "switch to call loadUrl");
						mWebView.loadUrl("javascript:reshPart()");
					}
				}
			}
			return;
		} else if (requestCode == 2001) {
			// 文件上传
			Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
			Logger.info(TAG, "devlog, requestCode = " + requestCode + ", result = " + result);
			if (mAppearanceCallback != null && mAppearanceCallback.getCallback() != null) {
				mAppearanceCallback.getCallback().onActivityResult(requestCode, resultCode, data);
			}
		}
		// Codes 6101 to 6899 are image picks handled by handlePictureTaker. Every other code goes
		// to handleWebActResult, which acts only on RESULT_OK with data.
		if (requestCode > 6100 && requestCode < 6900) {
			// Photo
			handlePictureTaker(requestCode, resultCode, data);
		} else {
			// 外部拉起页上传
			handleWebActResult(requestCode, resultCode, data);
		}
	}

	private void bindAudioEvent() {
		// Each AudioRecordResult is checked and Base64-encoded on the io scheduler, then sent to
		// the page on the main thread. An empty or missing path gives code 1 with a message and an
		// empty data array.
		mDisposable = EventCenter.getDefault().register(AudioRecordMethods.AudioRecordResult.class)
				.map(new Function<AudioRecordMethods.AudioRecordResult, AudioRecordMethods.AudioFileInfo>() {

					@Override
					public AudioRecordMethods.AudioFileInfo apply(AudioRecordMethods.AudioRecordResult result) throws Exception {
						if (TextUtils.isEmpty(result.filePath)) {
							AudioRecordMethods.AudioFileInfo info = new AudioRecordMethods.AudioFileInfo();
							info.code = 1;
							info.message = "文件找不到";
							return info;
						}
						File file = new File(result.filePath);
						if (!file.exists()) {
							AudioRecordMethods.AudioFileInfo info = new AudioRecordMethods.AudioFileInfo();
							info.code = 1;
							info.message = "文件找不到";
							return info;
						}
						AudioRecordMethods.AudioFileInfo info = new AudioRecordMethods.AudioFileInfo();
						info.code = 0;
						info.fileData = encodeBase64File(file);
						// duration is filled with the file's length in bytes as returned by
						// File.length().
						info.duration = file.length();
						return info;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<AudioRecordMethods.AudioFileInfo>() {
							   @Override
							   public void accept(AudioRecordMethods.AudioFileInfo info) throws Exception {
								   String callBack;
								   if (info.code == 1) {
									   callBack = String.format(RESULT_TO_WEB_STRING, 0, 1, info.message, "[]");
								   } else {
									   JSONObject dataInfo = new JSONObject();
									   try {
										   dataInfo.put("fileData", info.fileData);
										   dataInfo.put("duration", info.duration);
										   // On success the page gets unifiedResultToWeb('0',
										   // JSON.parse('[{"fileData":"...","duration":N}]')).
										   callBack = String.format(RESULT_TO_WEB, "0", "[" + dataInfo.toString() + "]");
									   } catch (JSONException e) {
										   callBack = String.format(RESULT_TO_WEB_STRING, 0, 1, e.getMessage(), "[]");
									   }
								   }
								   loadJavaScript(callBack);
							   }
						   },
						ErrorHandlerFactory.create(TAG, "AudioJs"));
	}

	/**
	 * Maps the pick request code to a result type: 6101 is a path array (1), 6102 a single path
	 * (2), 6103 a path array (3), and others are empty (0). Thumbnails are built off the main
	 * thread, and the page gets code 0 with the array, or code 2 and "[]" on cancel or missing
	 * data.
	 */
	private void handlePictureTaker(int requestCode, int resultCode, Intent data) {
		if (mWebView == null) {
			return;
		}

		if (resultCode != Activity.RESULT_CANCELED && data != null) {
			String[] imgs;
			int type;

			if (requestCode == 6101) {
				imgs = data.getStringArrayExtra("portrait_clip_key");
				type = 1;
			} else if (requestCode == 6102) {
				String img = data.getStringExtra("portrait_clip_key");
				imgs = new String[] { img };
				type = 2;
			} else if (requestCode == 6103) {
				imgs = data.getStringArrayExtra("portrait_clip_key");
				type = 3;
			} else {
				imgs = new String[0];
				type = 0;
			}
			final String[] selectedImgs = imgs;
			final int selectedType = type;
			// 在后台线程压缩图片后回传给页面
			TaskExecutor.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					final String result = handleThumbnailRetToWeb(selectedImgs);
					setClientCacheForWeb(selectedImgs, selectedType);
					// Results go back through the main-thread handler. The WebView is checked
					// again because it may have been destroyed while the thumbnails were built.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (mWebView == null) {
								return;
							}
							String callBackResult = String.format(RESULT_TO_WEB_STRING, 0, 0, "",
									result == null ? "[]" : result);
							mWebView.loadUrl(callBackResult);
						}
					});
				}
			}, 0L);
		} else {
			String callBackResult = String.format(RESULT_TO_WEB_STRING, (Object) 0, (Object) 2, "", "[]");
			Logger.info(TAG, "[handlePictureTaker].[cancel]");
			mWebView.loadUrl(callBackResult);
		}
	}

	/**
	 * Set when onActivityCreated restores a recreated activity and cleared by the next
	 * setClientCacheForWeb.
	 */
	boolean isActReCreate = false;

	/**
	 * Records the picked URIs so the page can read them after a restart. Paths {"a","b"} with type
	 * 1 store {"type":1,"uris":[{"uri":"a"},{"uri":"b"}]} under CACHE_FOR_WEB. An empty array
	 * leaves any previous entry in place.
	 */
	final void setClientCacheForWeb(String[] uris, int type) {
		isActReCreate = false;
		if (mWebCacheBundle == null) {
			mWebCacheBundle = new Bundle();
		}
		try {
			if (!StringUtils.isArrayEmpty(uris)) {
				JSONObject retObj = new JSONObject();
				retObj.put("type", type);
				JSONArray imgSizes = new JSONArray();
				JSONObject s = null;
				for (int i = 0; i < uris.length; i++) {
					s = new JSONObject();
					s.put("uri", uris[i]);
					imgSizes.put(s);
				}
				retObj.put("uris", imgSizes);
				mWebCacheBundle.putString(CACHE_FOR_WEB, retObj.toString());
			}
		} catch (Throwable t) {
			Logger.error(TAG, "[SetClientCache].t=" + t);
		}
	}

	/**
	 * Reads the whole file in one read into a buffer sized to the file length cast to int, then
	 * encodes it without line breaks.
	 */
	public static String encodeBase64File(File file) throws Exception {
		FileInputStream inputFile = new FileInputStream(file);
		byte[] buffer = new byte[(int) file.length()];
		inputFile.read(buffer);
		inputFile.close();
		return Base64.encodeToString(buffer, Base64.NO_WRAP);
	}

	/**
	 * Only RESULT_OK with data is handled. The thumbnail of the returned Uri path is sent with the
	 * request code as the result id, and nothing is sent when no thumbnail was produced.
	 */
	private void handleWebActResult(final int requestCode, int resultCode, final Intent data) {
		if (data != null && resultCode == Activity.RESULT_OK) {
			// 在后台线程生成视频缩略图后回传给页面
			TaskExecutor.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					Uri uri = data.getData();
					final String result = handleVideoThumbnailRetToWeb(uri != null ? uri.getPath() : null);
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (mWebView != null && result != null) {
								loadJavaScript(String.format(RESULT_TO_WEB_STRING, requestCode, 0, "", result));
							}
						}
					});
				}
			}, 0L);
		}
	}

	/**
	 * Receives UI requests from ApiChannel and UiModule and applies them to this fragment's views.
	 * Methods touching mWebView or mRefreshLayout assume the view exists.
	 */
	private JsDelegate uiDelegate = new JsWebDelegate() {
		@Override
		public void showProgress(JSONObject arguments) {
			handleProgress(arguments);
		}

		@Override
		public void showStatus(int statusCode) {
			if (mAppearanceCallback != null) {
				mAppearanceCallback.onStatusChanged(statusCode);
			}
		}

		@Override
		public void dataReady() {
			hideStatus();

		}

		@Override
		public void hideStatus() {
			hideProgress();
		}

		@Override
		public void showNetworkError(int errorCode) {
			showNetworkErr();
		}

		@Override
		public void showLoginPage(JSONObject arguments) {
			com.yy.mobile.ui.utils.AppNavigation.showLoginDialog(getActivity());
		}

		// Updates both the stored flag, so a later onCreateView honours it, and the live refresh
		// layout.
		@Override
		public void setPullRefreshEnable(boolean enable) {
			setEnablePullRefresh(enable);
			mRefreshLayout.setEnableRefresh(enable);
		}

		@Override
		public void updateWebHeight(JSONObject arguments) {
			// The height is set in pixels from the "height" argument; when it is missing optInt
			// gives 0.
			mWebView.getLayoutParams().height = arguments.optInt("height");
			mWebView.requestLayout();
		}

		@Override
		public void setWebViewSettings(JSONObject settings) {
			// Only textZoom is applied, and a missing value keeps the current zoom.
			mWebView.getSettings().setTextZoom(settings.optInt("textZoom", mWebView.getSettings().getTextZoom()));
		}

		@Override
		public void downloadFile(DownloadTask task) {
			CoreManager.getCore(DownloadCore.class).download(task);
		}
	};

	/**
	 * Page-data callbacks passed to DataModule. Several of them end the host activity rather than
	 * returning data.
	 */
	private DataModule.H5BridgeCallback mActWebCallback = new DataModule.H5BridgeCallback() {
		public void onFriendsSelected(final JSONArray friends, final IApiModule.JsCallback callback) {
			if (getActivity() == null) {
				return;
			}
			// Not logged in shows the login dialog. Otherwise the activity is finished, with
			// result code 0 set first when a list was given.
			if (!LoginUtil.isLogined()) {
				CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialog(getActivity());
			} else if (getActivity() != null) {
				if (friends == null) {
					getActivity().finish();
				} else {
					getActivity().setResult(0);
					getActivity().finish();
				}
			}
		}

		public void onImagesSelected(final JSONObject local, final IApiModule.JsCallback callback) {
			if (getActivity() == null) {
				return;
			}
			if (!LoginUtil.isLogined()) {
				CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialog(getActivity());
				return;
			}
			// localFileName holds ";"-separated paths. "a.jpg;b.png" gives two paths. They are
			// thumbnailed off the main thread and the callback gets the array or "[]".
			final String[] paths = local.optString("localFileName").split(";");
			TaskExecutor.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					final String result = handleThumbnailRetToWeb(paths);
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.invokeCallback(result == null ? "[]" : result);
						}
					});
				}
			}, 0L);
		}

		public void closeWindow() {
			if (getActivity() != null) {
				getActivity().finish();
			}
		}

		// All four flags are ignored; any call finishes the host activity.
		public void setPageOptions(boolean share, boolean launch, boolean isShowNaviBar, boolean remove) {
			if (getActivity() == null) {
				return;
			}
			getActivity().finish();
		}

		public void queryData(int type, final IApiModule.JsCallback callback) {
			// Always answers with the quoted string "error", whatever the type.
			callback.invokeCallback("\"error\"");
		}

		@Override
		public void sendToServer(String data) {
			Logger.info(TAG, "sendToServer: no server link here, data=" + data);
		}

		@Override
		public void putCache(String key, String value) {
			// Page cache entries share mWebCacheBundle with setClientCacheForWeb, so they are
			// saved and restored with the instance state.
			if (mWebCacheBundle == null) {
				mWebCacheBundle = new Bundle();
			}
			mWebCacheBundle.putString(key, value);
		}

		@Override
		public String getCache(String key) {
			return mWebCacheBundle == null ? null : mWebCacheBundle.getString(key);
		}

		@Override
		public void addEventListener(String eventId, IApiModule.JsCallback jsCallback) {
			// The map is created on first use. Registering the same event id again replaces the
			// earlier callback.
			if (events == null) {
				events = new ConcurrentHashMap<>();
			}
			events.put(eventId, jsCallback);
		}

		@Override
		public void onEvent(String eventId, JSONObject data) {
			// Forwards a native event to the page through YYApiCore.invokeWebMethod with the event
			// id as the method name.
			loadJavaScript(String.format(INVOKE_WEB_METHOD, eventId, data));
		}

		@Override
		public String invokeModuleMethod(String moduleName, String methodName, String params,
										 IApiModule.JsCallback jsCallback, Context context) {
			// No module dispatch happens here; the page gets an empty string.
			Logger.info(TAG, "invokeModuleMethod " + moduleName + "." + methodName + ": no subscriber here");
			return "";
		}
	};

	private ChannelModule.ChannelCallback mChannelCallback = new ChannelModule.ChannelCallback() {
		@Override
		public Activity getContextActivity() {
			return getActivity();
		}
	};

	public boolean isNeedShowLoading = true;
	/**
	 * Bound to the main looper so background tasks can post WebView calls back to the UI thread.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * URL of the page being shown. It is set by loadUrl, by the page client on start, finish and
	 * http overrides, and by state restore; it is saved in onSaveInstanceState.
	 */
	private String mCurrentUrl;
	private View progressView = null;
	private View dragView = null;
	private Runnable hideProgressTask = new Runnable() {
		@Override
		public void run() {
			hideProgress();
		}
	};

	/**
	 * "show" defaults to false, which hides the progress view. When showing, label defaults to "",
	 * cancelable to true and timeout to 5000 ms.
	 */
	final void handleProgress(JSONObject arguments) {
		boolean isShowDialog = arguments.optBoolean("show", false);
		if (isShowDialog) {
			String label = arguments.optString("label", "");
			boolean cancelable = arguments.optBoolean("cancelable", true);
			int timeout = arguments.optInt("timeout", 5000);
			showProgressDialog(label, cancelable, timeout);
		} else {
			hideProgress();
		}
	}

	private void showProgressDialog(String label, final boolean cancelable, int timeout) {
		if (progressView != null) {
			// Any earlier auto-hide is cancelled first so only the newest timeout is pending. A
			// negative timeout keeps the view until hidden explicitly; a cancelable one also hides
			// on tap.
			mHandler.removeCallbacks(hideProgressTask);
			TextView tvLabel = (TextView) progressView.findViewById(R.id.progress_label);
			tvLabel.setText(label);
			progressView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (cancelable) {
						hideProgress();
					}
				}
			});
			if (timeout >= 0) {
				mHandler.postDelayed(hideProgressTask, timeout);
			}
		}
		showProgressDialog();
	}

	private void showProgressDialog() {
		if (progressView != null) {
			progressView.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgress() {
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}
	}

	/**
	 * Created once in doWebViewSetting and registered as AndroidJSInterfaceV2. Released in
	 * onDestroyView and again, if still set, in onDestroy.
	 */
	private JavaScriptInterface yyjsInterfaceV2 = null;

	private void releaseYYJSInterface() {
		if (mWebView != null && yyjsInterfaceV2 != null) {
			Logger.info("wvtrace", "WebViewFragment releaseYYJSInterface");
			yyjsInterfaceV2.release();
			yyjsInterfaceV2 = null;
		}
	}

	/**
	 * Must run after initBridgeClient, because mCusWebViewClient is installed first, and after
	 * onCreate, because the push helper's callback is used. The interface and its modules are
	 * built only once, but the interface is registered with the WebView on every call.
	 */
	private void doWebViewSetting() {
		mWebView.setWebViewClient(mCusWebViewClient);
		applyWebViewFeature();
		mWebView.getSettings().setBuiltInZoomControls(false);
		if (Build.VERSION.SDK_INT >= 17) {
			mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		}
		if (yyjsInterfaceV2 == null) {
			yyjsInterfaceV2 = new JavaScriptInterface(mWebView);
			DataModule channel = new DataModule(mActWebCallback);
			channel.setPushRegisterCallback(mH5PushHelper.getJsCallback());
			yyjsInterfaceV2.addApiModule(channel);
			// Push parameters from the page go to the same helper callback that DataModule uses
			// for registration.
			yyjsInterfaceV2.addApiModule(new H5PushApiModule(mH5PushHelper.getJsCallback()::handlePushParam));
			yyjsInterfaceV2.addApiModule(DeviceModule.getInstance());
			yyjsInterfaceV2.addApiModule(ApiModuleProvider.getInstance());
			yyjsInterfaceV2.addApiModule(new UiModule(getActivity(), mIJsSupportWebApi, uiDelegate, this));
			yyjsInterfaceV2.addApiModule(ShenQuDataModule.getInstance());
			yyjsInterfaceV2.addApiModule(new ChannelModule(mChannelCallback));
			// Modules supplied by WebViewCore are added after the built-in ones.
			List<IApiModule> list = ((WebViewCore) (CoreFactory.getCore(WebViewCore.class))).getApiModules();
			for (IApiModule module : list) {
				yyjsInterfaceV2.addApiModule(module);
			}
			// Modules queued by addApiModule before the interface existed replace any module of
			// the same name, then the queue is emptied.
			if (mTempApiModule != null) {
				for (Map.Entry<String, IApiModule> entry : mTempApiModule.entrySet()) {
					IApiModule apiModule = entry.getValue();
					if (apiModule != null) {
						yyjsInterfaceV2.removeApiModule(apiModule.moduleName());
						yyjsInterfaceV2.addApiModule(apiModule);
					}
				}
				mTempApiModule.clear();
			}
		}
		mWebView.addJavascriptInterface(yyjsInterfaceV2, "AndroidJSInterfaceV2");

		mWebView.getSettings().setUseWideViewPort(true);
		// The agent is composed as prefix + original + bridge version + environment suffix. An
		// original "X" becomes "Platform/Android<release> APP/<name><version> Model/<model>
		// Browser/Default X<bridge> Environment/Online NetType/<net> UserMode/Guest".
		String _ua = mWebView.getSettings().getUserAgentString();
		_ua += WVJSBridgeClient.sharedVersionString() + addOnePieceUserAgent();

		AppVersion.VersionInfo info = AppVersion.getVersion(AppEnvironment.getInstance().getAppContext());
		String appName = ((StoreState) ModelStore.INSTANCE.getState()).getAppName();
		String model = Build.MODEL;
		String appendUa = "Platform/Android" + Build.VERSION.RELEASE
				+ " APP/" + appName + info.getVersionName()
				+ " Model/" + model + " Browser/Default ";
		_ua = appendUa + _ua;

		mWebView.getSettings().setUserAgentString(_ua);
		mWebView.getSettings().setDomStorageEnabled(true);

		// On Lollipop and above, mixed-content compatibility mode lets HTTPS pages load some HTTP
		// subresources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// A new chrome client is built on each call. It gets the caller's appearance callback, or
		// a DefaultAppearanceCallback when none was set.
		mBridgeChromeClient = new WVJSBridgeClient.BridgeWebChromeClient();
		if (mAppearanceCallback == null) {
			mAppearanceCallback = new DefaultAppearanceCallback(getActivity());
		}
		mBridgeChromeClient.setAppearanceCallack(mAppearanceCallback);
		mWebView.setWebChromeClient(mBridgeChromeClient);
	}

	/**
	 * Holds modules added before the JavaScript interface exists, keyed by module name.
	 */
	private ConcurrentHashMap<String, IApiModule> mTempApiModule;

	/**
	 * With a live interface the module replaces any same-name module at once. Otherwise it is
	 * queued, and a queued module with the same name is released and dropped. Null modules and
	 * empty names are ignored.
	 */
	public void addApiModule(IApiModule apiModule) {
		if (apiModule == null || TextUtils.isEmpty(apiModule.moduleName())) {
			return;
		}
		if (yyjsInterfaceV2 != null) {
			yyjsInterfaceV2.removeApiModule(apiModule.moduleName());
			yyjsInterfaceV2.addApiModule(apiModule);
		} else {
			if (mTempApiModule == null) {
				mTempApiModule = new ConcurrentHashMap<>();
			}
			IApiModule oldModule = mTempApiModule.remove(apiModule.moduleName());
			if (oldModule != null) {
				oldModule.release();
			}
			mTempApiModule.put(apiModule.moduleName(), apiModule);
		}
	}

	/**
	 * Releases queued modules that never reached the interface, because the view was never built,
	 * and drops the map.
	 */
	private void releaseTempApiModule() {
		if (mTempApiModule != null) {
			for (Map.Entry<String, IApiModule> entry : mTempApiModule.entrySet()) {
				IApiModule apiModule = entry.getValue();
				if (apiModule != null) {
					apiModule.release();
				}
			}
			mTempApiModule.clear();
			mTempApiModule = null;
		}
	}

	private void applyWebViewFeature() {
		if (mWebView == null) {
			Logger.warn(TAG, "warnning: fail apply webview feature, target webview is null.");
			return;
		}
		WebSettings settings = mWebView.getSettings();
		try {
			if (mWebViewFeature.hasFeature(WebViewFeature.FEATURE_JS_ENABLED)) {
				if (!Logger.isDebugDisabled()) {
					Logger.debug(TAG, "applyWebViewFeature: support js true");
				}
				// JsClientInterface is registered as "YYClient" only when JavaScript is enabled.
				// Any Throwable here is logged and the remaining settings still apply.
				mWebView.addJavascriptInterface(new JsClientInterface(getActivity()), JSOPERATION_YYCLIENT);
				settings.setJavaScriptEnabled(true);
			} else {
				if (!Logger.isDebugDisabled()) {
					Logger.debug(TAG, "applyWebViewFeature: support false");
				}
				settings.setJavaScriptEnabled(false);
			}
		} catch (Throwable t) {
			Logger.info(TAG, "t=" + t);
		}

		// FEATURE_CLEAR_CACHE only logs here; the cache mode itself comes from setCacheMode.
		if (mWebViewFeature.hasFeature(WebViewFeature.FEATURE_CLEAR_CACHE) && !Logger.isDebugDisabled()) {
			Logger.debug(TAG, "applyWebViewFeature: clear cache");
		}
		setCacheMode();

		if (mWebViewFeature.hasFeature(WebViewFeature.FEATURE_CLEAR_FORM_DATA)) {
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "applyWebViewFeature: clear from data");
			}
			mWebView.clearFormData();
		}

		if (mWebViewFeature.hasFeature(WebViewFeature.FEATURE_CLEAR_HISTORY)) {
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "applyWebViewFeature: clear history");
			}
			mWebView.clearHistory();
		}
		// 在Android API Level小于19的时候，该接口所设置的值将无效。
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
	}

	/**
	 * Read in onCreateView to disable the refresh layout. It is saved and restored as
	 * WEB_VIEW_PULL.
	 */
	private boolean mEnablePullRefresh = true;

	/**
	 * Takes effect the next time setCacheMode runs, which is during doWebViewSetting.
	 */
	public void setCache(boolean isWebCache) {
		this.isWebCache = isWebCache;
	}

	/**
	 * Caching needs both FEATURE_ENABLE_CACHE and isWebCache; anything else, such as the overlay's
	 * mask of 1, gives LOAD_NO_CACHE.
	 */
	private void setCacheMode() {
		if (mWebViewFeature.hasFeature(WebViewFeature.FEATURE_ENABLE_CACHE) && isWebCache) {
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "applyWebViewFeature: enable cache");
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// LOAD_DEFAULT 意思：
				// 1.If there is no cache then online to fetch data
				// 2.If there is cached and not expired, read the cache
				// 3.If there is cached but expired, online validation is required. If the data has been updated, then use the new data otherwise use the original cache data
				mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			} else {
				mWebView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
			}
		} else {
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "applyWebViewFeature: disable cache");
			}
			// LOAD_NO_CACHE 不使用缓存，只从网络获取数据
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
	}

	private IJsSupportWebApi mIJsSupportWebApi;

	/**
	 * 支持多端跳转
	 */
	public void setIJsSupportWebApi(IJsSupportWebApi iJsSupportWebApi) {
		this.mIJsSupportWebApi = iJsSupportWebApi;
	}

	/**
	 * The mask is read only when applyWebViewFeature next runs, and onCreateView overwrites it
	 * when a WEBVIEW_FEATURE argument exists.
	 */
	public void setWebViewFeature(int features) {
		mWebViewFeature.setFeatures(features);
	}

	/**
	 * Creates the page client for this URL and the ApiChannel that connects it to uiDelegate. Both
	 * are released in onDestroy.
	 */
	private void initBridgeClient(String url) {
		mCusWebViewClient = new BridgeViewClient(mWebView, url);
		mApiChannel = new ApiChannel(getActivity(), mCusWebViewClient, uiDelegate, null);
		if (mApiChannel != null) {
			mApiChannel.registerListeners();
		}
	}

	private BridgeViewClient mCusWebViewClient;
	private ApiChannel mApiChannel;

	/** 默认不需要调用，只有需要主动跟web交互时使用。 */
	public ApiChannel getApiChanel() {
		return mApiChannel;
	}

	/**
	 * The page end event additionally carries the logged-in uid; both ignore empty URLs.
	 */
	public void sendHiidoStatisticBegin(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		if (url.startsWith(URL_PREFIX_1931_NEWS)) {
			CoreManager.getCore(StatisticCore.class).sendPageBegin("1931", "News");
		} else if (url.startsWith(URL_PREFIX_1931_FORUM)) {
			CoreManager.getCore(StatisticCore.class).sendPageBegin("1931", "Forums");
		} else if (url.startsWith(URL_PREFIX_1931_MEMBERS)) {
			CoreManager.getCore(StatisticCore.class).sendPageBegin("1931", "Members");
		}
	}

	public void sendHiidoStatisticEnd(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		if (url.startsWith(URL_PREFIX_1931_NEWS)) {
			CoreManager.getCore(StatisticCore.class).sendPageEnd(LoginUtil.getUid(), "1931", "News");
		} else if (url.startsWith(URL_PREFIX_1931_FORUM)) {
			CoreManager.getCore(StatisticCore.class).sendPageEnd(LoginUtil.getUid(), "1931", "Forums");
		} else if (url.startsWith(URL_PREFIX_1931_MEMBERS)) {
			CoreManager.getCore(StatisticCore.class).sendPageEnd(LoginUtil.getUid(), "1931", "Members");
		}
	}

	/**
	 * Page client that filters navigation and feeds page lifecycle events into the fragment's
	 * state and callbacks.
	 */
	class BridgeViewClient extends WVJSBridgeClient {

		BridgeViewClient(WebView webView, String _url) {
			super(webView, _url);
		}

		/**
		 * Set by onLoadResource and cleared at each page finish.
		 */
		private boolean resourceLoaded = false;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Logger.verbose(TAG, "devlog, WebViewClient shouldOverrideUrlLoading webView =" + view + "," + "---url = " + url);
			// Navigation to the new-window scheme is never loaded. It is stored in miUri and
			// opened externally with an access token by toMiWebUri.
			if (url.startsWith("walilive://openurl/newwindow")) {
				miUri = url;
				toMiWebUri();
				return true;
			}
			// This fixed URL is swallowed here and ignored by the resource, error, start and
			// finish callbacks below.
			if (url.contains("https://hm.baidu.com/hm.gif")) {
				return true;
			}

			// 处理跳转外部app
			for (String whiteUrl : WebViewFragment.whiteList) {
				// Listed app schemes are parsed as intent URIs and started with BROWSABLE added.
				// Component and selector are cleared so only action, data and categories decide
				// the target. A parse error is logged and the URL goes on to the later checks.
				if (url.startsWith(whiteUrl)) {
					try {
						Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
						intent.addCategory("android.intent.category.BROWSABLE");
						intent.setComponent(null);
						intent.setSelector(null);
						startActivity(intent);
						return true;
					} catch (URISyntaxException e) {
						Logger.error(TAG, "跳转错误:" + e);
					}
				}
			}

			// URLs starting with "yymobile" are routed inside the app through ARouter.
			if (url.startsWith("yymobile")) {
				ARouter.getInstance().build(Uri.parse(url)).navigation(WebViewFragment.this.getActivity());
				return true;
			}

			// The close-page flag finishes the host activity and posts a WebJumpEvent carrying the
			// URL.
			if (url.contains(HttpServiceIds.CLOSE_PAGE_FLAG)) {
				Logger.info(TAG, "url = " + url);
				getActivity().finish();
				WebJumpEvent openEvent = new WebJumpEvent(WebJumpEvent.TYPE_OPEN_URL, url);
				EventCenter.getDefault().post(openEvent);
				return true;
			}

			// URLs the filter accepts load in this WebView without further checks or callbacks.
			if (WebViewUrlFilter.getInstance().shouldLoadInWebView(url)) {
				return false;
			}
			if (url.startsWith(clientLoadUrl)) {
				url = url.substring(clientLoadUrl.length());
			}
			if (!StringHelper.isEmpty(url)) {
				// Only http and https targets update mCurrentUrl, so a refresh never reloads a
				// custom scheme.
				if (url.startsWith("http")) {
					mCurrentUrl = url;
				}
			}
			if (mAppearanceCallback != null) {
				mAppearanceCallback.onUrlOverride(view, url);
			}
			if (mWebViewEventListener != null) {
				mWebViewEventListener.shouldOverrideUrlLoading(view, url);
			}
			// The filter chain built from the URL query decides first; a value other than TRUE or
			// FALSE falls through to the bridge's default handling.
			if (mClient != null) {
				CommonWebViewClient.LoadValue val = mClient.handleUrl(view, url);
				if (CommonWebViewClient.LoadValue.TRUE.equals(val)) {
					return true;
				} else if (CommonWebViewClient.LoadValue.FALSE.equals(val)) {
					return false;
				}
			}

			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			Logger.info(TAG, "devlog, WebViewClient onLoadResource url = " + url);
			if (url.contains("walilive://openurl/newwindow")) {
				return;
			}
			if (url.contains("https://hm.baidu.com/hm.gif")) {
				return;
			}
			super.onLoadResource(view, url);
			resourceLoaded = true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			Logger.info(WebViewFragment.this,
					"devlog, WebViewClient onReceivedError failingUrl = " + failingUrl + " errorCode = " + errorCode + " description = " + description);
			if (failingUrl.contains("walilive://openurl/newwindow")) {
				return;
			}
			if (failingUrl.contains("https://hm.baidu.com/hm.gif")) {
				return;
			}

			mRecvError = true;
			showNetworkErr();
			if (mAppearanceCallback != null) {
				mAppearanceCallback.onReceivedError(view, errorCode, description, failingUrl);
			}
			if (mWebViewEventListener != null) {
				mWebViewEventListener.onReceivedError(view, errorCode, description, failingUrl);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Logger.info(WebViewFragment.this,
					"devlog, WebViewClient onPageStarted url = " + url + "," + "----WebView=" + view);
			if (url.contains("walilive://openurl/newwindow")) {
				return;
			}
			// 百度统计
			if (url.contains("https://hm.baidu.com/hm.gif")) {
				return;
			}
			reset();
			super.onPageStarted(view, url, favicon);
			if (url != null && !url.contains("file://")) {
				mCurrentUrl = url;
			}
			if (mAppearanceCallback != null) {
				mAppearanceCallback.onPageStarted(view, url, favicon);
			}
			if (mWebViewEventListener != null) {
				mWebViewEventListener.onPageStarted(view, url, favicon);
			}


			sendHiidoStatisticBegin(url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Late callbacks after the fragment has been removed are ignored.
			if (!isAdded()) {
				return;
			}
			if (url.contains("walilive://openurl/newwindow")) {
				return;
			}
			if (url.contains("https://hm.baidu.com/hm.gif")) {
				return;
			}
			Logger.info(TAG, "devlog, WebViewClient onPageFinished url = " + url + ", channel = " + mApiChannel + "," + "----WebView=" + view);
			mCurrentUrl = url;
			// Lifts the image block set in loadUrl once the page structure has loaded.
			view.getSettings().setBlockNetworkImage(false);
			// The download listener is installed unless the URL carried selfDefDownload=0.
			if (mCanDownload) {
				setWebViewDownLoadListener();
			}
			super.onPageFinished(view, url);
			if (mApiChannel != null) mApiChannel.onPageFinished(url);
			hideStatus();
			// lastPageLoadSuccess only ever becomes true, and it decides whether an offline
			// refresh shows the error view.
			if (mRecvError) {
				showNetworkErr();
			} else {
				lastPageLoadSuccess = true;
			}
			if (mRefreshLayout != null) {
				mRefreshLayout.finishRefresh();
			}
			if (mAppearanceCallback != null) {
				mAppearanceCallback.onPageFinish(view, url);
			}
			if (mOnPageFinishListener != null) {
				mOnPageFinishListener.onPageFinished(view, url);
			}

			if (mWebViewEventListener != null) {
				mWebViewEventListener.onPageFinished(view, url);
			}

			if (resourceLoaded) {
				resourceLoaded = false;
			}

			sendHiidoStatisticEnd(url);
			// Only whether each cookie is present is logged, never its value.
			CookieManager cookieManager = CookieManager.getInstance();
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "plugin.app.example cookies:" + (cookieManager.getCookie("plugin.app.example") != null ? "<present>" : "null"));
			}
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "app.example cookies:" + (cookieManager.getCookie("app.example") != null ? "<present>" : "null"));
			}
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "http://plugin.app.example cookies:" + (cookieManager.getCookie("http://plugin.app.example") != null ? "<present>" : "null"));
			}
			if (!Logger.isDebugDisabled()) {
				Logger.debug(TAG, "oauth.10155.com cookies:" + (cookieManager.getCookie("oauth.10155.com") != null ? "<present>" : "null"));
			}
		}
	}

	private boolean mRecvError = false;

	public boolean getRecvError() {
		return mRecvError;
	}

	/**
	 * Asks the page whether it handles back itself. If not, the callback's activity is finished,
	 * or else the overlay is removed. The listener is notified right after the request is sent,
	 * whatever the page answers.
	 */
	public void handleBackAction(final AppearanceCallback appearanceCallback) {
		if (mApiChannel == null) {
			return;
		}
		mApiChannel.askForPopAction(null, new ApiChannel.ApiCallback<Boolean>() {
			@Override
			public void onApiCall(Boolean handled) {
				if (handled != null && handled.booleanValue()) {
					return;
				}
				if (appearanceCallback != null && appearanceCallback.activity != null) {
					appearanceCallback.activity.finish();
				} else if (getActivity() != null) {
					onBackPressed();
				} else if (!Logger.isDebugDisabled()) {
					Logger.debug(TAG, "[handleBackAction].target activity is null.");
				}
			}
		});
		if (mWebViewEventListener != null) {
			mWebViewEventListener.handleBackAction();
		}
	}

	/**
	 * Back for this fragment means removing the overlay and hiding its container.
	 */
	public void onBackPressed() {
		WebViewFragment.removeWebDialog(this);
	}

	/**
	 * Builds the suffix " Environment/<Preview|Online> NetType/<network>
	 * UserMode/<Registered|Guest>" that doWebViewSetting appends to the user agent.
	 */
	public String addOnePieceUserAgent() {
		final StringBuffer ua = new StringBuffer();
		ua.append(" Environment/")
				.append(getEnvironment())
				.append(" NetType/").append(NetworkUtils.getNetworkName(getContext()))
				.append(" UserMode/").append(LoginUtil.isLogined() ? "Registered" : "Guest");
		return ua.toString();
	}

	/**
	 * Bus events from the plugin bus are forwarded to the public methods below, which other
	 * callers can also invoke directly.
	 */
	@BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
	public void onShakeStartEvent(ShakeStartEvent event) {
		onShakeStartEvent();
	}

	public void onShakeStartEvent() {
		Logger.info(TAG, "onShakeStartEvent()");
		if (mWebView != null) {
			try {
				JSONObject data = new JSONObject();
				data.put("type", "onShakeStartEvent");
				String invokeStr = String.format(INVOKE_WEB_METHOD,"onBridgeEvent",data);
				Logger.info(TAG, "onShakeStartEvent invokeStr:" + invokeStr);
				mWebView.loadUrl(invokeStr);
			} catch (Exception e) {
				Logger.error(TAG, "onShakeStartEvent error=" + e.getMessage());
			}
		}
	}

	@BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
	public void onShakeEndEvent(ShakeEndEvent event) {
		onShakeEndEvent();
	}

	public void onShakeEndEvent() {
		Logger.info(TAG, "onShakeEndEvent()");
		if (mWebView != null) {
			try {
				JSONObject data = new JSONObject();
				data.put("type", "onShakeEndEvent");
				String invokeStr = String.format(INVOKE_WEB_METHOD,"onBridgeEvent",data);
				Logger.info(TAG, "onShakeEndEvent invokeStr:" + invokeStr);
				mWebView.loadUrl(invokeStr);
			} catch (Exception e) {
				Logger.error(TAG, "onShakeEndEvent error=" + e.getMessage());
			}
		}
	}

	@BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
	public void onShakeCountEvent(ShakeCountEvent event) {
		onShakeCountEvent();
	}

	/**
	 * The count event calls the page's global onShakeCountEvent() directly instead of going
	 * through onBridgeEvent; the result value is only logged.
	 */
	public void onShakeCountEvent() {
		Logger.info(TAG, "onShakeCountEvent()");
		try {
			if (mWebView != null) {
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					mWebView.loadUrl("javascript: onShakeCountEvent()");
				} else {
					try {
						mWebView.evaluateJavascript("javascript: onShakeCountEvent()",
								new ValueCallback<String>() {
									@Override
									public void onReceiveValue(String value) {
										Logger.info(TAG, "value:" + value);
									}
								});
					} catch (Exception e) {
						Logger.logException(TAG, e);
						Logger.info(TAG, "switch to call loadUrl");
						mWebView.loadUrl("javascript: onShakeCountEvent()");
					}
				}
			}
		} catch (Exception e) {
			Logger.error(TAG, "onShakeCountEvent error=" + e.getMessage());
		}
	}

	/**
	 * Notified from onPageFinished after the appearance callback.
	 */
	public interface PageFinishListener {
		void onPageFinished(WebView webView, String url);
	}

	/**
	 * Holds only the activity it was built with; it is registered under "YYClient".
	 */
	static final class JsClientInterface {
		Activity activity;

		JsClientInterface(Activity activity) {
			this.activity = activity;
		}
	}

	/**
	 * Scheme prefixes handed to other apps as intents instead of being loaded in the page.
	 */
	private final static String[] whiteList = {
			"taobao://",
			"alipayqr://",
			"alipays://",
			"wechat://",
			"weixin://",
			"mqq://",
			"mqqwpa://",
			"openApp.jdMobile://"
	};

	/**
	 * 用于设置需要过滤的协议头以及该协议头在成功页面的客户端逻辑
	 * 如果不设置的话，由系统默认跳转
	 *
	 * @param params
	 */
	@Override
	public void addWebViweClientFilterList(ClientParams params) {
		// Ids are walked from last to first and each client is pushed on the front of the chain,
		// so the final order matches the list. For [1,2], the client for 2 is added first and then
		// the client for 1 becomes the head with 2 as next. Ids matching none of the four types
		// create no client.
		if (params.filterIdList != null && params.filterIdList.length > 0) {
			CommonWebViewClient client = null;
			for (int i = params.filterIdList.length - 1; i >= 0; i--) {
				client = null;
				int type = params.filterIdList[i];
				if (CommonWebViewClient.ClientType.valueOf(type) == CommonWebViewClient.ClientType.APP) {
					client = new AppClient();
				} else if (CommonWebViewClient.ClientType.valueOf(type) == CommonWebViewClient.ClientType.BROWSER) {
					client = new BrowserClient();
				} else if (CommonWebViewClient.ClientType.valueOf(type) == CommonWebViewClient.ClientType.HOSTNOTHING) {
					client = new HostNothingClient();
				} else if (CommonWebViewClient.ClientType.valueOf(type) == CommonWebViewClient.ClientType.SCHEMENOTHING) {
					client = new SchemeNothingClient();
				}
				if (client != null) {
					client.setParams(params);
					addWebViewClientFilter(client);
				}
			}
		}
	}

	/**
	 * Head of the URL filter chain consulted in shouldOverrideUrlLoading; null means no filtering.
	 */
	private CommonWebViewClient mClient;
	/**
	 * Pending new-window URL opened by toMiWebUri; it can also be set through setMiWebInfo.
	 */
	String miUri;
	private long lastClickTime = 0;
	/**
	 * Cleared only by selfDefDownload=0 in the URL; it gates the download listener installed after
	 * each page finish.
	 */
	private boolean mCanDownload = true;
	private boolean isWebCache = true;

	WebViewFragment.AppearanceCallback mAppearanceCallback;
	/**
	 * Event callbacks registered by the page through addEventListener, keyed by event id.
	 */
	Map<String, IApiModule.JsCallback> events;

	/**
	 * Key/value cache shared by the page and the image picker. It survives recreation through
	 * onSaveInstanceState.
	 */
	Bundle mWebCacheBundle = null;
	private boolean lastPageLoadSuccess = false;
	private String mAppId = "";

	/**
	 * 获取feed appid
	 */
	public String getAppId() {
		return mAppId;
	}

	/**
	 * Reads the filter settings from the URL query. feedappid is stored even when no filter is
	 * given. Filtering needs both selfDefFilterIdList (comma-separated ids) and
	 * selfDefFilterScheme ("!"-separated schemes).
	 */
	private void doWebClientFilter(String url) {
		if (StringHelper.isEmpty(url)) {
			return;
		}
		Uri u = Uri.parse(url.trim());
		String filterIdListString = u.getQueryParameter("selfDefFilterIdList");
		String filterSchemeString = u.getQueryParameter("selfDefFilterScheme");
		mAppId = u.getQueryParameter("feedappid");
		if (StringHelper.isEmpty(filterIdListString) || StringHelper.isEmpty(filterSchemeString)) {
			return;
		}
		int[] filterIdListArray = null;
		// Each scheme gets its own ClientParams with the same id list. "1,2" with "a!b" builds
		// chains for a and then b, and b's clients end up in front because each is added at the
		// head.
		String[] filterIdArray = filterIdListString.split(",");
		if (filterIdArray != null && filterIdArray.length > 0) {
			int length = filterIdArray.length;
			String[] tempFilterSchemeArray = filterSchemeString.split("!");
			if (filterIdArray != null && filterIdArray.length > 0 && tempFilterSchemeArray != null && tempFilterSchemeArray.length > 0) {
				for (int i = 0; i < tempFilterSchemeArray.length; i++) {
					ClientParams cp = new ClientParams();
					cp.scheme = tempFilterSchemeArray[i];
					filterIdListArray = new int[length];
					for (int j = 0; j < length; j++) {
						filterIdListArray[j] = StringHelper.parseInt(filterIdArray[j]);
					}
					cp.filterIdList = filterIdListArray;
					addWebViweClientFilterList(cp);
				}
			}
		}
		String download = u.getQueryParameter("selfDefDownload");
		if ("0".equals(download)) { // 标识WebView不支持下载操作，默认为可以下载
			mCanDownload = false;
		}

	}

	/**
	 * The new client becomes the head, with the previous head as its next.
	 */
	private void addWebViewClientFilter(CommonWebViewClient client) {
		if (mClient != null && client != null) {
			client.setNext(mClient);
		}
		mClient = client;
	}

	/**
	 * Before doWebViewSetting the callback is only stored and picked up there; afterwards it is
	 * passed straight to the chrome client.
	 */
	public void setAppearanceCallback(WebViewFragment.AppearanceCallback appearanceCallback) {
		mAppearanceCallback = appearanceCallback;
		if (mBridgeChromeClient == null) {
			return;
		}
		mBridgeChromeClient.setAppearanceCallack(mAppearanceCallback);
	}

	/**
	 * 不要释放或着destory该webview
	 */
	@Override
	public WebView getWebView() {
		if (mIsWebViewAvailable) {
			return mWebView;
		} else {
			return null;
		}
	}

	public View getDragView() {
		return dragView;
	}

	/**
	 * Up to API 18 scripts run through loadUrl; later versions use evaluateJavascript and fall
	 * back to loadUrl on an exception. Under evaluateJavascript the "javascript:" prefix parses as
	 * a statement label, so the same string works on both paths.
	 */
	public void loadJavaScript(String js) {
		if (mWebView != null) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				mWebView.loadUrl(js);
			} else {
				try {
					mWebView.evaluateJavascript(js, null);
				} catch (Exception e) {
					Logger.logException(TAG, e);
					Logger.info(TAG, "switch to call loadUrl");
					mWebView.loadUrl(js);
				}

			}
		}
	}

	public String getCurrentUrl() {
		return mCurrentUrl;
	}

	/**
	 * Returns false until initBridgeClient has created the client.
	 */
	public boolean getInserJs() {
		if (mCusWebViewClient == null) {
			return false;
		} else {
			return mCusWebViewClient.getInserJs();
		}
	}

	/**
	 * Bit mask of WebView options. hasFeature needs every bit of its argument to be set, and
	 * setFeatures replaces the whole mask.
	 */
	public static class WebViewFeature {
		public static final int FEATURE_JS_ENABLED = 1;
		public static final int FEATURE_BIT_2 = 2;
		public static final int FEATURE_BIT_4 = 4;
		public static final int FEATURE_CLEAR_CACHE = 8;
		public static final int FEATURE_ENABLE_CACHE = 16;
		public static final int FEATURE_CLEAR_FORM_DATA = 32;
		public static final int FEATURE_CLEAR_HISTORY = 64;

		private int features = FEATURE_JS_ENABLED | FEATURE_ENABLE_CACHE;

		public WebViewFeature() {}

		public WebViewFeature(int features) {
			this.features = features;
		}

		public int getFeatures() {
			return features;
		}

		public void setFeatures(int features) {
			this.features = features;
		}

		/**
		 * With the default 17 (1 | 16), hasFeature(16) gives 17 & 16 = 16, so true; hasFeature(8)
		 * gives 0, so false.
		 */
		public boolean hasFeature(int feature) {
			if ((features & feature) == feature) {
				return true;
			}
			return false;
		}
	}

	/**
	 * 作为默认的。子类覆盖{@link AppearanceCallback}抽象方法即可
	 */
	public class DefaultAppearanceCallback extends AppearanceCallback {

		public DefaultAppearanceCallback(Activity activity) {
			super(activity);
		}

		@Override
		protected void onResultReceived(Object result) {

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {

			// Page titles are passed on only to the event listener.
			if (mWebViewEventListener != null) {
				mWebViewEventListener.onReceivedTitle(view, title);
			}
		}

		@Override
		public void onStatusChanged(int newStatus) {
		}
	}

	/**
	 * Created in doWebViewSetting; null before then, which setAppearanceCallback checks.
	 */
	private WVJSBridgeClient.BridgeWebChromeClient mBridgeChromeClient;


	/**
	 * isInit is not used; only the URL is stored.
	 */
	public void setMiWebInfo(boolean isInit, String miUri) {
		this.miUri = miUri;
	}


	@SuppressLint("CheckResult")
	private void toMiWebUri() {
		// A logged-out user gets the login dialog instead. Taps within 500 ms of the previous one
		// are dropped and still update lastClickTime. Taps at 1000, 1300, 1700 and 2300 ms open at
		// 1000 and 2300 only.
		if (!LoginUtil.isLogined()) {
			if (CoreApiManager.getInstance().getApi(BaseFragmentApi.class) != null) {
				CoreApiManager.getInstance().getApi(BaseFragmentApi.class).showLoginDialog(getActivity());
			}
		} else {
			long currentTime = System.currentTimeMillis();
			if (lastClickTime != 0 && currentTime - lastClickTime < 500) {
				lastClickTime = currentTime;
				return;
			}
			lastClickTime = currentTime;
			// The token is fetched on the io scheduler and used on the main thread. miUri is read
			// only when the token arrives, so a later setMiWebInfo changes what opens.
			LoginUtil.getUnionToken()
					.map((AccessToken token) -> token.getToken())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(token -> {
						if (TextUtils.isEmpty(miUri)) {
							return;
						}
						String mUrl = miUri;
						// The token is appended with "&" only when the URL has none; the result
						// opens only if an activity can resolve it.
						if (!miUri.contains("accessToken=")) {
							mUrl = miUri + "&accessToken=" + token;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
						if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
							startActivity(intent);
						}
					}, throwable -> Logger.error(TAG, "getUnionToken failed: " + throwable));
		}
	}
}
