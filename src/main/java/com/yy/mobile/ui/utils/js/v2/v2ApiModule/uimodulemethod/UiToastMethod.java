/*
 * Shows a toast requested by page script. When the JS delegate in uiJsParam is a UIDelegateEx, the
 * toast goes through that delegate; otherwise it falls back to the app's Toast widget with the
 * application context. Both branches read the same msg and duration fields and report code -1 if
 * the JSON cannot be parsed.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

public class UiToastMethod {

	private final static String TAG = "JsToast";

	@JsMethod(module = "ui", name = "toast")
	public String showToast(@Param(type = ParamType.JSON_PARAM) String jsonParam,
							 @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
							 @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		ResultData resultData = new ResultData();
		String result;
		Context context;

		// The delegate path is taken only when uiJsParam, its delegate and the UIDelegateEx type
		// all line up; anything else uses the application-context fallback.
		if (uiJsParam != null && uiJsParam.getJsDelegate() != null && uiJsParam.getJsDelegate() instanceof UIDelegateEx) {
			try {
				JSONObject jsonObject = new JSONObject(jsonParam);
				String msg = jsonObject.optString("msg", "");
				// duration 1, which is also the default when missing, maps to LENGTH_LONG, and any
				// other number maps to LENGTH_SHORT; {"msg":"hi","duration":0} shows a short
				// toast, {"msg":"hi"} a long one.
				int duration = jsonObject.optInt("duration", 1);
				int toastTime = duration == 1 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT;
				((UIDelegateEx) uiJsParam.getJsDelegate()).showToast(msg,toastTime);
			} catch (Exception e) {
				Logger.logThrowable(TAG, e);
				resultData.code = -1;
			}
		} else {
			context = AppEnvironment.getInstance().getAppContext();
			try {
				JSONObject jsonObject = new JSONObject(jsonParam);
				String msg = jsonObject.optString("msg", "");
				int duration = jsonObject.optInt("duration", 1);
				int toastTime = duration == 1 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT;
				// A null application context skips the toast but still reports a default result.
				if (context != null) {
					Toast.makeText(context, msg, toastTime).show();
				}

			} catch (Exception e) {
				Logger.logThrowable(TAG, e);
				resultData.code = -1;
			}
		}
		// The same JSON string is returned and, wrapped in single quotes, passed to the callback.
		result = JsonUtil.toJson(resultData);
		if(callback != null) callback.invokeCallback("'" + result + "'");
		return result;
	}
	
}
