/*
 * Registers the JS call ui.commitCommissionRecording. The body only builds and returns a new
 * ResultData. The request content, context and callback are not read, and the callback is never
 * invoked.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class CommitCommissionRecording {

	private static final String commitCommissionRecordingTag = "CommitCommissionRecording";

	@JsMethod(module = "ui",name = "commitCommissionRecording")
	public ResultData commitCommissionRecording(@Param(type = ParamType.JSON_PARAM) String requestContent , @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder , @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
		ResultData data = new ResultData();
		// Because nothing sets a code, the caller always sees a new ResultData's default.
		return data;
	}
}
