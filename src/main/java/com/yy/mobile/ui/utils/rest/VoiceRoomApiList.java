/*
 * Registers one handler, named "VoiceRoom" and matched on "Home", that goes to the voice homepage
 * through AppNavigation. The navigation call is posted to the UI thread of the request's activity,
 * so run may be called from any thread, but the activity must not be null.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;

import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.rest.base.AbstractApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandlerProvider;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomApiList implements ApiHandlerProvider {

	private static final String voiceRoomName = "VoiceRoom";

	@Override
	public List<ApiHandler> getHandlers() {
		List<ApiHandler> rets = new ArrayList<ApiHandler>();

		rets.add(createVoiceRoomHandler());

		return rets;
	}

	public ApiHandler createVoiceRoomHandler() {
		return new AbstractApiHandler() {
			@Override
			public String getName() {
				return voiceRoomName;
			}

			@Override
			public String getPattern() {
				return "Home";
			}

			@Override
			public void run() {
				final Activity activity = getRequest().activity;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AppNavigation.toVoiceHomepage(activity);
					}
				});
			}
		};
	}

}
