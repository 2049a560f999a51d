/*
 * Exposes native UI operations to page JavaScript under the module name "ui", picking a handler by
 * the method name the page sends. inject fills the name list that contains checks and empties the
 * handler cache. invoke then matches the name, creates or reuses the handler stored under a fixed
 * string key, and may pull a Context from the call parameter. It returns the handler's string, a
 * JSON rendering of its value, or null when the work is handed to a cross-process delegate that
 * supplies an Activity. release passes a release call to each cached handler that implements
 * JsLifecycleProvider.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.ExecuteJsMethod;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpenModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AuxiliaryVideoViewModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CurrentVideoModeModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LampMonthStateModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OrientationModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenSizeModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenSizePXModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SugTokenModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApiMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowserMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenMeiPaiRouteMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrderMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HdidMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtnMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPageMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccessMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebViewMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLiveMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPayMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPayMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebViewMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UiToastMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePluginMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUiMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiTokenMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUidMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUriMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseTaskWebDialogMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ExchangeSuccessToastMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetBackPasswordResultMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideNobleRightButtonMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ModifyPasswordResultMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OrderStatusChangeMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OutputPageLogMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.RefreshTaskSystemMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarTitleMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShortCutPayDialogMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNobleRightButtonMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartUpYearPkMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YsChannelChangeMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YsCloseTopWebViewMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YsShowTopWebViewMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindowMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommonMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEditMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermissionMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialogMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettingsMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAliMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWXMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRightMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimationMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewControllerMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhotoMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommissionMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistoryMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenSizeMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPxMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTipMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearanceMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButtonMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackModeMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnableMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackgroundMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeightMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettingsMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidthMethod;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UserAgentApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShareApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ActionSheetApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AlertDialogApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ApplyTreasureDialogApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BackBtnApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ChuanYunJianBroadcastApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialogModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplayModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitorModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBackModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebViewModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5Module;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPxModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ClosePopupWindowModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLogModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPopupWindowModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two pieces of state live here: the handler cache and the list of registered names. Both start
 * null, so inject has to run before invoke reaches a branch, because every branch reads objects at
 * once. Some names share one cache entry. The four names using the LiveUi key share one
 * LiveUiMethod. onBindPhoneResult and openBindPhone share the BindPhone key. channeltype,
 * channelid and channeltoken share PlatformWebInterface. Any state a shared handler keeps is
 * therefore seen by each of its names.
 */
public class ui$$Binder implements JsBinder {
	/**
	 * Both collections are reset in place rather than replaced. Calling inject again drops every
	 * cached handler without calling its release hook. release only reaches handlers still in the
	 * map, so it has to run before a repeat inject to reach the old ones. After a second inject,
	 * the next showPicker call builds a new ShowPicker instead of reusing the earlier one.
	 */
	public void inject() {
		// The map is created only on the first inject. Later calls keep the same HashMap object,
		// and the clear on the next line empties it.
		if (objects == null)
			objects = new HashMap<String, Object>();
		// Clearing removes every handler, shared ones included, such as the single LiveUi entry.
		// Each name's handler is then rebuilt lazily on its next invoke rather than here, so
		// inject itself constructs no handlers.
		objects.clear();
		// The name list is created lazily just like the map. It is the only structure contains
		// reads, so until inject runs, contains answers false for every name.
		if (methods == null)
			methods = new ArrayList<String>();
		// The list is cleared before the names are added again. This keeps it free of repeats when
		// inject runs more than once. Without the clear, each call would append the whole set
		// again. contains would still give the same answers, but the list would keep growing.
		methods.clear();
		// Each string here is the exact, case-sensitive name a page passes as methodName. contains
		// matches against this list with equals. invoke, however, compares against its own string
		// literals. A name added here without a matching branch in invoke would pass contains, yet
		// invoke would return the not-matched error text.
		methods.add("showPicker");
		methods.add("openCameraOrAlbum");
		methods.add("setNavigationBarAppearance");
		methods.add("showAlertDialog");
		methods.add("showLoginDialogWithText");
		// This name starts with a capital letter and has to be sent exactly so. Both contains and
		// invoke use equals, so a lower-case first letter would match neither the list nor the
		// dispatch branch.
		methods.add("MiWebUri");
		methods.add("hjbCallSuccess");
		methods.add("hideBackBtn");
		// Names that carry an underscore prefix keep it in both places. invoke tests the same
		// literal, so a page sending the name without the prefix gets the not-matched error text.
		methods.add("ys_channelChange");
		methods.add("gotoPayOneOrder");
		methods.add("closeWebPopupWindow");
		methods.add("showApplyTreasureDialog");
		methods.add("switchShakeService");
		methods.add("showChuanYunJianBroadcast");
		methods.add("closeWebDialog");
		methods.add("setWebViewHeight");
		methods.add("showReportView");
		methods.add("showProgressWindow");
		methods.add("openSettings");
		methods.add("commitCommissionRecording");
		methods.add("webViewLog");
		methods.add("share");
		// Lower-case names such as this one must match exactly as well. invoke sends mitoken to
		// MiTokenMethod.getMiToken, whose name is spelled differently from the JavaScript name.
		methods.add("mitoken");
		methods.add("setLayout");
		methods.add("setNavigationRightButton");
		methods.add("onCompetitionAction");
		methods.add("previewPhoto");
		methods.add("isClientSupportAsynWebView");
		methods.add("getOrientation");
		methods.add("startDisplay");
		methods.add("queryDailyCommission");
		methods.add("buyAtmosphereLampSuccess");
		methods.add("setLiveRoomTip");
		methods.add("toJSSupportedWebView");
		// goto is a Java keyword, but here it is only string data. invoke routes it to
		// GotoApiMethod.gotoPage, so the JavaScript name and the Java method name differ.
		methods.add("goto");
		methods.add("onCloseTaskWebDialog");
		methods.add("setPageBackMode");
		methods.add("closeWebPage");
		methods.add("onStartUpYearPk");
		methods.add("gotoBrowser");
		methods.add("showLoginDialog");
		methods.add("closeAllWindow");
		methods.add("hideWebPage");
		methods.add("openOkCancelDialog");
		methods.add("getSugToken");
		methods.add("showTrueLoveAlertDialog");
		methods.add("isMinLive");
		methods.add("ys_closeTopWebView");
		methods.add("onModifyPasswordResult");
		methods.add("closeActWindow");
		methods.add("getAuxiliaryVideoViewFrame");
		methods.add("onOutputPageLog");
		// This entry and the three after it are served by one handler instance in invoke, because
		// their branches all use the LiveUi cache key. The order of names in this list does not
		// affect lookups; contains scans the whole list and checks with equals.
		methods.add("YYAnchorCreditPay");
		methods.add("enableGoBackAndCloseModal");
		methods.add("isParentMode");
		methods.add("showParentsModeDialog");
		methods.add("openNotificationPermission");
		methods.add("getScreenSize");
		methods.add("getScreenSizePX");
		methods.add("onExchangeSuccessToast");
		methods.add("isSupportAliPay");
		methods.add("miuid");
		methods.add("setPullRefreshEnable");
		methods.add("queryYbHistory");
		methods.add("setWebviewUA");
		methods.add("setNavigationBar");
		// showLoginPage is registered like the others, but its invoke branch drops the handler's
		// return value. A page calling it therefore always gets null back and has to rely on its
		// callback.
		methods.add("showLoginPage");
		methods.add("showThreeButtonDialog");
		methods.add("ys_showTopWebView");
		methods.add("showAct");
		methods.add("setNavigationBarTitle");
		methods.add("screenWidthHeight");
		methods.add("checkIsInstall");
		methods.add("startMonitor");
		methods.add("showExchangeRedDiamondPage");
		methods.add("openCameraOrAlbumCommon");
		methods.add("submitFeedBack");
		methods.add("setWebViewWidth");
		methods.add("closeWeekStarWeb");
		methods.add("getCurrentVideoMode");
		methods.add("txCerticate");
		methods.add("copyText");
		methods.add("hdid");
		methods.add("onRefreshTaskSystem");
		methods.add("isSupportWXPay");
		methods.add("showNobleRightButton");
		methods.add("payByAli");
		methods.add("setLayoutPX");
		methods.add("pkCloseRight");
		methods.add("openLampLikeEdit");
		methods.add("isUsingAsynWebView");
		methods.add("hideNobleRightButton");
		methods.add("playAnimation");
		methods.add("openCameraOrAlbumForUrl");
		methods.add("downLoadAndOpen");
		methods.add("enableShakeService");
		methods.add("showTreasureBoxRedPoint");
		methods.add("commitDailyCommission");
		// This name is listed like the others, but its invoke branch keeps no return value. invoke
		// therefore returns null for it whatever the handler does.
		methods.add("openMeiPaiRouteUrl");
		methods.add("onBindPhoneResult");
		methods.add("openBindPhone");
		methods.add("onOrderStatusChange");
		methods.add("setWebViewSettings");
		methods.add("addClientFilter");
		methods.add("showActionSheet");
		methods.add("setTitleWithBackground");
		methods.add("openActWindow");
		methods.add("popViewController");
		methods.add("onShortCutPayDialog");
		methods.add("showWebPopupWindow");
		methods.add("showNewLoginDialog");
		methods.add("onGetBackPasswordResult");
		methods.add("webHeightPx");
		methods.add("checkOpenLive");
		methods.add("onUnionPayByH5OrderId");
		methods.add("showBackBtn");
		methods.add("launchLivePlugin");
		methods.add("closeGiftPk");
		methods.add("payByWX");
		methods.add("toast");
		// The last three names are the only ones sent to PlatformWebApiModule, which sits outside
		// the uimodulemethod package. They share its cache entry, so the first of the three to be
		// called creates the instance the other two reuse.
		methods.add("channeltype");
		methods.add("channelid");
		methods.add("channeltoken");

	}

