/*
 * Opens web pages requested through two path forms, each with its own handler, both named "Web".
 * Each handler takes a numeric feature segment and a url segment and passes them to openWebPage.
 * The indices differ by one because of the extra "AsynWebView" prefix. openWebPage decodes the url
 * on the UI thread and reads the isRefresh and isReshPart query flags through readFlagParam. It
 * then either opens a web view for a result or opens a plain page.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.rest.base.AbstractApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandlerProvider;
import com.yy.mobile.ui.utils.rest.base.ApiRequest;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.StringUtils2;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 
 * 支持网页
 */
public class WebFeatureApiList implements ApiHandlerProvider {

    private static final String webCtrlApiListName = "WebCtrlApiList";
	private static final String webName = "Web";

	@Override
	public List<ApiHandler> getHandlers() {
		List<ApiHandler> rets = new ArrayList<ApiHandler>();

		rets.add(createFeaturesHandler());
		rets.add(createWebHandler());
		return rets;
	}

	private ApiHandler createWebHandler() {
		return new AbstractApiHandler() {
			@Override
			public String getName() {
				return webName;
			}

			@Override
			public String getPattern() {
				return "AsynWebView/Features/#/Url/*";
			}

			@Override
			public void run() {
				ApiRequest request = getRequest();

				final List<String> pathSegments = request.uri.getPathSegments();
				int feature = Integer.valueOf(pathSegments.get(2));
				String url = String.valueOf(pathSegments.get(4));

				openWebPage(request, feature, url);
			}
		};
	}

	private ApiHandler createFeaturesHandler() {
		return new AbstractApiHandler() {
			@Override
			public String getName() {
				return webName;
			}

			@Override
			public String getPattern() {
				return "Features/#/Url/*";
			}

			@Override
			public void run() {
				ApiRequest request = getRequest();

				final List<String> pathSegments = request.uri.getPathSegments();
				// Without the leading "AsynWebView" segment, the indices drop to 1 for the feature
				// and 3 for the url.
				int feature = Integer.valueOf(pathSegments.get(1));
				String url = String.valueOf(pathSegments.get(3));

				openWebPage(request, feature, url);
			}
		};
	}

	private void openWebPage(ApiRequest request, int feature, final String url) {

		final Activity activity = request.activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			    // An empty url stays "", which yields no flags and is passed on to openWebPage
			    // unchanged.
			    String decodeUrl = "";
			    
			    if (!StringUtils.isEmpty(url)) {
			        decodeUrl = Uri.decode(url);
                }
			    
				int isRefresh = readFlagParam(decodeUrl, "isRefresh");
				int isRefreshPartial = readFlagParam(decodeUrl, "isReshPart");

				Logger.info(webCtrlApiListName, " toJSSupportedWebView...");

				// Partial refresh decides the request code. "?isReshPart=1" gives 7200,
				// "?isRefresh=1" alone gives 7100, and both flags together still give 7200. Both
				// flag values are also passed on unchanged.
				if (isRefresh == 1 || isRefreshPartial == 1) {
					int requestCode = 7100;
					if (isRefreshPartial == 1) {
						requestCode = 7200;
					}
					AppNavigation.openWebViewForResult(activity, decodeUrl, requestCode, isRefresh, isRefreshPartial);
				} else {
					AppNavigation.openWebPage(activity, decodeUrl);
				}
			}
		});
	}

	/**
	 * Returns the value of the first matching query parameter, parsed as an int. It returns 0 when
	 * the flag is absent or when the url cannot be parsed as a java.net.URI, for example because
	 * it contains a raw space.
	 */
	private int readFlagParam(String url, String flagName) {
		try {
			List<NameValuePair> params = URLEncodedUtils.parse(new URI(url), "UTF-8");
			for (NameValuePair param : params) {
				if (flagName.equals(param.getName())) {
					return StringUtils2.safeParseInt(param.getValue());
				}
			}
		} catch (Exception e) {
			Logger.info(webCtrlApiListName, e.getMessage());
		}
		return 0;
	}
}
