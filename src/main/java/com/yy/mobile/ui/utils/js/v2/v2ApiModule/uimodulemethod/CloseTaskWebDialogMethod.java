/*
 * Exposes the "ui.onCloseTaskWebDialog" script call: it broadcasts a CloseTaskWebDialogEvent on
 * the app-wide EventCenter and reports a default ResultData back, both through the optional
 * callback and as the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.CloseTaskWebDialogEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class CloseTaskWebDialogMethod {

	@JsMethod(module = "ui", name = "onCloseTaskWebDialog")
	public String onCloseTaskWebDialog(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		ResultData resultData = new ResultData();
		// The event is posted before the null check on callback, so it goes out whether or not the
		// page passed a callback.
		EventCenter.getDefault().post(new CloseTaskWebDialogEvent());
		if (callback != null) {
			callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
		}

		return JsonUtil.toJson(resultData);
	}

}
