/*
 * Supplies one handler, named "toast", that shows a toast built from the path segments of the
 * request URI. run captures the activity and the segments on the calling thread, then posts the
 * display work to the main thread through YYTaskExecutor.
 */
package com.yy.mobile.ui.utils.rest;

import static android.widget.Toast.LENGTH_LONG;
import static android.widget.Toast.LENGTH_SHORT;

import android.app.Activity;

import com.yy.mobile.ui.utils.rest.base.AbstractApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandlerProvider;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class ToastApiList implements ApiHandlerProvider {

	private static final String toastName = "toast";

	@Override
	public List<ApiHandler> getHandlers() {
		List<ApiHandler> rets = new ArrayList<ApiHandler>();
		rets.add(createToastHandler());
		return rets;
	}

	private ApiHandler createToastHandler() {
		return new AbstractApiHandler() {
			@Override
			public String getName() {
				return toastName;
			}

			@Override
			public String getPattern() {
				return "*/*/*";
			}

			@Override
			public void run() {
				final Activity activity = getRequest().activity;
				final List<String> pathSegments = getRequest().uri.getPathSegments();
				YYTaskExecutor.postToMainThread(new Runnable() {

					@Override
					public void run() {
						// Paths with fewer than three segments are ignored without any log. For
						// "Saved/4/x" the code 4 selects LENGTH_LONG and shows "Saved", while
						// "Saved/1/x" shows it with LENGTH_SHORT.
						if (pathSegments.size() >= 3) {
							try {
								// shows the first segment; a code of 4 or more uses the long duration
								int code = Integer.valueOf(pathSegments.get(1));
								
								if (code >= 4) {
									Toast toast = Toast.makeText(activity, pathSegments.get(0), LENGTH_LONG);
									toast.show();
								} else {
									Toast toast = Toast.makeText(activity, pathSegments.get(0), LENGTH_SHORT);
									toast.show();
								}
							} catch (Throwable e) {
								Logger.warn(toastName, "error=" + e);
							}
						}
					}
				});
			}
		};
	}
}
