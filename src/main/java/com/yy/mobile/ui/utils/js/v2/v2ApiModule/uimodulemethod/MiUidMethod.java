/*
 * Hands the union open id from LoginUtil to page script, returning it at once and also sending it
 * through the callback when it is non-empty.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;

public class MiUidMethod {

	@JsMethod(module = "ui", name = "miuid")
	public String getMiUid(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		String miuid = LoginUtil.getUnionOpenId();
		// For a null or empty id the callback is skipped and the returned JSON is that of an empty
		// string, so null never reaches JsonUtil.
		if(!StringUtils2.isEmpty(miuid)) {
			if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(miuid) + "'");
		} else {
			miuid = "";
			Logger.info("MiUid","miuid is null");
		}

		return JsonUtil.toJson(miuid);
	}

}
