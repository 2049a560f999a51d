/*
 * Shows the logged-in user's avatar as a single clickable image view. onCreateView records the
 * current uid and draws the cached portrait, or a default one. onResume asks the replay module to
 * query that uid. Later detail-user-info events redraw the avatar when they concern the same uid;
 * they arrive through the binder attached in onViewCreated and detached in onDestroyView. The uid
 * field links these steps, so it must be set before resume or before any event arrives.
 */
package com.yy.mobile.ui.ylink.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.events.DetailUserInfoEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.home.FaceLoader;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreError;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.user.UserInfo;

/**
 * @brief 用户头像
 */
public class YLUserInfoFragment extends BaseFragment implements View.OnClickListener {

	private static final String TAG = "YLUserInfoFragment";
	private RecycleImageView avatar;
	/**
	 * Captured at view creation; the avatar is redrawn only for events about this id.
	 */
	long uid;

	public static YLUserInfoFragment newInstance() {
		YLUserInfoFragment fragment = new YLUserInfoFragment();
		return fragment;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The image view is the whole layout, so the inflater and container go unused.
		avatar = new RecycleImageView(getContext());
		avatar.setId(R.id.id_avatar);
		avatar.setOnClickListener(this);
		uid = LoginUtil.getUid();
		UserInfo userInfo = CoreManager2.getUserCore().getCurrentUserInfo();
		// Being logged out or having no cached info both fall back to the default portrait
		// drawable.
		if (isLogined() && userInfo != null) {
			FaceLoader.loadFace(userInfo.iconUrl_100_100, userInfo.iconIndex, FaceHelperFactory.FaceType.FriendFace, avatar, ImageOptions.portraitOptions(), R.drawable.default_portrait);
		} else {
			ImageLoader.loadDrawable(R.drawable.default_portrait, avatar, ImageOptions.resourceOptions());
		}
		return avatar;
    }

	@Override
	public void onResume() {
		super.onResume();
		if (isLogined()&&CoreManager3.getCore(LiveReplayModule.class)!=null) {
			CoreManager3.getCore(LiveReplayModule.class).queryByUid(uid);
		}
	}

	private void getUserInfo() {
		UserInfo cacheUserInfo = CoreManager2.getUserCore().getCurrentUserInfo();
		// A cached profile is applied directly and flagged as from cache, so no network request is
		// made.
		if (cacheUserInfo != null) {
			onRequestDetailUserInfo(cacheUserInfo.userId, cacheUserInfo, true, null);
			Logger.info(TAG, "onRequestDetailUserInfo", new Object[0]);
		} else {
			CoreManager2.getUserCore().requestDetailUserInfo(uid, false);
			Logger.info(TAG, "requestDetailUserInfo", new Object[0]);
		}
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
	}

	@BusEvent
	public void onRequestDetailUserInfo(DetailUserInfoEvent event) {
		onRequestDetailUserInfo(event.getUserId(), event.getUserInfo(), event.isFromCache(), event.getError());
	}



	public void onRequestDetailUserInfo(long userID, UserInfo info, boolean fromCache, CoreError coreError) {
		// Events for another uid, or arriving while logged out, leave the avatar unchanged; for
		// example, an event with userID 42 while uid is 7 is ignored.
		if (isLogined() && userID == uid) {
			if (info != null) {
				FaceLoader.loadFace(info.iconUrl_100_100, info.iconIndex, FaceHelperFactory.FaceType.FriendFace, avatar, ImageOptions.portraitOptions(), R.drawable.default_portrait);
			} else {
				ImageLoader.loadDrawable(R.drawable.default_portrait, avatar, ImageOptions.resourceOptions());
			}
		}
	}

	private EventBinder mYLUserInfoFragmentSniperEventBinder;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The binder is reused when the view is recreated, and its own guard prevents a duplicate
		// subscription while it is still bound.
		if (mYLUserInfoFragmentSniperEventBinder == null) {
			mYLUserInfoFragmentSniperEventBinder = new YLUserInfoFragment$$EventBinder();
		}
		mYLUserInfoFragmentSniperEventBinder.bindEvent(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding here stops events from reaching an avatar view that has been torn down.
		if (mYLUserInfoFragmentSniperEventBinder != null) {
			mYLUserInfoFragmentSniperEventBinder.unBindEvent();
		}
	}
}
