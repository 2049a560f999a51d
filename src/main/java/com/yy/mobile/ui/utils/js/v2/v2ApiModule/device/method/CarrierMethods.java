/*
 * Answers the carrier and carrierName bridge calls from NetworkCarrier. Each value goes to the
 * callback and also comes back as the JSON-encoded return.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.NetworkCarrier;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class CarrierMethods {

	/**
	 * 获取运营商枚举值
	 */
	@JsMethod(module = DeviceModule.NAME, name = "carrier")
	public String getCarrier(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// The numeric code is turned into a string, so an unmatched carrier yields "65535".
		String ret = NetworkCarrier.getCarrierCode() + "";
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 获取运营商名字
	 */
	@JsMethod(module = DeviceModule.NAME, name = "carrierName")
	public String getCarrierName(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		String ret = NetworkCarrier.getCarrierName();
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	private void calll(IApiModule.JsCallback callback, String ret) {
		if (callback != null) {
			// A null callback is skipped; the value is JSON-encoded first and then wrapped in
			// single quotes.
			callback.onResult("'" + JsonUtil.toJson(ret) + "'");
		}
	}
}
