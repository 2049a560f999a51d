/*
 * Answers device bridge calls for identifiers and for a combined device snapshot. The single-value
 * methods read the MAC, device name, IMEI or IMSI. Like the other method classes, they pass the
 * JSON-encoded value in single quotes to the callback and return it. deviceInfo gathers user,
 * channel, system, app, network, carrier, identifier and channel-source fields into one
 * JSONObject. On any exception it logs the error and answers with the JSON of JsonNull instead.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.os.Build;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.google.gson.JsonNull;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.NetworkCarrier;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ChannelSourceUtils;
import com.yy.mobile.util.NetworkUtils2;
import com.yy.mobile.util.ClientInfoUtils;
import com.yy.mobile.util.AppVersion;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.statistic.StatisticCore;
import com.yymobile.core.user.UserInfo;

import org.json.JSONObject;

public class DeviceInfoMethods {
	private static final String LOG_TAG = "DeviceInfo";

	@JsMethod(module = DeviceModule.NAME, name = "deviceMac")
	public String getDeviceMac(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		String ret = NetworkUtils2.getMacAddress(AppEnvironment.getInstance().getContext());
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	@JsMethod(module = DeviceModule.NAME, name = "deviceName")
	public String getDeviceName(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		if (!Logger.isLogEnabled()) {
			Logger.debug(LOG_TAG, "shobal name=" + android.os.Build.DEVICE);
		}
		// Build.DEVICE is the device name that the platform reports.
		String ret = Build.DEVICE;
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	@JsMethod(module = DeviceModule.NAME, name = "imei")
	public String getImei(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		if (callback != null) {
			// The callback gets the IMEI quoted with JSONObject.quote, while the return value uses
			// JsonUtil.toJson; the IMEI is read separately for each.
			callback.onResult("'" + JSONObject.quote(ClientInfoUtils.getImei(AppEnvironment.getInstance().getContext())) + "'");
		}
		return JsonUtil.toJson(ClientInfoUtils.getImei(AppEnvironment.getInstance().getContext()));
	}

	@JsMethod(module = DeviceModule.NAME, name = "imsi")
	public String getImsi(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		String ret = ClientInfoUtils.getImsi(AppEnvironment.getInstance().getContext());
		calll(callback, ret);
		// The IMSI is read twice, once for the callback and once for the return value.
		return JsonUtil.toJson(ClientInfoUtils.getImsi(AppEnvironment.getInstance().getContext()));
	}

	/**
	 * 设备相关信息字符串(json字符串格式)
	 */
	@JsMethod(module = DeviceModule.NAME, name = "deviceInfo")
	public String getDeviceInfo(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		try {
			JSONObject json = new JSONObject();
			long uid = LoginUtil.getUid();
			UserInfo userinfo = CoreManager2.getUserCore().getUserInfo(uid);
			long yyId = 0;
			// yyId stays 0 when no UserInfo is known for the logged-in uid.
			if(userinfo != null) {
				yyId = userinfo.yyId;
			}
			String topSid = "";
			String subSid = "";
			// Both sids stay empty strings unless the client is In_Channel and current channel
			// info is present.
			if (CoreManager2.getChannelCore().getChannelState() == ChannelState.In_Channel) {
				ChannelInfo channelInfo = CoreManager2.getChannelCore().getCurrentChannelInfo();
				if (channelInfo != null) {
					topSid = String.valueOf(channelInfo.topSid);
					subSid = String.valueOf(channelInfo.subSid);
				}
			}
			json.put("uid", uid);
			json.put("imid", yyId);
			json.put("system", "Android");
			json.put("systemVersion", Build.VERSION.RELEASE);
			json.put("appVersion", AppVersion.getInstance(AppEnvironment.getInstance()
					.getContext()).getVersionName());
			// Uses the same NetworkCarrier mappings as the networkStatus, carrier and carrierName
			// calls, so the values match across bridge methods.
			json.put("networkStatus", NetworkCarrier.getNetworkStatus());
			json.put("carrier", NetworkCarrier.getCarrierCode());
			json.put("carrierName", NetworkCarrier.getCarrierName());
			json.put("appVersion", AppVersion.getInstance(AppEnvironment.getInstance()
					.getContext()).getVersionName());
			json.put("imei", ClientInfoUtils.getImei(AppEnvironment.getInstance().getContext()));
			json.put("imsi", ClientInfoUtils.getImsi(AppEnvironment.getInstance().getContext()));
			json.put("deviceMac", NetworkUtils2.getMacAddress(AppEnvironment.getInstance().getContext()));
			json.put("hdid", CoreManager3.getCore(StatisticCore.class).getHdid());
			json.put("channelSource", ChannelSourceUtils.getChannelSource(AppEnvironment.getInstance().getContext()));
			json.put("channelTopSid",topSid);
			json.put("channelSubSid",subSid);
			Logger.info(LOG_TAG, "web get app info:" + json);
			String ret = json.toString();
			if (callback != null) {
				// Unlike calll, the object text is not JSON-encoded again, so the callback
				// receives the raw object wrapped in single quotes.
				callback.onResult("'" + ret + "'");
			}
			return json.toString();
		} catch (Exception e) {
			Logger.error(LOG_TAG, e);
			String ret = JsonUtil.toJson(new JsonNull());
			if (callback != null) {
				callback.onResult("'" + ret + "'");
			}
			return JsonUtil.toJson(new JsonNull());
		}

	}

	private void calll(IApiModule.JsCallback callback, String ret) {
		if (callback != null) {
			// A null callback is skipped; the value is JSON-encoded and then wrapped in single
			// quotes.
			callback.onResult("'" + JsonUtil.toJson(ret) + "'");
		}
	}
}
