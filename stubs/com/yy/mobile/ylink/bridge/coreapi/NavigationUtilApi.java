// Stand-in for the host's ylink bridge: the navigation API the plug-in implements for the host.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public abstract class NavigationUtilApi extends BaseApi {
    public abstract void slideStartActivity(Context context, Intent intent);

    public abstract void slideStartActivityForResult(Context context, Intent intent, int requestCode);

    public abstract void navToBrower(Context context, String url);

    public abstract void navTo(Activity activity, String url);

    public abstract void navTo(Activity activity, Uri uri);

    public abstract void navToWithArgs(Activity activity, String navigation, Object params);

    public abstract void navToUriWithArgs(Activity activity, Uri uri, Object params);

    public abstract void toJSSupportedWebView(Activity activity, String url);

    public abstract void toJSSupportedWebView(Activity activity, String urlName, String url);

    public abstract void toJSSupportedWebView(Activity activity, String url, boolean isBar, boolean support);

    public abstract void toJSSupportedWebView(Activity activity, String url, String title, boolean isNeedTitle, boolean isNeedBackDialog);

    public abstract void toJSSupportedWebView(Activity activity, String url, String title, boolean needTitle, boolean needBackDialog, boolean clearZeroHead);

    public abstract void toJSSupportedWebView(Activity activity, String url, int disableMoreInfoFlag, boolean clearZeroHead, boolean useNewHead);

    public abstract void toJSSupportedWebView(Activity activity, String url, int disableMoreInfoFlag, boolean clearZeroHead, boolean useNewHead, String name);

    public abstract void toBindPhoneNumberActivity(Activity activity, boolean shouldBackHome);

    public abstract void toLoginFrom(Context context, String from);

    public abstract void toSignDetail(Activity activity);

    public abstract void toAnchorInfo(Context context, long uid);

    public abstract void toAnchorInfo(Context context, long uid, int from);

    public abstract void toLianMaiFailed(Activity activity);

    public abstract void toLogin(Context context, boolean dark, boolean loginDialogIsCancelable);

    public abstract void toPlayPreviewVideo(Activity activity, String videoPath);

    public abstract void toPurePlayVideo(Activity activity, String videoUrl);

    public abstract void toShortVideoDisplayActivity(Context activity, long fromUserId, String videoPath, float videoRatio, String videoSource, HashMap<String, Object> extra);

    public abstract void toProfile(Context context, long userId, int focusTab);

    public abstract void toMain(Context context);

    public abstract void toMainTab(Context context, String tabId);

    public abstract void toMainTab(Context context, int index);

    public abstract void toFeedBack(Context context, String title);

    public abstract void toCameraPerviewActivity(Context context);

    public abstract void toCameraPerviewActivity(Context context, String topic, String topicId);

    public abstract void toMeVideo(Context context, String from);

    public abstract void toMyMessage(Context context);
}
