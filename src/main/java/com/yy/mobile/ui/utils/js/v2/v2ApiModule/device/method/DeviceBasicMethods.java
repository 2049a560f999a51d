/*
 * Answers simple device bridge calls: app version and build, system name and version, network
 * status, environment, hdid and several fixed values. Each method computes one string and passes
 * it to the callback JSON-encoded inside single quotes. It returns the same JSON encoding.
 * isMobileOnePiece is the one method that gives its callback the value without those quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.os.Build;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.NetworkCarrier;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.AppVersion;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.statistic.StatisticCore;

public class DeviceBasicMethods {

	/**
	 * 获取APP版本号
	 */
	@JsMethod(module = DeviceModule.NAME, name = "appVersion")
	public String getAppVersion(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		String ret = AppVersion.getInstance(AppEnvironment.getInstance().getContext()).getVersion();
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 获取APP构建版本号
	 */
	@JsMethod(module = DeviceModule.NAME, name = "appBuild")
	public String getAppBuild(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// The numeric version code is appended to an empty string, so it travels as a string
		// rather than a number.
		String ret = AppVersion.getInstance(AppEnvironment.getInstance().getContext()).getVersionCode() + "";
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 获取系统名称
	 */
	@JsMethod(module = DeviceModule.NAME, name = "systemName")
	public String getSystemName(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// A fixed value; the platform is not detected at run time.
		String ret = "Android";
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 获取系统版本号
	 */
	@JsMethod(module = DeviceModule.NAME, name = "systemVersion")
	public String getSystemVersion(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// Build.VERSION.RELEASE is the user-visible Android release string.
		String ret = Build.VERSION.RELEASE;
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 是否是YY客户端
	 */
	@JsMethod(module = DeviceModule.NAME, name = "isMobileYY")
	public String isMobileYY(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// Always the string "true", not a JSON boolean.
		String ret = "true";
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 获取网络状态
	 */
	@JsMethod(module = DeviceModule.NAME, name = "networkStatus")
	public String getNetworkStatus(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// Uses the NetworkCarrier mapping, so the value is "0", "1" or "2".
		String ret = NetworkCarrier.getNetworkStatus() + "";
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 环境
	 */
	@JsMethod(module = DeviceModule.NAME, name = "environment")
	public String getEnvironment(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		String tenvironment = "Online";
		// The Dev and Test URI settings both report "Preview"; every other setting reports
		// "Online".
		if (EnvUriSetting.getUriSetting() == EnvUriSetting.Dev || EnvUriSetting.getUriSetting() == EnvUriSetting.Test) {
			tenvironment = "Preview";
		}
		Logger.info("DeviceModule", "environment1:" + tenvironment);
		String ret = tenvironment;
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}

	/**
	 * 是否是移动一体机
	 */
	@JsMethod(module = DeviceModule.NAME, name = "isMobileOnePiece")
	public String isMobileOnePiece(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		String ret = "false";
		// the result is passed without surrounding quotes here
		if (callback != null) {
			callback.onResult(JsonUtil.toJson(ret));
		}
		return JsonUtil.toJson(ret);
	}
	/**
	 * 获取hdid
	 */
	@JsMethod(module = DeviceModule.NAME, name = "hdid")
	public String getHdid(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// Comes from the StatisticCore obtained through CoreManager3, the same source as the hdid
		// field of deviceInfo.
		String ret = CoreManager3.getCore(StatisticCore.class).getHdid();
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}
	/**
	 * 获取app id
	 */
	@JsMethod(module = DeviceModule.NAME, name = "getAppId")
	public String getAppId(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		// A fixed string, independent of the device or build.
		String ret = "xiaomi";
		calll(callback, ret);
		return JsonUtil.toJson(ret);
	}
	private void calll(IApiModule.JsCallback callback, String ret) {
		if (callback != null) {
			// Shared by every method here except isMobileOnePiece; a null callback is skipped, so
			// only the return value is produced.
			callback.onResult("'" + JsonUtil.toJson(ret) + "'");
		}
	}

}
