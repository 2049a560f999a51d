/*
 * Starts a live plugin on request from page script. The JSON argument supplies the plugin id, a
 * "from" tag and an optional business id. These are packed into a Bundle, and a
 * LivePluginLaunchEvent is posted on the UI thread of the calling Activity. Any parsing failure
 * sets code -1 and message "error", which is both sent to the callback and returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.LivePluginLaunchEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchLivePluginMethod {

	@JsMethod(module = "ui", name = "launchLivePlugin")
	public String launchLivePlugin(@Param(type = ParamType.JSON_PARAM) String url,
								   @Param(type = ParamType.CONTEXT) Context context,
								   @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		final ResultData resultData = new ResultData();
		Logger.info("uimodule", "launchLivePlugin");

		try {
			JSONObject resultJson = new JSONObject(url);
			// The id is read as a string and converted with Long.valueOf; a non-numeric value
			// throws NumberFormatException, which the outer Throwable catch turns into code -1.
			// Example: {"pluginid_android":"12","from":"web"} gives pluginId 12 and an empty
			// business_id.
			String pluginIdText = resultJson.getString("pluginid_android");
			final long pluginId = Long.valueOf(pluginIdText);
			String from = resultJson.getString("from");
			String businessId = "";
			// business_id is optional: when it is missing, an error is logged and the empty string
			// is kept.
			try {
				businessId = resultJson.getString("business_id");
			} catch (JSONException e) {
				Logger.error("uimodule", "parse business id error");
			}

			final Bundle bundle = new Bundle();
			bundle.putString("from", from);
			bundle.putString("business_id", businessId);
			Logger.info("uimodule", "launchLivePlugin pluginid=" + pluginIdText + ",businessId=" + String.valueOf(businessId) + ",from=" + String.valueOf(from));
			// With a null or non-Activity context nothing is posted, and resultData keeps its
			// default code.
			if (context != null && context instanceof Activity) {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// runOnUiThread runs this at once when already on the UI thread and
						// otherwise queues it, so the callback below may fire before the event is
						// posted.
						EventCenter.getDefault().post(new LivePluginLaunchEvent(pluginId, bundle, true));
					}
				});
			}
		} catch (Throwable e) {
			Logger.error("ui", "parse json error" + e);
			resultData.code = -1;
			resultData.msg = "error";
		}
		if (callback != null) {
			callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
		}
		return JsonUtil.toJson(resultData);
	}

}
