/*
 * Bridges the "ui.onExchangeSuccessToast" script call to an ExchangeSuccessToastEvent on
 * EventCenter, then answers with an unchanged default ResultData as JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ExchangeSuccessToastEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class ExchangeSuccessToastMethod {

	/**
	 * Log tag used only when creating or posting the event throws.
	 */
	private static final String TAG = "OnExchangeSuccessToast";

	@JsMethod(module = "ui", name = "onExchangeSuccessToast")
	public String onExchangeSuccessToast(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		ResultData resultData = new ResultData();

		// A failure here is only logged; resultData keeps its default code, so the page receives
		// the same answer either way.
		try {
			ExchangeSuccessToastEvent exchangeSuccessToastEvent = new ExchangeSuccessToastEvent();
			EventCenter.getDefault().post(exchangeSuccessToastEvent);
		} catch (Exception e) {
			Logger.logThrowable(TAG, e);
		}

		// The callback payload is the JSON wrapped in single quotes, while the return value is the
		// bare JSON.
		if (callback != null) {
			callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
		}

		return JsonUtil.toJson(resultData);
	}

}
