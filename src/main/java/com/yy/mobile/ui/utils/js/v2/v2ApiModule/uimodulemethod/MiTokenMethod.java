/*
 * Supplies the union access token to page script asynchronously. getUnionToken is mapped to its
 * token string, fetched on the io scheduler and delivered on the Android main thread, where a
 * non-empty token is sent to the callback. The synchronous return value is always the JSON of an
 * empty string, because it is produced before the token arrives.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.annotation.SuppressLint;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.accesstoken.AccessToken;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MiTokenMethod {

	@JsMethod(module = "ui", name = "mitoken")
	@SuppressLint("CheckResult")
	public String getMiToken(@Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
		// token is never reassigned: it is both the value returned at once and the value sent to
		// the callback on failure.
		final String token = "";
		// The Disposable returned by subscribe is ignored, which is why the CheckResult lint
		// warning is suppressed.
		LoginUtil.getUnionToken().map(new Function<AccessToken, String>() {
			@Override
			public String apply(AccessToken accessToken) throws Exception {
				return accessToken.getToken();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

			@Override
			public void accept(String s) throws Exception {
				Logger.info("MiToken", "s is empty = " + StringUtils2.isEmpty(s));
				// An empty token produces no callback at all, so the page gets neither a value nor
				// an error in that case.
				if (!StringUtils2.isEmpty(s) && callback != null) {
					callback.invokeCallback("'" + JsonUtil.toJson(s) + "'");
				}
			}
		}, new Consumer<Throwable>() {

			@Override
			public void accept(Throwable throwable) throws Exception {
				Logger.info("MiToken", "get token error = " + throwable);
				if (callback != null) {
					// On error the page receives the quoted JSON of an empty string.
					callback.invokeCallback("'" + JsonUtil.toJson(token) + "'");
				}
			}
		});
		return JsonUtil.toJson(token);
	}

}
