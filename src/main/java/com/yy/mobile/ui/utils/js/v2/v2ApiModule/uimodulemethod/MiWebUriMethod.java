/*
 * Opens a URL from page script in an external ACTION_VIEW activity after fetching the union token
 * asynchronously. When the token is non-empty and the user is in a channel, the channel ids, the
 * token and the uid are appended as query parameters; otherwise the URL is opened as given. The
 * method returns the JSON of an empty string at once, before any activity starts, and never uses
 * the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.accesstoken.AccessToken;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.CoreManager3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MiWebUriMethod {

	@JsMethod(module = "ui", name = "MiWebUri")
	@SuppressLint("CheckResult")
	public String miWebUri(@Param(type = ParamType.JSON_PARAM) final String url,
						   @Param(type = ParamType.CONTEXT) final Context context,
						   @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
		String result = "";
		// Without a context no token is requested and nothing is opened.
		if (context != null) {
			LoginUtil.getUnionToken().map(new Function<AccessToken, String>() {
				@Override
				public String apply(AccessToken accessToken) throws Exception {
					return accessToken.getToken();
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

				@Override
				public void accept(String s) throws Exception {
					Logger.info("MiToken", "s is empty = " + StringUtils2.isEmpty(s));
					StringBuilder stringBuffer = new StringBuilder();
					stringBuffer.append(url);
					// Both conditions are read at delivery time: an empty token, or having left
					// the channel by then, leaves the URL unchanged.
					if (!StringUtils2.isEmpty(s) && CoreManager3.getChannelLinkCore().getChannelState() == ChannelState.In_Channel) {
						stringBuffer.append("&sid=").append(CoreManager3.getChannelLinkCore().getCurrentChannelInfo().topSid);
						stringBuffer.append("&ssid=").append(CoreManager3.getChannelLinkCore().getCurrentChannelInfo().subSid);
						stringBuffer.append("&token=").append(s);
						stringBuffer.append("&uuid=").append(LoginUtil.getUid());
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
					// Runs on the main thread because of observeOn; a token failure skips this
					// block, so nothing opens and only a log line is written.
					context.startActivity(intent);
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					Logger.info("MiToken", "getUnionToken failed: " + throwable);
				}
			});
		}
		return JsonUtil.toJson(result);
	}

}
