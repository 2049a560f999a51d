/*
 * Maps each bridge navigation request onto a host routing helper, mostly as one-to-one calls into
 * AppNavigation. The main-screen methods are the exception: they build their own intents, target
 * the main activity class read from the model store's state, and clear the stack above it. The
 * pure video player goes through an ARouter path. The bind-phone route also records a back-home
 * flag on the replay module.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.model.store.ModelStore;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.mobilelive.LiveReplayModule;

import java.util.HashMap;

@SuppressLint("AwfulNavigation")
public class NavigationUtilApiImpl extends NavigationUtilApi {
    private static final String NAVIGATION_TAG = "NavigationUtilApiImpl";

    /**
     * Both toMainTab overloads launch through this method, so they share whatever start behaviour
     * AppNavigation.slideStart applies.
     */
    @Override
    public void slideStartActivity(Context context, Intent intent) {
        AppNavigation.slideStart(context, intent);
    }

    @Override
    public void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        AppNavigation.slideStartForResult(context, intent, requestCode);
    }

    @Override
    public void navToBrower(Context context, String url) {
        AppNavigation.openViewUrl(context, url);
    }

    /**
     * The String and Uri forms route through separate AppNavigation entry points, openByPath and
     * openByUri.
     */
    @Override
    public void navTo(Activity activity, String url) {
        AppNavigation.openByPath(activity, url);
    }

    @Override
    public void navTo(Activity activity, Uri uri) {
        AppNavigation.openByUri(activity, uri);
    }

    @Override
    public void navToWithArgs(Activity activity, String navigation, Object params) {
        AppNavigation.openWithParam(activity, navigation, params);
    }

    @Override
    public void navToUriWithArgs(Activity activity, Uri uri, Object params) {
        AppNavigation.openUriWithParam(activity, uri, params);
    }

    /**
     * The toJSSupportedWebView overloads differ only in which AppNavigation web-page opener
     * receives their options; each forwards its arguments in the order received.
     */
    @Override
    public void toJSSupportedWebView(Activity activity, String url) {
        AppNavigation.openWebPage(activity, url);
    }

    @Override
    public void toJSSupportedWebView(Activity activity, String urlName, String url) {
        AppNavigation.openNamedWebPage(activity, urlName, url);
    }

    @Override
    public void toJSSupportedWebView(Activity activity, String url, boolean isBar, boolean support) {
        AppNavigation.openWebPageWithOptions(activity, url, isBar, support);
    }

    @Override
    public void toJSSupportedWebView(Activity activity, String url, String title, boolean isNeedTitle, boolean isNeedBackDialog) {
        AppNavigation.openJsWebViewWithTitleOptions(activity, url, title, isNeedTitle, isNeedBackDialog);
    }

    @Override
    public void toJSSupportedWebView(Activity activity, String url, String title, boolean needTitle, boolean needBackDialog, boolean clearZeroHead) {
        AppNavigation.openJsWebView(activity, url, title, needTitle, needBackDialog, clearZeroHead);
    }

    @Override
    public void toJSSupportedWebView(Activity activity, String url, int disableMoreInfoFlag, boolean clearZeroHead, boolean useNewHead) {
        AppNavigation.openJsWebViewWithFeature(activity, url, disableMoreInfoFlag, clearZeroHead, useNewHead);
    }

    @Override
    public void toJSSupportedWebView(Activity activity, String url, int disableMoreInfoFlag, boolean clearZeroHead, boolean useNewHead, String name) {
        AppNavigation.openJsWebViewWithBackStyle(activity, url, disableMoreInfoFlag, clearZeroHead, useNewHead, name);
    }

    @Override
    public void toBindPhoneNumberActivity(Activity activity, boolean shouldBackHome) {
        // Navigation starts first. The back-home flag is then stored on the replay module only if
        // that module is registered; otherwise shouldBackHome has no effect.
        AppNavigation.toBindPhone(activity);
        if (CoreManager3.getCore(LiveReplayModule.class) != null) {
            CoreManager3.getCore(LiveReplayModule.class).setShouldBackHome(shouldBackHome);
        }
    }

    @Override
    public void toLoginFrom(Context context, String from) {
        AppNavigation.showLoginDialogForTag(context, from);
    }

    @Override
    public void toSignDetail(Activity activity) {
        AppNavigation.toSignDetails(activity);
    }

    @Override
    public void toAnchorInfo(Context context, long uid) {
        AppNavigation.toUserViewRoute(context, uid);
    }

    /**
     * The from value is accepted, but the call is identical to the two-argument overload.
     */
    @Override
    public void toAnchorInfo(Context context, long uid, int from) {
        AppNavigation.toUserViewRoute(context, uid);
    }

    @Override
    public void toLianMaiFailed(Activity activity) {
        AppNavigation.openLianMaiFailed(activity);
    }

    @Override
    public void toLogin(Context context, boolean dark, boolean loginDialogIsCancelable) {
        // Flags are forwarded as given; LoginApiImpl.goToLogin calls the same helper with dark
        // true and cancelable false.
        AppNavigation.showLoginDialogWithFlags(context, dark, loginDialogIsCancelable);
    }

    @Override
    public void toPlayPreviewVideo(Activity activity, String videoPath) {
        AppNavigation.toPlayPreviewVideo(activity, videoPath);
    }

    /**
     * Builds the route directly instead of going through AppNavigation: the video URL travels as
     * the moment_video_url string extra to /Moment/VideoPlay.
     */
    @Deprecated
    @Override
    public void toPurePlayVideo(Activity activity, String videoUrl) {
        ARouter.getInstance()
                .build("/Moment/VideoPlay")
                .withString("moment_video_url", videoUrl)
                .navigation(activity);
    }

    @Override
    public void toShortVideoDisplayActivity(Context activity, long fromUserId, String videoPath,
                                            float videoRatio, String videoSource, HashMap<String, Object> extra) {
        // The parameter is named activity but any Context is accepted, and it is passed on
        // together with the extra map.
        AppNavigation.openShortVideoDisplayWithSnapshot(activity, fromUserId, videoPath, videoRatio, videoSource, extra);
    }

    @Override
    public void toProfile(Context context, long userId, int focusTab) {
        AppNavigation.toUserViewRouteWithTab(context, userId, focusTab);
    }

    @Override
    public void toMain(Context context) {
        // The target class comes from the current model store state, so the main activity class
        // must be set there before this is called.
        Intent intent = new Intent(context, ModelStore.INSTANCE.getState().getMainActivityClass());
        // CLEAR_TOP together with SINGLE_TOP finishes activities above an existing main activity
        // and delivers the intent to that instance through onNewIntent instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity; passing zero for both resources
        // disables the enter and exit animations.
        if (context instanceof Activity){
            Activity activity = (Activity) context;
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void toMainTab(Context context, String tabId) {
        Intent intent = new Intent(context, ModelStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The tab is passed under the MAIN_TAB_ID extra, while the int overload uses
        // MAIN_TAB_INDEX, so the two forms write different keys.
        intent.putExtra("MAIN_TAB_ID", tabId);
        slideStartActivity(context, intent);
    }

    @Override
    public void toMainTab(Context context, int index) {
        Intent intent = new Intent(context, ModelStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MAIN_TAB_INDEX", index);
        slideStartActivity(context, intent);
    }

    @Override
    public void toFeedBack(Context context, String title) {
        AppNavigation.openFeedbackWeb(context, "");
    }

    @Override
    public void toCameraPerviewActivity(Context context) {
        AppNavigation.toCameraPreview(context);
    }

    @Override
    public void toCameraPerviewActivity(Context context, String topic, String topicId) {
        AppNavigation.toCameraPreviewActivity(context, topic, topicId);
    }

    @Override
    public void toMeVideo(Context context, String from) {
        AppNavigation.toMeVideo(context, from);
    }

    @Override
    public void toMyMessage(Context context) {
        AppNavigation.toMyMessage(context);
    }
}
