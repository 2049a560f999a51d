/*
 * Groups four page-script entries of the "ui" module. YYAnchorCreditPay hands a pay type, pay info
 * and the callback to IPayCore. enableGoBackAndCloseModal broadcasts a WebModalEvent. isParentMode
 * asks CommandProxy for a command result and echoes it. showParentsModeDialog shows a single OK
 * dialog with optional custom content. The only state kept between calls is the lazily created
 * dialogLinkManager.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.webviewutil.event.WebModalEvent;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.ParentsModeDialogInfo;
import com.yymobile.core.Proxy.CommandProxy;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.statistic.StatisticCore;

import org.json.JSONObject;

public class LiveUiMethod {

	private static final String TAG = "LiveUi";
	/**
	 * Created on the first showParentsModeDialog call that has a non-null context and reused
	 * afterwards, so later calls keep that first context.
	 */
	private DialogLinkManager dialogLinkManager;

	@JsMethod(module = "ui", name = "YYAnchorCreditPay")
	public String payAnchorCredit(@Param(type = ParamType.JSON_PARAM) String url,
								  @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		try {
			JSONObject jsonInput = new JSONObject(url);
			// paytype falls back to -1 when it is absent or not an int, and -1 is treated as
			// invalid input, so nothing is paid.
			int payType = jsonInput.optInt("paytype", -1);
			String payInfo = jsonInput.optString("payInfo");
			if (payType == -1) {
				Logger.info(TAG, "params is error!");
			} else {
				// When no IPayCore is registered, the request is dropped without touching the
				// callback.
				if (CoreManager3.getCore(IPayCore.class) != null) {
					CoreManager3.getCore(IPayCore.class).payAnchorCredit(payType, payInfo, callback);
				}
			}
		} catch (Exception e) {
			Logger.logThrowable(TAG, e);
		}
		// The return value is the JSON of "-1" on every path; the callback is not invoked here but
		// handed on to IPayCore.
		return JsonUtil.toJson("-1");
	}

	@JsMethod(module = "ui", name = "enableGoBackAndCloseModal")
	public String setGoBackAndCloseEnabled(@Param(type = ParamType.JSON_PARAM) String url,
										   @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		try {
			JSONObject jsonInput = new JSONObject(url);
			// enable defaults to false when the field is missing, so an empty object {} posts
			// WebModalEvent(false).
			boolean enable = jsonInput.optBoolean("enable", false);
			WebModalEvent event = new WebModalEvent(enable);
			EventCenter.getDefault().post(event);
			// The callback gets an empty string only after the event is posted; a parse failure
			// skips it entirely.
			if (callback != null) {
				callback.invokeCallback("");
			}
		} catch (Exception e) {
			Logger.logThrowable(TAG, e);
		}
		return JsonUtil.toJson("-1");
	}

	@JsMethod(module = "ui", name = "isParentMode")
	public String isParentMode(@Param(type = ParamType.JSON_PARAM) String url,
							   @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// Used when CommandProxy is not registered or its command returns null or empty; otherwise
		// the command's string is passed through unchanged.
		String isParentsMode = "false";
		if(CoreManager3.getCore(CommandProxy.class) != null) {
			isParentsMode = CoreManager3.getCore(CommandProxy.class).executeCommand("cmdIsParentsMode", new Object[0]);
			if(StringUtils.isNullOrEmpty(isParentsMode)) {
				isParentsMode = "false";
			}
		}
		// The raw string is sent here without JSON encoding or quotes, unlike the other methods in
		// this module.
		if(callback != null) callback.invokeCallback(isParentsMode);
		return isParentsMode;
	}

	@JsMethod(module = "ui", name = "showParentsModeDialog")
	public String showParentsModeDialog(@Param(type = ParamType.JSON_PARAM) String url,
										@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback,
										@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context) {

		ParentsModeDialogInfo parentsModeDialogInfo = new ParentsModeDialogInfo();
		try {
			JSONObject jsonInput = new JSONObject(url);
			// optString yields an empty string when "content" is missing, in which case the
			// default content of ParentsModeDialogInfo is kept.
			final String prompt = jsonInput.optString("content");
			if (!StringUtils.isNullOrEmpty(prompt)) {
				parentsModeDialogInfo.setContent(prompt);
			}
		} catch (Exception e) {
			Logger.logThrowable(TAG, e);
		}
		if (context != null) {
			if (dialogLinkManager == null) {
				dialogLinkManager = new DialogLinkManager(context);
			}
			// Prevents stacking: a call made while the dialog is already showing only answers the
			// callback.
			if (!dialogLinkManager.isDialogShowing()) {
				// The statistic is sent only when a dialog is actually shown.
				CoreManager.getCore(StatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51412", "0004");
				dialogLinkManager.showOkDialog(parentsModeDialogInfo.getTitle(), parentsModeDialogInfo.getContent(), parentsModeDialogInfo.getOkText(), false, false, new DialogLinkManager.OkDialogListener() {

					@Override
					public void onOk() {
						dialogLinkManager.dismissDialog();
					}

				});
			}
		}
		// "0" is reported even when the context was null or the JSON could not be parsed.
		if(callback != null) callback.invokeCallback("0");
		return JsonUtil.toJson("0");
	}
}
