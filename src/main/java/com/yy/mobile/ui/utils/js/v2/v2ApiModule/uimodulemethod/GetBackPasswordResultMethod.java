/*
 * Handles the page's report of a password-recovery outcome. It parses the JSON payload and, only
 * when its "code" field reads as "0", posts GetBackPasswordSuccessEvent and asks JsMethodUtil to
 * finish the page described by uiJsParam. Any other code is accepted with a default ResultData.
 * Invalid JSON or a missing "code" yields code -1 with the exception message.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.GetBackPasswordSuccessEvent;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBackPasswordResultMethod {

	@JsMethod(module = "ui", name = "onGetBackPasswordResult")
	public String onGetBackPasswordResult(@Param(type = ParamType.JSON_PARAM) String result,
										  @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
										  @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		ResultData resultData = new ResultData();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// getString throws JSONException when "code" is absent, which sends control to the
			// error branch below.
			String code = jsonObject.getString("code");
			if (code.equals("0")) {
				Logger.info("UIModule", "onGetBackPasswordResult success!");
				EventCenter.getDefault().post(new GetBackPasswordSuccessEvent());
				// The success event is posted first and the page is finished afterwards.
				JsMethodUtil.finishPage(uiJsParam);
			}
		} catch (JSONException e) {
			// The error branch reports and returns early, so the callback at the end of the method
			// never fires a second time.
			resultData.code = -1;
			resultData.msg = e.getMessage();
			Logger.error("UIModule", "onGetBackPasswordResult error=" + e);
			if (callback != null) {
				callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
			}
			return JsonUtil.toJson(resultData);
		}

		if (callback != null) {
			callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
		}

		return JsonUtil.toJson(resultData);
	}

}
