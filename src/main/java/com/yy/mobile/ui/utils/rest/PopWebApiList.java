/*
 * Provides one bridge handler, matched on "ShowPopWeb", that shows a web popup from the query
 * string of a request URI. run reads width, height, gravity, three boolean flags and a
 * percent-encoded url, and passes the url through decodeUrl. It stops before touching the UI if
 * the size or gravity is not numeric. The popup is built and shown on the activity's UI thread,
 * and an empty decoded url means nothing is shown.
 */
package com.yy.mobile.ui.utils.rest;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.ui.utils.rest.base.AbstractApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandlerProvider;
import com.yy.mobile.ui.utils.rest.base.ApiRequest;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;
import com.yymobile.core.paosao.WHWebPopupComponent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PopWebApiList implements ApiHandlerProvider {
	private static final String popWebName = "PopWeb";
	private static final String popWebApiListTag = "PopwebApiList";

	@Override
	public List<ApiHandler> getHandlers() {
		List<ApiHandler> apiHandlers = new ArrayList<ApiHandler>();
		apiHandlers.add(createPopWebHandler());
		return apiHandlers;
	}

	private ApiHandler createPopWebHandler() {
		ApiHandler popWebApiHandler = new AbstractApiHandler() {
			@Override
			public String getName() {
				return popWebName;
			}

			@Override
			public String getPattern() {
				return "ShowPopWeb";
			}

			@Override
			public void run() {
				final ApiRequest request = getRequest();
				Uri uri = request.uri;

				// A missing parameter comes back as null. A null width, height or gravity makes
				// Integer.valueOf below throw, which ends the request.
				final String width = uri.getQueryParameter("width");
				final String height = uri.getQueryParameter("height");
				final String gravity = uri.getQueryParameter("gravity");
				String webBkgTransStr = uri.getQueryParameter("webBkgTrans");
				String outWebBkgGrayStr = uri.getQueryParameter("outWebBkgGray");
				String cancelableStr = uri.getQueryParameter("cancelable");
				final String url = decodeUrl(uri.getQueryParameter("url"));
				Logger.info(
						"popwebtrace",
						" w:" + width + " h=" + height + " gravity=" + gravity + " webBkgTrans=" + webBkgTransStr + " outWebBkgGray="
								+ outWebBkgGrayStr + " cancelable=" + cancelableStr + " url=" + url);
				final int iWidth;
				final int iHeight;
				final int iGravity;
				try {
					iWidth = Integer.valueOf(width);
					iHeight = Integer.valueOf(height);
					iGravity = Integer.valueOf(gravity);
				} catch (NumberFormatException e) {
					Logger.error(popWebApiListTag, "invalid popweb params w:" + width + " h=" + height + " gravity=" + gravity, e);
					return;
				}
				// Boolean.valueOf gives true only for "true" in any letter case, so a missing
				// value or any other value, such as "1", gives false.
				final boolean webBkgTrans = Boolean.valueOf(webBkgTransStr);
				final boolean outWebBkgGray = Boolean.valueOf(outWebBkgGrayStr);
				final boolean cancelable = Boolean.valueOf(cancelableStr);

				// Only the values captured as finals reach the UI-thread runnable. The activity
				// must be a FragmentActivity, or the cast made when the popup is shown fails.
				request.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(request.activity != null) {
							if(StringUtils2.isEmpty(url))
								return;
							
							WHWebPopupComponent popwebComponent = new WHWebPopupComponent();
							popwebComponent.setUrl(url).setWidth(iWidth).setHeight(iHeight).setGravity(iGravity)
									.setBackgroundGray(outWebBkgGray).setBackgroundTransparent(webBkgTrans).setCanceledOnTouchOutside(cancelable)
									.setWebViewEventListener(null).show(((FragmentActivity) (request.activity)).getSupportFragmentManager(), "CruiseWebPopupComponnent");
						}
					}
				});
			}
		};
		return popWebApiHandler;
	}
	
	/**
	 * Returns "" for null or empty input and on any decoding error, so callers never get null
	 * back.
	 */
	public static String decodeUrl(String str) {
		if(str == null || str.equals("")) {
			Logger.warn(popWebApiListTag, "urlDecoded error:" + str);
			return "";
		}
		try {
			String ret = URLDecoder.decode(new String(str.getBytes(), "UTF-8"),"UTF-8" );
		    return ret;
		} catch(Exception e){
			Logger.error(popWebApiListTag, "urlDecoded error:" + str, e);
		}
		return "";
	}
}