	/**
	 * Returns null for a null name, and the fixed text "error:not match the method" for a name
	 * with no branch. Otherwise it returns what the chosen handler produced, or null when work
	 * goes to a cross-process delegate or the branch drops the value. The callback is passed to
	 * handlers untouched, and asynchronous answers travel through it. Example: invoke("hdid", p,
	 * cb, null) builds a HdidMethod on first use, calls getHdid(cb) and returns that string.
	 */
	public String invoke(final String methodName, final String params, final IApiModule.JsCallback callback, JsApiParam apiParam) {
		// result starts null and is assigned only where the handler runs synchronously and its
		// value is kept. Any delegated path, and the two branches that drop the return value,
		// leave it null for the final return.
		String result=null;
		// The null test comes before any map access. A null name therefore returns null even when
		// inject has never run and objects is still null.
		if (methodName == null)
			return null;
		// Every branch follows the same order: make sure the handler sits in objects under its
		// key, optionally resolve a Context, then fetch the handler again by that same key, cast
		// it and call it. The put and both gets in one branch share an identical key string, which
		// is how the cast finds the instance just stored.
		if ("showPicker".equals(methodName)) {
			// The handler is created only when get returns null, so it is built once per key until
			// inject clears the map. The first showPicker call constructs a ShowPicker; each later
			// call reuses that object along with any fields it holds.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker", new ShowPicker());
			}
			// The context holder is read, but its value is thrown away. ShowPicker takes only
			// params and callback, so this step changes nothing the handler receives. The same
			// discarded read appears in every branch whose handler takes no Context.
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowPicker jsMethod = (ShowPicker) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker");
			// The value goes straight into result, so this handler returns a String. Branches that
			// go through JsonUtil.toJsonString convert whatever their handler returns into JSON
			// text instead.
			result = jsMethod.showPicker(params, callback);
		} else if ("openCameraOrAlbum".equals(methodName)) {
			// The cache key is OpenCameraOrAlbum, not the class name OpenCameraOrAlbumMethod. Keys
			// are fixed strings chosen per branch rather than derived from classes, so anything
			// that reads the map has to use exactly this spelling.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum", new OpenCameraOrAlbumMethod());
			}
			// The context stays null when apiParam or its holder is null, and the handler then
			// receives a null Context. The cast on the following lines throws ClassCastException
			// at runtime if the holder returns anything other than a Context.
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			// instanceof is false for null, so a null apiParam skips to the final else and the
			// handler runs at once with a null context. A non-null parameter of another JsApiParam
			// type takes that same else path.
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				// The assignment only performs the cast; apiParam is already known to be non-null
				// here. The real choice rests on whether the parameter carries a JsMethod
				// delegate. Without one, the call runs locally in the else below, just like a
				// parameter that is not cross-process.
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					// The handler is not called now. The delegate receives an ExecuteJsMethod and
					// calls onExecuteJsMethod with an Activity at a time it controls. invoke
					// returns null immediately, and the page learns the outcome only through the
					// callback that the anonymous class captured together with params.
					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							// The handler is fetched from objects when the delegate runs the
							// block, not when invoke ran. What is found therefore depends on the
							// map's contents at that moment; an inject in between would have
							// emptied the entry this lookup expects.
							OpenCameraOrAlbumMethod jsMethod = (OpenCameraOrAlbumMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum");
							// The Activity supplied by the delegate takes the place of the Context
							// resolved above. The handler's return value is dropped here, because
							// the invoke call that could have returned it has already finished.
							jsMethod.openCameraOrAlbum(params, activity, callback);
						}
					});
				} else {
					OpenCameraOrAlbumMethod jsMethod = (OpenCameraOrAlbumMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum");
					// A cross-process parameter with no delegate is handled exactly like any other
					// parameter. The handler runs synchronously with the resolved Context, and its
					// string becomes invoke's result.
					result = jsMethod.openCameraOrAlbum(params, mContext, callback);
				}
			} else {
				OpenCameraOrAlbumMethod jsMethod = (OpenCameraOrAlbumMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum");
				result = jsMethod.openCameraOrAlbum(params, mContext, callback);
			}
		} else if ("setNavigationBarAppearance".equals(methodName)) {
			// SetNavigationBarAppearance is the key, while the class adds a Method suffix. Because
			// this branch never delegates, the handler always runs inside invoke, even when
			// apiParam is a cross-process parameter.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance", new SetNavigationBarAppearanceMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			SetNavigationBarAppearanceMethod jsMethod = (SetNavigationBarAppearanceMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance");
			// apiParam is cast to UiJsParam. A null apiParam passes through as null. Any non-null
			// parameter that is not a UiJsParam throws ClassCastException here, before the handler
			// runs. Every branch that casts to UiJsParam follows this rule.
			result = jsMethod.setNavigationBarAppearance(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("showAlertDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog") == null) {
				// The key ShowAlertDialog names the JavaScript action, while the stored object is
				// an AlertDialogApiModule. The cast below has to name the class, not the key.
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog", new AlertDialogApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			AlertDialogApiModule jsMethod = (AlertDialogApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog");
			// This handler gets the UiJsParam but no Context. Any view access it needs must come
			// from that parameter, so a null apiParam reaches it as a null UiJsParam.
			result = jsMethod.showAlertDialog(params, (UiJsParam) apiParam, callback);
		} else if ("showLoginDialogWithText".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText", new ShowLoginDialogWithText());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			ShowLoginDialogWithText jsMethod = (ShowLoginDialogWithText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText");
			// The Context and the UiJsParam both come from the same apiParam: the Context from its
			// holder, the UiJsParam from a cast of the object itself. With a null apiParam, both
			// arguments are null.
			result = jsMethod.showLoginDialogWithText(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("MiWebUri".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri", new MiWebUriMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			MiWebUriMethod jsMethod = (MiWebUriMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiWebUri");
			// The JavaScript name begins with a capital letter, but the Java method it reaches is
			// miWebUri in lower camel case. The resolved Context and the callback go along with
			// params.
			result = jsMethod.miWebUri(params, mContext, callback);
		} else if ("hjbCallSuccess".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess", new HjbCallSuccessMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			HjbCallSuccessMethod jsMethod = (HjbCallSuccessMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess");
			result = jsMethod.hjbCallSuccess(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("hideBackBtn".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn", new HideBackBtnMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			HideBackBtnMethod jsMethod = (HideBackBtnMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn");
			// params is not passed on, so whatever the page sends with hideBackBtn is ignored. The
			// handler works only from the Context, the UiJsParam and the callback.
			result = jsMethod.hideBackBtn(mContext, (UiJsParam) apiParam, callback);
		} else if ("ys_channelChange".equals(methodName)) {
			// The key OnYsChannelChange differs from both the JavaScript name and the class name.
			// The handler method called is handleYsChannelChange, which receives only params and
			// callback.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange", new YsChannelChangeMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			YsChannelChangeMethod jsMethod = (YsChannelChangeMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange");
			result = jsMethod.handleYsChannelChange(params, callback);
		} else if ("gotoPayOneOrder".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder", new GotoPayOneOrderMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							GotoPayOneOrderMethod jsMethod = (GotoPayOneOrderMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder");
							// Neither the delegated call nor the local calls below pass the
							// callback. This branch therefore sends nothing back through the
							// callback from this dispatch. The local paths return the handler's
							// string, and the delegated path returns null.
							jsMethod.gotoPayOneOrder(params, activity);
						}
					});
				} else {
					GotoPayOneOrderMethod jsMethod = (GotoPayOneOrderMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder");
					result = jsMethod.gotoPayOneOrder(params, mContext);
				}
			} else {
				GotoPayOneOrderMethod jsMethod = (GotoPayOneOrderMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoPayOneOrder");
				result = jsMethod.gotoPayOneOrder(params, mContext);
			}
		} else if ("closeWebPopupWindow".equals(methodName)) {
			// This handler is stored under WebViewClosePopupApiModule, while showWebPopupWindow
			// uses WebViewPopupApiModule. The two are separate objects, so closing does not go
			// through the instance that opened the window.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule", new ClosePopupWindowModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							ClosePopupWindowModule jsMethod = (ClosePopupWindowModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule");
							jsMethod.closeWebPopupWindow(params, activity, callback);
						}
					});
				} else {
					ClosePopupWindowModule jsMethod = (ClosePopupWindowModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule");
					result = jsMethod.closeWebPopupWindow(params, mContext, callback);
				}
			} else {
				ClosePopupWindowModule jsMethod = (ClosePopupWindowModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewClosePopupApiModule");
				result = jsMethod.closeWebPopupWindow(params, mContext, callback);
			}
		} else if ("showApplyTreasureDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog", new ApplyTreasureDialogApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ApplyTreasureDialogApiModule jsMethod = (ApplyTreasureDialogApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog");
			// Only the callback is passed; params, the Context and the parameter object are all
			// ignored, so the page's arguments have no effect on this call.
			result = jsMethod.showApplyTreasureDialog(callback);
		} else if ("switchShakeService".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService", new SwitchShakeModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SwitchShakeModule jsMethod = (SwitchShakeModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService");
			// switchShakeService and enableShakeService go to different classes under different
			// keys. Each call builds or reuses its own handler, and they share no instance.
			result = jsMethod.switchShakeService(params, callback);
		} else if ("showChuanYunJianBroadcast".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast", new ChuanYunJianBroadcastApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ChuanYunJianBroadcastApiModule jsMethod = (ChuanYunJianBroadcastApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast");
			result = jsMethod.showChuanYunJianBroadcast(params, callback);
		} else if ("closeWebDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog", new CloseWebDialog());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			CloseWebDialog jsMethod = (CloseWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog");
			// closeWebDialog's value goes through JsonUtil.toJsonString before it is returned. The
			// page receives JSON text rather than a raw string, and the UiJsParam cast applies
			// here too.
			result = JsonUtil.toJsonString(jsMethod.closeWebDialog((UiJsParam) apiParam, callback));
		} else if ("setWebViewHeight".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight", new SetWebViewHeightMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetWebViewHeightMethod jsMethod = (SetWebViewHeightMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight");
			// This handler receives only params and callback, unlike webHeightPx, which also takes
			// the UiJsParam. Any target view must therefore be found from state the handler itself
			// holds.
			result = jsMethod.setWebViewHeight(params, callback);
		} else if ("showReportView".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView", new ShowReportView());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							ShowReportView jsMethod = (ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView");
							// The delegated path passes the Activity as the second argument, in
							// the same place the local paths pass the resolved Context. The
							// handler accepts either in that place.
							jsMethod.showReportView(params, activity, callback);
						}
					});
				} else {
					ShowReportView jsMethod = (ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView");
					result = jsMethod.showReportView(params, mContext, callback);
				}
			} else {
				ShowReportView jsMethod = (ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView");
				result = jsMethod.showReportView(params, mContext, callback);
			}
		} else if ("showProgressWindow".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow", new ShowProgressWindow());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowProgressWindow jsMethod = (ShowProgressWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow");
			// This branch needs no Context; the UiJsParam cast is what carries page-specific state
			// to the handler. A parameter of another type throws at the cast.
			result = jsMethod.showProgressWindow(params, (UiJsParam) apiParam, callback);
		} else if ("openSettings".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings", new OpenSettingsMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							OpenSettingsMethod jsMethod = (OpenSettingsMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings");
							// openSettings takes no params in either path. Only the Activity or
							// Context and the callback reach it, so any page arguments are
							// ignored.
							jsMethod.openSettings(activity, callback);
						}
					});
				} else {
					OpenSettingsMethod jsMethod = (OpenSettingsMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings");
					result = jsMethod.openSettings(mContext, callback);
				}
			} else {
				OpenSettingsMethod jsMethod = (OpenSettingsMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings");
				result = jsMethod.openSettings(mContext, callback);
			}
		} else if ("commitCommissionRecording".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording", new CommitCommissionRecording());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							CommitCommissionRecording jsMethod = (CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording");
							jsMethod.commitCommissionRecording(params, activity, callback);
						}
					});
				} else {
					CommitCommissionRecording jsMethod = (CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording");
					// The local paths wrap the handler's value in JSON text, while the delegated
					// path above drops it. The same page call returns JSON or null depending on
					// whether a delegate is present.
					result = JsonUtil.toJsonString(jsMethod.commitCommissionRecording(params, mContext, callback));
				}
			} else {
				CommitCommissionRecording jsMethod = (CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording");
				result = JsonUtil.toJsonString(jsMethod.commitCommissionRecording(params, mContext, callback));
			}
		} else if ("webViewLog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog", new WebViewLogModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			WebViewLogModule jsMethod = (WebViewLogModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog");
			// Only the callback reaches webViewLog. The params string is not passed on, so
			// anything the page tries to log as an argument stays unused by this branch.
			result = jsMethod.webViewLog(callback);
		} else if ("share".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share", new ShareApiModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			ShareApiModule jsMethod = (ShareApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share");
			// share receives params, the Context, the UiJsParam and the callback. It is one of the
			// branches that passes both a Context and the parameter object itself.
			result = jsMethod.share(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("mitoken".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken", new MiTokenMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			MiTokenMethod jsMethod = (MiTokenMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiToken");
			// getMiToken is called with the callback alone. Its string result is returned as is,
			// and the page's params are ignored.
			result = jsMethod.getMiToken(callback);
		} else if ("setLayout".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout", new SetLayoutMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetLayoutMethod jsMethod = (SetLayoutMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout");
			// setLayout and setLayoutPX are separate handlers under separate keys. Both take
			// params and callback only, so neither receives a Context or the parameter object.
			result = jsMethod.setLayout(params, callback);
		} else if ("setNavigationRightButton".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton", new SetNavigationRightButtonMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			SetNavigationRightButtonMethod jsMethod = (SetNavigationRightButtonMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton");
			result = jsMethod.setNavigationRightButton(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("onCompetitionAction".equals(methodName)) {
			// The key GameCompetitionAction matches neither the JavaScript name
			// onCompetitionAction nor the class name. The key is what objects uses, and nothing
			// derives it from the other two.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction", new GameCompetitionModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			GameCompetitionModule jsMethod = (GameCompetitionModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction");
			result = jsMethod.onCompetitionAction(params, callback);
		} else if ("previewPhoto".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto", new PreviewPhotoMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							PreviewPhotoMethod jsMethod = (PreviewPhotoMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto");
							jsMethod.previewPhoto(params, activity, callback);
						}
					});
				} else {
					PreviewPhotoMethod jsMethod = (PreviewPhotoMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto");
					result = jsMethod.previewPhoto(params, mContext, callback);
				}
			} else {
				PreviewPhotoMethod jsMethod = (PreviewPhotoMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto");
				result = jsMethod.previewPhoto(params, mContext, callback);
			}
		} else if ("isClientSupportAsynWebView".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView", new IsClientSupportAsynWebViewMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			IsClientSupportAsynWebViewMethod jsMethod = (IsClientSupportAsynWebViewMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView");
			// isClientSupportAsynWebView and isUsingAsynWebView are two names with separate
			// handlers. Each receives the UiJsParam and callback, and neither receives params.
			result = jsMethod.isClientSupportAsynWebView((UiJsParam) apiParam, callback);
		} else if ("getOrientation".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation", new OrientationModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			OrientationModule jsMethod = (OrientationModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation");
			// getOrientation gets the resolved Context and the callback. With a null apiParam, or
			// a holder that returns null, the handler is called with a null Context.
			result = jsMethod.getOrientation(mContext, callback);
		} else if ("startDisplay".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay", new StartDisplayModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							StartDisplayModule jsMethod = (StartDisplayModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay");
							jsMethod.startDisplay(params, activity, callback);
						}
					});
				} else {
					StartDisplayModule jsMethod = (StartDisplayModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay");
					result = jsMethod.startDisplay(params, mContext, callback);
				}
			} else {
				StartDisplayModule jsMethod = (StartDisplayModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartDisplay");
				result = jsMethod.startDisplay(params, mContext, callback);
			}
		} else if ("queryDailyCommission".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission", new QueryDailyCommissionMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							QueryDailyCommissionMethod jsMethod = (QueryDailyCommissionMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission");
							jsMethod.queryDailyCommission(params, activity, callback);
						}
					});
				} else {
					QueryDailyCommissionMethod jsMethod = (QueryDailyCommissionMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission");
					result = jsMethod.queryDailyCommission(params, mContext, callback);
				}
			} else {
				QueryDailyCommissionMethod jsMethod = (QueryDailyCommissionMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission");
				result = jsMethod.queryDailyCommission(params, mContext, callback);
			}
		} else if ("buyAtmosphereLampSuccess".equals(methodName)) {
			// The key GetLampMonthState belongs to LampMonthStateModule, but the name it serves is
			// buyAtmosphereLampSuccess. The handler's value is converted by JsonUtil.toJsonString
			// before it is returned.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState", new LampMonthStateModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			LampMonthStateModule jsMethod = (LampMonthStateModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetLampMonthState");
			result = JsonUtil.toJsonString(jsMethod.buyAtmosphereLampSuccess(params, callback));
		} else if ("setLiveRoomTip".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip", new SetLiveRoomTipMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetLiveRoomTipMethod jsMethod = (SetLiveRoomTipMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip");
			// No callback is passed; setLiveRoomTip gets only params. Its returned string is the
			// only answer this name gives the page.
			result = jsMethod.setLiveRoomTip(params);
		} else if ("toJSSupportedWebView".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView", new ToJSSupportedWebViewModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							ToJSSupportedWebViewModule jsMethod = (ToJSSupportedWebViewModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView");
							jsMethod.toJSSupportedWebView(params, activity, callback);
						}
					});
				} else {
					ToJSSupportedWebViewModule jsMethod = (ToJSSupportedWebViewModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView");
					result = jsMethod.toJSSupportedWebView(params, mContext, callback);
				}
			} else {
				ToJSSupportedWebViewModule jsMethod = (ToJSSupportedWebViewModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView");
				result = jsMethod.toJSSupportedWebView(params, mContext, callback);
			}
		} else if ("goto".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi", new GotoApiMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							GotoApiMethod jsMethod = (GotoApiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi");
							// gotoPage is called with params, the delegate's Activity and the
							// callback. The local paths below pass the Context instead and convert
							// the value to JSON, while this path drops it.
							jsMethod.gotoPage(params, activity, callback);
						}
					});
				} else {
					GotoApiMethod jsMethod = (GotoApiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi");
					result = JsonUtil.toJsonString(jsMethod.gotoPage(params, mContext, callback));
				}
			} else {
				GotoApiMethod jsMethod = (GotoApiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi");
				result = JsonUtil.toJsonString(jsMethod.gotoPage(params, mContext, callback));
			}
		} else if ("onCloseTaskWebDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog", new CloseTaskWebDialogMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			CloseTaskWebDialogMethod jsMethod = (CloseTaskWebDialogMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog");
			// onCloseTaskWebDialog receives only the callback, so params and apiParam play no part
			// in this branch.
			result = jsMethod.onCloseTaskWebDialog(callback);
		} else if ("setPageBackMode".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode", new SetPageBackModeMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetPageBackModeMethod jsMethod = (SetPageBackModeMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode");
			result = jsMethod.setPageBackMode(params, callback);
		} else if ("closeWebPage".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage", new CloseWebPage());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			CloseWebPage jsMethod = (CloseWebPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage");
			// closeWebPage receives only the callback, and its value is converted to JSON text.
			// closeWebDialog, closeAllWindow and closeActWindow each have their own handler and
			// key.
			result = JsonUtil.toJsonString(jsMethod.closeWebPage(callback));
		} else if ("onStartUpYearPk".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk", new StartUpYearPkMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			StartUpYearPkMethod jsMethod = (StartUpYearPkMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnStartUpYearPk");
			// handleStartUpYearPk is given params alone, with no callback. The returned string is
			// the whole reply.
			result = jsMethod.handleStartUpYearPk(params);
		} else if ("gotoBrowser".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser", new GotoBrowserMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							GotoBrowserMethod jsMethod = (GotoBrowserMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser");
							jsMethod.gotoBrowser(params, activity, callback);
						}
					});
				} else {
					GotoBrowserMethod jsMethod = (GotoBrowserMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser");
					// As in the goto branch, the local result is JSON text. A delegated call
					// returns null and reports only through the callback captured in the anonymous
					// class.
					result = JsonUtil.toJsonString(jsMethod.gotoBrowser(params, mContext, callback));
				}
			} else {
				GotoBrowserMethod jsMethod = (GotoBrowserMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser");
				result = JsonUtil.toJsonString(jsMethod.gotoBrowser(params, mContext, callback));
			}
		} else if ("showLoginDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog", new ShowLoginDialog());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowLoginDialog jsMethod = (ShowLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog");
			// showLoginDialog, showLoginDialogWithText, showNewLoginDialog and showLoginPage each
			// use a different class and key. This one passes params, the UiJsParam and the
			// callback, but no Context.
			result = jsMethod.showLoginDialog(params, (UiJsParam) apiParam, callback);
		} else if ("closeAllWindow".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow", new CloseAllWindow());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							CloseAllWindow jsMethod = (CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow");
							jsMethod.closeAllWindow(activity, callback);
						}
					});
				} else {
					CloseAllWindow jsMethod = (CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow");
					// closeAllWindow takes the Context and the callback only; params is not
					// forwarded. The value is converted to JSON when the call runs locally.
					result = JsonUtil.toJsonString(jsMethod.closeAllWindow(mContext, callback));
				}
			} else {
				CloseAllWindow jsMethod = (CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow");
				result = JsonUtil.toJsonString(jsMethod.closeAllWindow(mContext, callback));
			}
		} else if ("hideWebPage".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage", new HideWebPageMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			HideWebPageMethod jsMethod = (HideWebPageMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideWebPage");
			result = JsonUtil.toJsonString(jsMethod.hideWebPage(callback));
		} else if ("openOkCancelDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog", new OpenOkCancelDialogMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			OpenOkCancelDialogMethod jsMethod = (OpenOkCancelDialogMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog");
			result = jsMethod.openOkCancelDialog(params, callback);
		} else if ("getSugToken".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken", new SugTokenModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SugTokenModule jsMethod = (SugTokenModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetSugToken");
			// getSugToken gets the callback alone, and its value is converted to JSON text before
			// being returned.
			result = JsonUtil.toJsonString(jsMethod.getSugToken(callback));
		} else if ("showTrueLoveAlertDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog", new ShowTrueLoveAlertDialogModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							ShowTrueLoveAlertDialogModule jsMethod = (ShowTrueLoveAlertDialogModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog");
							jsMethod.showTrueLoveAlertDialog(params, activity, callback);
						}
					});
				} else {
					ShowTrueLoveAlertDialogModule jsMethod = (ShowTrueLoveAlertDialogModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog");
					result = jsMethod.showTrueLoveAlertDialog(params, mContext, callback);
				}
			} else {
				ShowTrueLoveAlertDialogModule jsMethod = (ShowTrueLoveAlertDialogModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog");
				result = jsMethod.showTrueLoveAlertDialog(params, mContext, callback);
			}
		} else if ("isMinLive".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive", new IsMinLiveMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			IsMinLiveMethod jsMethod = (IsMinLiveMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive");
			// isMinLive receives the Context, the UiJsParam and the callback, but no params. A
			// non-UiJsParam apiParam throws at the cast, after the Context has already been read
			// from it.
			result = jsMethod.isMinLive(mContext, (UiJsParam) apiParam, callback);
		} else if ("ys_closeTopWebView".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView", new YsCloseTopWebViewMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			YsCloseTopWebViewMethod jsMethod = (YsCloseTopWebViewMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView");
			result = jsMethod.handleYsCloseTopWebView(callback);
		} else if ("onModifyPasswordResult".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult", new ModifyPasswordResultMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ModifyPasswordResultMethod jsMethod = (ModifyPasswordResultMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult");
			// This branch calls handleModifyPasswordResult with params, the UiJsParam and the
			// callback. onGetBackPasswordResult uses a different handler under its own key.
			result = jsMethod.handleModifyPasswordResult(params, (UiJsParam) apiParam, callback);
		} else if ("closeActWindow".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow", new CloseActWindow());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			CloseActWindow jsMethod = (CloseActWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow");
			result = JsonUtil.toJsonString(jsMethod.closeActWindow(params, callback));
		} else if ("getAuxiliaryVideoViewFrame".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame", new AuxiliaryVideoViewModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			AuxiliaryVideoViewModule jsMethod = (AuxiliaryVideoViewModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame");
			// getAuxiliaryVideoViewFrame receives the Context and the callback. With no holder,
			// the Context is null.
			result = jsMethod.getAuxiliaryVideoViewFrame(mContext, callback);
		} else if ("onOutputPageLog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog", new OutputPageLogMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			OutputPageLogMethod jsMethod = (OutputPageLogMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog");
			result = jsMethod.handleOutputPageLog(params, callback);
		} else if ("YYAnchorCreditPay".equals(methodName)) {
			// The LiveUi key is shared with the three branches after this one. Example: invoke of
			// this name followed by invoke("isParentMode") builds one LiveUiMethod on the first
			// call and reuses it on the second. Whichever of the four names runs first creates the
			// instance.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUiMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			LiveUiMethod jsMethod = (LiveUiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi");
			// payAnchorCredit is called with params and callback. It is one of several
			// LiveUiMethod methods, each reached through its own name.
			result = jsMethod.payAnchorCredit(params, callback);
		} else if ("enableGoBackAndCloseModal".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUiMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			LiveUiMethod jsMethod = (LiveUiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi");
			// setGoBackAndCloseEnabled runs on the same LiveUiMethod instance as the other LiveUi
			// branches. Any flag it sets on that object stays visible to calls made through the
			// other three names.
			result = jsMethod.setGoBackAndCloseEnabled(params, callback);
		} else if ("isParentMode".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUiMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			LiveUiMethod jsMethod = (LiveUiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi");
			// isParentMode receives only params and callback. The Context read above it is thrown
			// away, as in the other branches whose handler takes none.
			result = jsMethod.isParentMode(params, callback);
		} else if ("showParentsModeDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUiMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							LiveUiMethod jsMethod = (LiveUiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi");
							// Argument order here is params, callback and then the Activity. This
							// order differs from most handlers, which take the context second, so
							// the order must be kept when editing.
							jsMethod.showParentsModeDialog(params, callback, activity);
						}
					});
				} else {
					LiveUiMethod jsMethod = (LiveUiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi");
					result = jsMethod.showParentsModeDialog(params, callback, mContext);
				}
			} else {
				LiveUiMethod jsMethod = (LiveUiMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi");
				result = jsMethod.showParentsModeDialog(params, callback, mContext);
			}
		} else if ("openNotificationPermission".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission", new OpenNotificationPermissionMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			OpenNotificationPermissionMethod jsMethod = (OpenNotificationPermissionMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission");
			// openNotificationPermission receives params and callback but no Context. Any system
			// screen it opens must be reached through something other than this branch's
			// arguments.
			result = jsMethod.openNotificationPermission(params, callback);
		} else if ("getScreenSize".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize", new ScreenSizeModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			ScreenSizeModule jsMethod = (ScreenSizeModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize");
			// Three screen-size handlers exist: getScreenSize, getScreenSizePX and
			// screenWidthHeight. Each has its own class and key; this one takes the Context and
			// the callback.
			result = jsMethod.getScreenSize(mContext, callback);
		} else if ("getScreenSizePX".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX", new ScreenSizePXModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			ScreenSizePXModule jsMethod = (ScreenSizePXModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX");
			// getScreenSizePX uses a separate ScreenSizePXModule under the GetScreenSizePX key, so
			// it shares no instance with getScreenSize.
			result = jsMethod.getScreenSizePX(mContext, callback);
		} else if ("onExchangeSuccessToast".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast", new ExchangeSuccessToastMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ExchangeSuccessToastMethod jsMethod = (ExchangeSuccessToastMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast");
			result = jsMethod.onExchangeSuccessToast(callback);
		} else if ("isSupportAliPay".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay", new IsSupportAliPayMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			IsSupportAliPayMethod jsMethod = (IsSupportAliPayMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportAliPay");
			// isSupportAliPay receives the callback alone. The returned string is passed back
			// unchanged.
			result = jsMethod.isSupportAliPay(callback);
		} else if ("miuid".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid", new MiUidMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			MiUidMethod jsMethod = (MiUidMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MiUid");
			result = jsMethod.getMiUid(callback);
		} else if ("setPullRefreshEnable".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable", new SetPullRefreshEnableMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetPullRefreshEnableMethod jsMethod = (SetPullRefreshEnableMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable");
			// setPullRefreshEnable gets params, the UiJsParam and the callback. The cast throws
			// for a non-null parameter of another JsApiParam type.
			result = jsMethod.setPullRefreshEnable(params, (UiJsParam) apiParam, callback);
		} else if ("queryYbHistory".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory", new QueryYbHistoryMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							QueryYbHistoryMethod jsMethod = (QueryYbHistoryMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory");
							// On the delegated path apiParam is a BaseCrossProcessApiParam. This
							// cast to UiJsParam works only if the same object is also a UiJsParam,
							// and the cast runs when the delegate calls onExecuteJsMethod, not
							// during invoke.
							jsMethod.queryYbHistory(params, activity, (UiJsParam) apiParam, callback);
						}
					});
				} else {
					QueryYbHistoryMethod jsMethod = (QueryYbHistoryMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory");
					// Locally the handler receives both the Context and the cast UiJsParam, in the
					// order params, context, parameter and callback.
					result = jsMethod.queryYbHistory(params, mContext, (UiJsParam) apiParam, callback);
				}
			} else {
				QueryYbHistoryMethod jsMethod = (QueryYbHistoryMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory");
				result = jsMethod.queryYbHistory(params, mContext, (UiJsParam) apiParam, callback);
			}
		} else if ("setWebviewUA".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA") == null) {
				// The key SetWebviewUA belongs to UserAgentApiModule. setUserAgent receives
				// params, the UiJsParam and the callback.
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA", new UserAgentApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			UserAgentApiModule jsMethod = (UserAgentApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA");
			result = jsMethod.setUserAgent(params, (UiJsParam) apiParam, callback);
		} else if ("setNavigationBar".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar", new SetNavigationBarMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetNavigationBarMethod jsMethod = (SetNavigationBarMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar");
			// setNavigationBar, setNavigationBarTitle, setNavigationBarAppearance and
			// setNavigationRightButton are four separate handlers. Only the last two also receive
			// a Context.
			result = jsMethod.setNavigationBar(params, (UiJsParam) apiParam, callback);
		} else if ("showLoginPage".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login", new Login());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			Login jsMethod = (Login) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Login");
			// The handler's return value, if any, is not stored in result, so invoke returns null
			// for this name. Arguments go in the order callback, parameter, params, unlike most
			// branches.
			jsMethod.showLoginPage(callback, (UiJsParam) apiParam, params);
		} else if ("showThreeButtonDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog", new ShowThreeButtonDialog());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowThreeButtonDialog jsMethod = (ShowThreeButtonDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog");
			// showThreeButtonDialog gets params, the UiJsParam and the callback.
			// openOkCancelDialog uses its own handler and takes only params and callback.
			result = jsMethod.showThreeButtonDialog(params, (UiJsParam) apiParam, callback);
		} else if ("ys_showTopWebView".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView", new YsShowTopWebViewMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			YsShowTopWebViewMethod jsMethod = (YsShowTopWebViewMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView");
			// handleYsShowTopWebView takes only the callback. The matching close action uses a
			// different handler under the OnYsCloseTopWebView key.
			result = jsMethod.handleYsShowTopWebView(callback);
		} else if ("showAct".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct", new ShowActApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowActApiModule jsMethod = (ShowActApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct");
			result = jsMethod.showAct(params, callback);
		} else if ("setNavigationBarTitle".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle", new SetNavigationBarTitleMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetNavigationBarTitleMethod jsMethod = (SetNavigationBarTitleMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle");
			// The key OnSetNavigationBarTitle carries an On prefix that the JavaScript name lacks.
			// The handler method is handleSetNavigationBarTitle.
			result = jsMethod.handleSetNavigationBarTitle(params, (UiJsParam) apiParam, callback);
		} else if ("screenWidthHeight".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight") == null) {
				// ScreenSizeMethod is stored under ScreenWidthHeight. It is a different class from
				// ScreenSizeModule, which serves getScreenSize.
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight", new ScreenSizeMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			ScreenSizeMethod jsMethod = (ScreenSizeMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight");
			result = jsMethod.screenWidthHeight(mContext, (UiJsParam) apiParam, callback);
		} else if ("checkIsInstall".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall", new CheckIsInstall());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			CheckIsInstall jsMethod = (CheckIsInstall) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall");
			// checkIsInstall receives params, the Context, the UiJsParam and the callback. Its
			// string is returned directly.
			result = jsMethod.checkIsInstall(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("startMonitor".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor", new StartMonitorModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			StartMonitorModule jsMethod = (StartMonitorModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor");
			result = jsMethod.startMonitor(params, callback);
		} else if ("showExchangeRedDiamondPage".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage", new ShowExchangeRedDiamondPage());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowExchangeRedDiamondPage jsMethod = (ShowExchangeRedDiamondPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage");
			// showExchangeRedDiamondPage is called with only the callback. params and the Context
			// are unused.
			result = jsMethod.showExchangeRedDiamondPage(callback);
		} else if ("openCameraOrAlbumCommon".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon", new OpenCameraOrAlbumCommonMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							OpenCameraOrAlbumCommonMethod jsMethod = (OpenCameraOrAlbumCommonMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon");
							jsMethod.openCameraOrAlbumCommon(params, activity, callback);
						}
					});
				} else {
					OpenCameraOrAlbumCommonMethod jsMethod = (OpenCameraOrAlbumCommonMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon");
					// openCameraOrAlbumCommon is a separate handler from openCameraOrAlbum. Both
					// follow the delegate-or-local pattern with params, context and callback.
					result = jsMethod.openCameraOrAlbumCommon(params, mContext, callback);
				}
			} else {
				OpenCameraOrAlbumCommonMethod jsMethod = (OpenCameraOrAlbumCommonMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon");
				result = jsMethod.openCameraOrAlbumCommon(params, mContext, callback);
			}
		} else if ("submitFeedBack".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack", new SubmitFeedBackModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			SubmitFeedBackModule jsMethod = (SubmitFeedBackModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack");
			// submitFeedBack gets params and the Context but no callback, so the returned string
			// is the page's only reply.
			result = jsMethod.submitFeedBack(params, mContext);
		} else if ("setWebViewWidth".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth", new SetWebViewWidthMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetWebViewWidthMethod jsMethod = (SetWebViewWidthMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth");
			// setWebViewWidth mirrors setWebViewHeight: params and callback only, each with its
			// own handler and key.
			result = jsMethod.setWebViewWidth(params, callback);
		} else if ("closeWeekStarWeb".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb", new CloseWeekStarWeb());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			CloseWeekStarWeb jsMethod = (CloseWeekStarWeb) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWeekStarWeb");
			// closeWeekStarWeb's value is converted to JSON text, and only the callback is passed
			// in.
			result = JsonUtil.toJsonString(jsMethod.closeWeekStarWeb(callback));
		} else if ("getCurrentVideoMode".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode", new CurrentVideoModeModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			CurrentVideoModeModule jsMethod = (CurrentVideoModeModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode");
			result = jsMethod.getCurrentVideoMode(callback);
		} else if ("txCerticate".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate", new TxCerticate());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			TxCerticate jsMethod = (TxCerticate) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate");
			// txCerticate receives params, Context, UiJsParam and callback. The spelling of both
			// the name and the key must be kept as written for the match to succeed.
			result = jsMethod.txCerticate(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("copyText".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText", new CopyText());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			CopyText jsMethod = (CopyText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText");
			// copyText gets params, the Context and the callback. Its value is converted by
			// JsonUtil.toJsonString before being returned.
			result = JsonUtil.toJsonString(jsMethod.copyText(params, mContext, callback));
		} else if ("hdid".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid", new HdidMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			HdidMethod jsMethod = (HdidMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid");
			// getHdid receives the callback only, and its String is returned as is.
			result = jsMethod.getHdid(callback);
		} else if ("onRefreshTaskSystem".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem", new RefreshTaskSystemMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			RefreshTaskSystemMethod jsMethod = (RefreshTaskSystemMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem");
			result = jsMethod.handleRefreshTaskSystem(params, callback);
		} else if ("isSupportWXPay".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay", new IsSupportWXPayMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			IsSupportWXPayMethod jsMethod = (IsSupportWXPayMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsSupportWXPay");
			result = jsMethod.isSupportWXPay(callback);
		} else if ("showNobleRightButton".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton", new ShowNobleRightButtonMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowNobleRightButtonMethod jsMethod = (ShowNobleRightButtonMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton");
			// handleShowNobleRightButton gets the UiJsParam and the callback but not params. The
			// hide action uses HideNobleRightButtonMethod under another key.
			result = jsMethod.handleShowNobleRightButton((UiJsParam) apiParam, callback);
		} else if ("payByAli".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli", new PayByAliMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							PayByAliMethod jsMethod = (PayByAliMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli");
							jsMethod.payByAli(params, activity, callback);
						}
					});
				} else {
					PayByAliMethod jsMethod = (PayByAliMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli");
					// payByAli locally receives params, the Context and the callback. When a
					// delegate is present, it runs later with the Activity, and invoke returns
					// null.
					result = jsMethod.payByAli(params, mContext, callback);
				}
			} else {
				PayByAliMethod jsMethod = (PayByAliMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByAli");
				result = jsMethod.payByAli(params, mContext, callback);
			}
		} else if ("setLayoutPX".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX", new SetLayoutPxMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetLayoutPxMethod jsMethod = (SetLayoutPxMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX");
			result = jsMethod.setLayoutPx(params, callback);
		} else if ("pkCloseRight".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight", new PkCloseRightMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			PkCloseRightMethod jsMethod = (PkCloseRightMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PkCloseRight");
			// pkCloseRight receives only the callback; page arguments are ignored.
			result = jsMethod.pkCloseRight(callback);
		} else if ("openLampLikeEdit".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEdit") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEdit", new OpenLampLikeEditMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			OpenLampLikeEditMethod jsMethod = (OpenLampLikeEditMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenLampLikeEdit");
			// openLampLikeEdit receives only the callback. It is not tied to the GetLampMonthState
			// handler, which serves another name.
			result = jsMethod.openLampLikeEdit(callback);
		} else if ("isUsingAsynWebView".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView", new IsUsingAsynWebViewMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			IsUsingAsynWebViewMethod jsMethod = (IsUsingAsynWebViewMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView");
			result = jsMethod.isUsingAsynWebView((UiJsParam) apiParam, callback);
		} else if ("hideNobleRightButton".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton", new HideNobleRightButtonMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			HideNobleRightButtonMethod jsMethod = (HideNobleRightButtonMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton");
			result = jsMethod.hideNobleRightButton((UiJsParam) apiParam, callback);
		} else if ("playAnimation".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation", new PlayAnimationMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			PlayAnimationMethod jsMethod = (PlayAnimationMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation");
			// playAnimation gets params, the UiJsParam and the callback, with no Context.
			result = jsMethod.playAnimation(params, (UiJsParam) apiParam, callback);
		} else if ("openCameraOrAlbumForUrl".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl", new OpenCameraOrAlbumForUrl());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							OpenCameraOrAlbumForUrl jsMethod = (OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl");
							// Arguments go in the order callback then Activity, and params is
							// never passed. This branch ignores page arguments on every path.
							jsMethod.openCameraOrAlbumForUrl(callback, activity);
						}
					});
				} else {
					OpenCameraOrAlbumForUrl jsMethod = (OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl");
					// The local paths convert the handler's value to JSON text, and the Context
					// goes second, after the callback.
					result = JsonUtil.toJsonString(jsMethod.openCameraOrAlbumForUrl(callback, mContext));
				}
			} else {
				OpenCameraOrAlbumForUrl jsMethod = (OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl");
				result = JsonUtil.toJsonString(jsMethod.openCameraOrAlbumForUrl(callback, mContext));
			}
		} else if ("downLoadAndOpen".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen", new DownLoadAndOpenModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			DownLoadAndOpenModule jsMethod = (DownLoadAndOpenModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen");
			// downLoadAndOpen receives params, Context, UiJsParam and callback. Its value is
			// converted to JSON before being returned.
			result = JsonUtil.toJsonString(jsMethod.downLoadAndOpen(params, mContext, (UiJsParam) apiParam, callback));
		} else if ("enableShakeService".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService", new EnableShakeModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			EnableShakeModule jsMethod = (EnableShakeModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService");
			// enableShakeService's value is converted to JSON, while switchShakeService returns
			// its handler's string directly.
			result = JsonUtil.toJsonString(jsMethod.enableShakeService(params, callback));
		} else if ("showTreasureBoxRedPoint".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint", new ShowTreasureBoxRedPoint());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowTreasureBoxRedPoint jsMethod = (ShowTreasureBoxRedPoint) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTreasureBoxRedPoint");
			// showTreasureBoxRedPoint gets only params, so the callback is not used by this
			// branch.
			result = jsMethod.showTreasureBoxRedPoint(params);
		} else if ("commitDailyCommission".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission", new CommitDailyCommission());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							CommitDailyCommission jsMethod = (CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission");
							// Here the Activity comes first, then params and the callback. The
							// local calls below keep the same order with the Context.
							jsMethod.commitDailyCommission(activity, params, callback);
						}
					});
				} else {
					CommitDailyCommission jsMethod = (CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission");
					result = JsonUtil.toJsonString(jsMethod.commitDailyCommission(mContext, params, callback));
				}
			} else {
				CommitDailyCommission jsMethod = (CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission");
				result = JsonUtil.toJsonString(jsMethod.commitDailyCommission(mContext, params, callback));
			}
		} else if ("openMeiPaiRouteUrl".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoMeipaiPage") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoMeipaiPage", new OpenMeiPaiRouteMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			OpenMeiPaiRouteMethod jsMethod = (OpenMeiPaiRouteMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoMeipaiPage");
			// The handler is called with params and the Context, but its return value is not
			// stored, so invoke returns null for this name.
			jsMethod.openMeiPaiRouteUrl(params, mContext);
		} else if ("onBindPhoneResult".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new BindPhone());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			BindPhone jsMethod = (BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone");
			// Arguments go in the order callback, parameter, Context and params. This handler
			// object is the same BindPhone instance that openBindPhone uses, since both branches
			// use the BindPhone key.
			result = jsMethod.onBindPhoneResult(callback, (UiJsParam) apiParam, mContext, params);
		} else if ("openBindPhone".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new BindPhone());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							BindPhone jsMethod = (BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone");
							// openBindPhone takes the Activity first, then params and the
							// callback. Delegated calls return null, and local calls return the
							// handler's string.
							jsMethod.openBindPhone(activity, params, callback);
						}
					});
				} else {
					BindPhone jsMethod = (BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone");
					result = jsMethod.openBindPhone(mContext, params, callback);
				}
			} else {
				BindPhone jsMethod = (BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone");
				result = jsMethod.openBindPhone(mContext, params, callback);
			}
		} else if ("onOrderStatusChange".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange", new OrderStatusChangeMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			OrderStatusChangeMethod jsMethod = (OrderStatusChangeMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOrderStatusChange");
			// handleOrderStatusChange receives params and the callback. The returned string is
			// passed back unchanged.
			result = jsMethod.handleOrderStatusChange(params, callback);
		} else if ("setWebViewSettings".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings", new SetWebViewSettingsMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			SetWebViewSettingsMethod jsMethod = (SetWebViewSettingsMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings");
			// setWebViewSettings gets params, the UiJsParam and the callback, so only a UiJsParam
			// or null apiParam gets past the cast.
			result = jsMethod.setWebViewSettings(params, (UiJsParam) apiParam, callback);
		} else if ("addClientFilter".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter", new AddClientFilter());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			AddClientFilter jsMethod = (AddClientFilter) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter");
			// addClientFilter takes params, callback and then the UiJsParam. This order differs
			// from setWebViewSettings just above, which puts the parameter second.
			result = jsMethod.addClientFilter(params, callback, (UiJsParam) apiParam);
		} else if ("showActionSheet".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet", new ActionSheetApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ActionSheetApiModule jsMethod = (ActionSheetApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet");
			// showActionSheet receives params, the UiJsParam and the callback, and no Context.
			result = jsMethod.showActionSheet(params, (UiJsParam) apiParam, callback);
		} else if ("setTitleWithBackground".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground", new SetTitleWithBackgroundMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			SetTitleWithBackgroundMethod jsMethod = (SetTitleWithBackgroundMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground");
			result = jsMethod.setTitleWithBackground(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("openActWindow".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow", new OpenActWindowMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			OpenActWindowMethod jsMethod = (OpenActWindowMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow");
			// handleOpenActWindow gets params and callback. closeActWindow uses a separate
			// CloseActWindow handler whose value is converted to JSON.
			result = jsMethod.handleOpenActWindow(params, callback);
		} else if ("popViewController".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController", new PopViewControllerMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			PopViewControllerMethod jsMethod = (PopViewControllerMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController");
			// popViewController receives params, Context, UiJsParam and callback, and always runs
			// locally.
			result = jsMethod.popViewController(params, mContext, (UiJsParam) apiParam, callback);
		} else if ("onShortCutPayDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog", new ShortCutPayDialogMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							ShortCutPayDialogMethod jsMethod = (ShortCutPayDialogMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog");
							// As with queryYbHistory, this cast runs inside the delegated block.
							// It requires the cross-process parameter to also be a UiJsParam when
							// the delegate calls back.
							jsMethod.handleShortCutPayDialog(params, activity, (UiJsParam) apiParam, callback);
						}
					});
				} else {
					ShortCutPayDialogMethod jsMethod = (ShortCutPayDialogMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog");
					result = jsMethod.handleShortCutPayDialog(params, mContext, (UiJsParam) apiParam, callback);
				}
			} else {
				ShortCutPayDialogMethod jsMethod = (ShortCutPayDialogMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShortCutPayDialog");
				result = jsMethod.handleShortCutPayDialog(params, mContext, (UiJsParam) apiParam, callback);
			}
		} else if ("showWebPopupWindow".equals(methodName)) {
			// The popup-opening handler lives under WebViewPopupApiModule, separate from the close
			// handler's key. The two share no instance.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule", new ShowPopupWindowModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							ShowPopupWindowModule jsMethod = (ShowPopupWindowModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule");
							jsMethod.showWebPopupWindow(params, activity, callback);
						}
					});
				} else {
					ShowPopupWindowModule jsMethod = (ShowPopupWindowModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule");
					result = jsMethod.showWebPopupWindow(params, mContext, callback);
				}
			} else {
				ShowPopupWindowModule jsMethod = (ShowPopupWindowModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewPopupApiModule");
				result = jsMethod.showWebPopupWindow(params, mContext, callback);
			}
		} else if ("showNewLoginDialog".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog", new ShowNewLoginDialog());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			ShowNewLoginDialog jsMethod = (ShowNewLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog");
			// showNewLoginDialog receives only the callback.
			result = jsMethod.showNewLoginDialog(callback);
		} else if ("onGetBackPasswordResult".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult", new GetBackPasswordResultMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			GetBackPasswordResultMethod jsMethod = (GetBackPasswordResultMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult");
			// onGetBackPasswordResult gets params, the UiJsParam and the callback.
			result = jsMethod.onGetBackPasswordResult(params, (UiJsParam) apiParam, callback);
		} else if ("webHeightPx".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx", new WebHeightPxModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			WebHeightPxModule jsMethod = (WebHeightPxModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx");
			// webHeightPx passes the UiJsParam along with params and callback, whereas
			// setWebViewHeight does not.
			result = jsMethod.webHeightPx(params, (UiJsParam) apiParam, callback);
		} else if ("checkOpenLive".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive", new CheckOpenLive());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			CheckOpenLive jsMethod = (CheckOpenLive) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckOpenLive");
			// checkOpenLive receives the Context and the callback, and its value is converted to
			// JSON.
			result = JsonUtil.toJsonString(jsMethod.checkOpenLive(mContext, callback));
		} else if ("onUnionPayByH5OrderId".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5", new UnionPayByH5Module());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			UnionPayByH5Module jsMethod = (UnionPayByH5Module) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.UnionPayByH5");
			// The key UnionPayByH5 belongs to UnionPayByH5Module. unionPayByH5OrderId gets params,
			// Context and callback.
			result = jsMethod.unionPayByH5OrderId(params, mContext, callback);
		} else if ("showBackBtn".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn", new BackBtnApiModule());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			BackBtnApiModule jsMethod = (BackBtnApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn");
			// showBackBtn uses BackBtnApiModule under ShowBackBtn, while hideBackBtn uses
			// HideBackBtnMethod under HideBackBtn. Showing and hiding go through different
			// objects.
			result = jsMethod.showBackBtn(mContext, (UiJsParam) apiParam, callback);
		} else if ("launchLivePlugin".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin", new LaunchLivePluginMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			LaunchLivePluginMethod jsMethod = (LaunchLivePluginMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LaunchLivePlugin");
			// launchLivePlugin receives params, Context and callback, and always runs locally.
			result = jsMethod.launchLivePlugin(params, mContext, callback);
		} else if ("closeGiftPk".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs", new GiftPkJs());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			GiftPkJs jsMethod = (GiftPkJs) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GiftPkJs");
			// Arguments go in the order callback then params, the reverse of most handlers.
			result = jsMethod.closeGiftPk(callback, params);
		} else if ("payByWX".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX", new PayByWXMethod());
			}
			Context mContext = null;
			if (apiParam != null && apiParam.getContextHolder() != null) {
				mContext = (Context) apiParam.getContextHolder().get();
			}
			if (apiParam != null && apiParam instanceof BaseCrossProcessApiParam) {
				BaseCrossProcessApiParam crossProcessParam;
				if ((crossProcessParam = (BaseCrossProcessApiParam) apiParam) != null && crossProcessParam.getJsMethodDelegate() != null) {

					crossProcessParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
						public final void onExecuteJsMethod(Activity activity) {
							PayByWXMethod jsMethod = (PayByWXMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX");
							jsMethod.payByWX(params, activity, callback);
						}
					});
				} else {
					PayByWXMethod jsMethod = (PayByWXMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX");
					// payByWX follows the same delegate-or-local pattern as payByAli, with params,
					// context and callback.
					result = jsMethod.payByWX(params, mContext, callback);
				}
			} else {
				PayByWXMethod jsMethod = (PayByWXMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PayByWX");
				result = jsMethod.payByWX(params, mContext, callback);
			}
		} else if ("toast".equals(methodName)) {
			// The key JsToast holds a UiToastMethod, and the JavaScript name toast reaches its
			// showToast method with params, UiJsParam and callback.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast", new UiToastMethod());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			UiToastMethod jsMethod = (UiToastMethod) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast");
			result = jsMethod.showToast(params, (UiJsParam) apiParam, callback);
		} else if ("channeltype".equals(methodName)) {
			// PlatformWebInterface is the key, even though the stored class is
			// PlatformWebApiModule. The three channel branches must all use this spelling to share
			// one instance.
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new PlatformWebApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			PlatformWebApiModule jsMethod = (PlatformWebApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface");
			result = jsMethod.getChannelType(callback);
		} else if ("channelid".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new PlatformWebApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			PlatformWebApiModule jsMethod = (PlatformWebApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface");
			// getChannelId reuses the instance that channeltype or channeltoken may have created,
			// since all three read the same key.
			result = jsMethod.getChannelId(callback);
		} else if ("channeltoken".equals(methodName)) {
			if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface") == null) {
				objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface", new PlatformWebApiModule());
			}
			if (apiParam != null && apiParam.getContextHolder() != null) {
				apiParam.getContextHolder().get();
			}
			PlatformWebApiModule jsMethod = (PlatformWebApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.PlatformWebInterface");
			result = jsMethod.getChannelToken(callback);
		} else
			return "error:not match the method";
		// This return is reached only from a matched branch; the final else has already returned
		// the error text for unknown names. It yields null on delegated paths and on the branches
		// that drop the handler's value.
		return result;
	}

	/**
	 * The cache is keyed by fixed strings and holds one handler per key. It is created and cleared
	 * by inject, read by invoke and by the delegated blocks when they run, and walked by release.
	 * It is never shrunk except by inject's clear.
	 */
	private Map<String, Object> objects;

	/**
	 * Both fields stay null after construction. Until inject runs, only getModuleName, contains
	 * (which answers false), release (which does nothing) and invoke with a null name can be used.
	 */
	public ui$$Binder() {
	}

	/**
	 * Entries stay in the map after release. A later invoke of the same name reuses the released
	 * handler rather than building a new one; only inject empties the cache.
	 */
	public void release() {
		// Testing objects for null lets release run before inject without doing anything.
		if (objects != null && objects.values() != null) {
			// Each distinct map value is visited once. A handler shared by several names is
			// released a single time; after two LiveUi names have run, the one LiveUiMethod gets
			// exactly one release call.
			for (Object o : objects.values()) {
				// Handlers that do not implement JsLifecycleProvider are skipped. instanceof also
				// rejects null values, so the explicit null test changes nothing.
				if (o != null && o instanceof JsLifecycleProvider) {
					((JsLifecycleProvider) o).release();
				}
			}
		}
	}

	/**
	 * Checks only the registered list, not whether invoke has a branch. Before inject, or after a
	 * name is dropped from inject, it answers false. Matching is exact and case-sensitive, so
	 * contains("toast") is true while contains("Toast") is false.
	 */
	public boolean contains(String methodName) {
		if (methods != null) {
			return methods.contains(methodName);
		}
		return false;
	}

	/**
	 * The module name is the constant "ui" and does not depend on inject or on any cached handler.
	 */
	public String getModuleName() {
		return "ui";
	}

	/**
	 * The registered names, filled only by inject and read only by contains. invoke never consults
	 * it, so the two stay in step only because both carry the same set of literals.
	 */
	private List<String> methods;
}
