/*
 * Lets page script hide the extra right-hand button of the hosting web activity. The work is
 * queued through JsMethodUtil.postTask, and the result is reported at once, before that task runs.
 * The ResultData sent back is never changed, so it does not say whether the button was actually
 * hidden.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class HideNobleRightButtonMethod {

	private static final String TAG = "OnHideNobleRightButton";

	@JsMethod(module = "ui", name = "hideNobleRightButton")
	public String hideNobleRightButton(@Param(type = ParamType.JS_PARAM) final UiJsParam param,
									   @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// The debug trace is written only when the log level allows debug output.
		if (!Logger.isLogLevelAboveDebug()) {
			Logger.debug("devuser", "invoke onHideNobleRightButton");
		}

		final ResultData resultData = new ResultData();
		try {
			JsMethodUtil.postTask(new Runnable() {
				@Override
				public void run() {
					// The check runs inside the task, so the activity is looked up when the task
					// runs, not when the script call arrives.
					if (JsMethodUtil.isJsSupportWebApi(param)) {
						JsMethodUtil.getJsSupportWebActivity(param).hideNobleRightButtonMore();
					}
				}
			});
		} catch (Exception e) {
			Logger.errorWithThrowable(TAG, "error jsSupportWebAcitivity is null", e, new Object[0]);
		}

		if (callback != null) {
			callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
		}

		return JsonUtil.toJson(resultData);
	}
}
