/*
 * Registers the JS call ui.commitDailyCommission, which returns new ResultData(0) straight away.
 * The context, parameter JSON and callback are left untouched, and no callback is made.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class CommitDailyCommission {

	private static final String commitDailyCommissionTag = "CommitDailyCommission";

	@JsMethod(module = "ui",name = "commitDailyCommission")
	public ResultData commitDailyCommission(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder, @Param(type = ParamType.JSON_PARAM) String paramJson, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        return new ResultData(0);
	}

}
