/*
 * Provides static entry points that open screens. Most of them build an Intent, a router path or a
 * module action and hand it to one of a few launchers. Plain activity starts go through
 * slideStart, slideStartForResult or fadeStart, and all three delegate to NavigationUtils. Route
 * paths and URIs go to RestRouter or to ARouter. Named actions such as IM_TO_MY_CHAT_ACTIVITY or
 * SHENQU_ACTION_PLAY go to Small.startAction, usually with a KEY extra that selects the screen.
 * The web-page overloads form chains that end in startJsWebView or one of its siblings, which fill
 * the JsSupportWebAcitivity extras; the URL builders read the current uid and auth SDK values at
 * call time.
 */
package com.yy.mobile.ui.utils;

import static android.widget.Toast.LENGTH_SHORT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.small.Small;
import com.yy.mobile.baseapi.NavigationUtils;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.httpsparser.UrlUtils;
import com.yy.mobile.model.store.StoreState;
import com.yy.mobile.model.store.ModelStore;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.channel.SignDetailsActivity;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.profile.anchor.AnchorWorksDetailActivity;
import com.yy.mobile.ui.setting.MsgNoticeActivity;
import com.yy.mobile.ui.sharpgirls.SharpGirlDisplayActivity;
import com.yy.mobile.ui.utils.rest.RestRouter;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.moment.MomentCategory;
import com.yymobile.core.moment.request.MomentFrom;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ReportUrls;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.mobilelive.LiveReplayFrom;
import com.yymobile.core.statistic.pushnotify.PushNotifyStats;
import com.yymobile.core.statistic.StatisticCore;

import java.util.HashMap;

/**
 * 该类负责页面间的跳转
 */
public class AppNavigation {
    /**
     * Tag for the info logs below; the warning and error calls pass their own tags instead.
     */
    private static final String LOG_TAG = "NavigationUtils";

    /*
       以下方法参考右侧类NavigationUtils,以右侧参数定义为准保持参数统一：
       NavigationUtils.slideStartActivity(Context context, Intent intent)---------slideStart(Context context, Intent intent)
         NavigationUtils.slideStartActivityForResult(Context context, Intent intent,int requestCode)----slideStartForResult
         NavigationUtils.fadeStartActivity(Context context, Intent intent)--------fadeStart(Context context, Intent intent)
       新添加方法的参数尽量保持右侧一致！请勿随意更改
     */
    public static void slideStart(Context context, Intent intent){
        // Most Intent-based starts in this class end here, including the chooser, browser and most
        // web-view paths, so a change in NavigationUtils.slideStartActivity affects them all.
        NavigationUtils.slideStartActivity(context, intent);
    }

    public static void slideStartForResult(Context context, Intent intent,int requestCode){
        // Used only by openJsWebViewForResult in this class; the requestCode is passed through
        // unchanged.
        NavigationUtils.slideStartActivityForResult(context, intent, requestCode);
    }

    /**
     * 渐现渐隐变化
     */
    public static void fadeStart(Context context, Intent intent) {
        // Only openJsWebViewFullScreen uses this launcher in this class.
        NavigationUtils.fadeStartActivity(context, intent);
    }

    /**
     * 通过应用选择器打开链接
     */
    public static void openUrlChooser(Context context, String url) {
        // ACTION_VIEW with the URL as data lets any installed app that handles that scheme answer
        // the Intent.
        Intent share = new Intent(Intent.ACTION_VIEW);
        // The URL passes through UrlUtils.convertUrl before parsing, the same conversion the
        // web-view builders below apply.
        Uri uri = Uri.parse(UrlUtils.convertUrl(url));
        share.setData(uri);

        // createChooser makes the system show its picker even when the user has set a default
        // handler, instead of opening that handler directly.
        Intent chooser = Intent.createChooser(share, null);
        slideStart(context, chooser);
    }

    public static void openByPath(Activity activity,String path){
        // RestRouter resolves the string path; openByUri, openWithParam and openUriWithParam use
        // the same router, while openUri goes to ARouter instead.
        RestRouter.getInstance().openPath(activity,path);//打开路由
    }
    public static void openByUri(Activity activity, Uri uri){
        RestRouter.getInstance().openUri(activity,uri);//打开路由
    }
    public static void openUriString(Activity activity,String uriStr){
       // Null or empty strings return silently. Otherwise whitespace is trimmed, because Uri.parse
       // would keep a leading space as part of the scheme or path.
       if(TextUtils.isEmpty(uriStr))return;
        openUri(activity,Uri.parse(uriStr.trim()));
    }
    public static void openUri(Activity activity, Uri url){
        // Bypasses RestRouter: the Uri is built straight into an ARouter postcard and navigated
        // with the activity as context.
        ARouter.getInstance().build(url).navigation(activity); //打开路由启动页面
    }

    public static void openWithParam(Activity activity,String path,Object param){
        // The param object is handed to RestRouter unchanged, together with the path.
        RestRouter.getInstance().openPathWithParam(activity,path,param);
    }

    //按uri打开路由
    public static void openUriWithParam(Activity activity, Uri uri, Object param){
        RestRouter.getInstance().openUriWithParam(activity,uri,param);
    }
    public static void toAnchorWorksDetail(Context context, long anchorUid,String category) {
        // The extras anchor_uid and category are the contract with the receiving activity, so
        // their keys must match what it reads.
        Intent intentTo = new Intent(context, AnchorWorksDetailActivity.class);
        intentTo.putExtra("anchor_uid", anchorUid);
        intentTo.putExtra("category", category);
        slideStart(context, intentTo);
    }

    public static void showLoginDialogForTag(Context context, String loginTag) {
        showLoginDialog(context);
    }

    public static void showLoginDialogWithFlags(Context context, boolean showOtherLoginWays, boolean showClose) {
        showLoginDialog(context);
    }


    public static void showLoginDialog(Context context) {
        // Every login entry point in this class ends in this call, including
        // showLoginDialogForTag, showLoginDialogWithFlags and toLogin.
        LoginUtil.showLoginDialog(context);
    }

    /**
     * Single-bit values from bit 0 to bit 6, so they can be OR-ed together and tested with a mask.
     * For example, FLAG_2 | FLAG_8 is 2 + 8 = 10, and (10 & FLAG_8) != 0.
     */
    public static class NavigationFlags {
        public static final int FLAG_1 = 1;
        public static final int FLAG_2 = 1 << 1;
        public static final int FLAG_4 = 1 << 2;
        public static final int FLAG_8 = 1 << 3;
        public static final int FLAG_16 = 1 << 4;
        public static final int FLAG_32 = 1 << 5;
        public static final int FLAG_64 = 1 << 6;
    }

    public static void toAppMarket(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The market scheme opens the store listing for this app's own package name.
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            // The cast requires an Activity. A non-Activity context throws ClassCastException,
            // which the catch below also takes, so the user then sees the same toast.
            ActivityCompat.startActivity((Activity) context, intent, null);
        } catch (Exception e) {
            // Reached when no activity handles the market URI (ActivityNotFoundException) or when
            // any other exception is thrown during the start.
            Toast.makeText(context, "未检测到有安装应用市场", LENGTH_SHORT).show();
            Logger.error("toAppMarket", "no market installed");
        }
    }

    public static void toMain(Activity activity) {
        // Main-screen navigation is delegated to the NavigationUtilApi implementation that
        // CoreApiManager returns.
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMain(activity);
    }

    public static void toMainTab(Activity activity,String name) {
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMainTab(activity,name);
    }
    public static void toMainTabIndex(Activity activity,int index) {
        // Calls the int overload of the same API method as toMainTab, so a tab can be chosen by
        // position rather than by name.
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class).toMainTab(activity,index);
    }

    public static void toMyChatActivity(Activity activity, boolean isShare, long sid, long ssid) {
        // my_chat_method_name selects the entry inside the receiving module. toMyMessage uses the
        // same action with a different method name and sends no sid or ssid.
        Intent intentStartMyChat = new Intent("IM_TO_MY_CHAT_ACTIVITY");
        intentStartMyChat.putExtra("my_chat_is_share", isShare);
        intentStartMyChat.putExtra("my_chat_sid", sid);
        intentStartMyChat.putExtra("my_chat_ssid", ssid);
        intentStartMyChat.putExtra("my_chat_method_name", "toMyChatActivity_with_channel");
        Small.startAction(intentStartMyChat, activity);
    }

    /**
     * 打开浏览器
     */
    public static void openViewUrl(Context activity, String uri) {
        // Unlike openUrlChooser, the URI is not converted and no chooser is forced, so a default
        // handler may open it directly.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        AppNavigation.slideStart(activity, intent);
    }

    public static void openWebView(Activity activity, String pageUrl, boolean isFromBindPhone) {
        // Passes the feature value 17 that the other defaults here also use. Pull refresh,
        // auto-finish and feedback are off, and isFromBindPhone is passed through.
        openJsWebViewFull(activity, pageUrl, 17, false, false, false, isFromBindPhone);
    }

    public static void openWebViewForResult(Activity activity, String pageUrl, int requestCode, int refreshOption, int refreshPart) {
        // refreshOption and refreshPart reach the activity as the RETURN_REFRESH and
        // RETURN_REFRESHPART extras.
        openJsWebViewForResult(activity, pageUrl, 17, false, false, requestCode, refreshOption, refreshPart);
    }

    public static void openWebPage(Activity activity, String pageUrl) {
        // Chain: openJsWebViewWithFeature, then openJsWebViewExtended, then startJsWebView. It
        // ends with no title, USE_PAGE_TITLE true, and feedback and bind-phone false.
        openJsWebViewWithFeature(activity, pageUrl, 17, false, false);
    }

    public static void openJsWebViewWithTitle(Activity activity, String pageUrl, String title) {
        // Both flags are false here; syncTitle becomes true one level down in
        // openJsWebViewWithTitleOptions.
        openJsWebViewWithTitleOptions(activity, pageUrl, title, false, false);
    }

    public static void openWebPageWithOptions(Activity activity, String pageUrl, boolean disablePullRefresh, boolean closeOnFinish) {
        openJsWebViewWithFeature(activity, pageUrl, 17, disablePullRefresh, closeOnFinish);
    }

    public static void openJsWebViewWithTitleOptions(Activity activity, String pageUrl, String title, boolean disablePullRefresh, boolean closeOnFinish) {
        // syncTitle is fixed to true, so USE_PAGE_TITLE is set to true alongside any given title.
        openJsWebView(activity, pageUrl, title, true, disablePullRefresh, closeOnFinish);
    }

    public static void openJsWebView(Activity activity, String pageUrl, String title, boolean syncTitle, boolean disablePullRefresh, boolean closeOnFinish) {
        // Fills the remaining startJsWebView arguments with feature 17, feedback off and
        // bind-phone off.
        startJsWebView(activity, pageUrl, title, syncTitle, 17, disablePullRefresh, closeOnFinish, false, false);
    }

    public static void openJsWebViewWithFeature(Activity activity, String pageUrl, int featureFlags, boolean disablePullRefresh, boolean closeOnFinish) {
        // Only useFeedback=false is added here. Callers that need feedback call
        // openJsWebViewExtended directly, as openFeedbackWeb does.
        openJsWebViewExtended(activity, pageUrl, featureFlags, disablePullRefresh, closeOnFinish, false);
    }

    public static void openJsWebViewFull(Activity activity, String pageUrl, int featureFlags, boolean disablePullRefresh, boolean closeOnFinish, boolean useFeedback, boolean isFromBindPhone) {
        // title is null, so startJsWebView writes no WEB_TITLE and only USE_PAGE_TITLE=true
        // reaches the activity.
        startJsWebView(activity, pageUrl, null, true, featureFlags, disablePullRefresh, closeOnFinish, useFeedback, isFromBindPhone);
    }

    public static void openJsWebViewExtended(Activity activity, String pageUrl, int featureFlags, boolean disablePullRefresh, boolean closeOnFinish, boolean useFeedback) {
        // Same as openJsWebViewFull with isFromBindPhone fixed to false.
        startJsWebView(activity, pageUrl, null, true, featureFlags, disablePullRefresh, closeOnFinish, useFeedback, false);
    }

    public static void openJsWebViewByApplication(Context context, String pageUrl) {
        // Unlike the Activity chains, this turns feedback on and launches through the
        // Context-based builder, so it also works from a non-Activity context.
        startJsWebViewByApplication(context, pageUrl, null, true, 17, false, false, true, false);
    }

    /**
     * Builds the same extras as startJsWebView but accepts any Context. A null context is logged
     * and ignored.
     */
    public static void startJsWebViewByApplication(Context context, String pageUrl, String title, boolean syncTitle, int featureFlags, boolean disablePullRefresh, boolean closeOnFinish, boolean useFeedback, boolean isFromBindPhone) {
        if (context == null) {
            Logger.warn("toJSSupportedWebViewByApplication", "context is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        // The converted URL is stored under WEB_URL, as in startJsWebView.
        intent.putExtra(JsSupportWebAcitivity.WEB_URL, UrlUtils.convertUrl(pageUrl));
        // The title is stored only when StringUtils2 reports it as non-empty; otherwise WEB_TITLE
        // is absent.
        if (!StringUtils2.isEmpty(title)) {
            intent.putExtra(JsSupportWebAcitivity.WEB_TITLE, title);
        }
        intent.putExtra(JsSupportWebAcitivity.WEBVIEW_FEATURE, featureFlags);
        intent.putExtra(JsSupportWebAcitivity.USE_PAGE_TITLE, syncTitle);
        if (disablePullRefresh) {
            // The extra is stored with the key constant as its own value. When the flag is off the
            // extra is absent rather than false, and AUTO_FINISH below works the same way.
            intent.putExtra(JsSupportWebAcitivity.DISABLE_REFRESH, JsSupportWebAcitivity.DISABLE_REFRESH);
        }
        if (useFeedback) {
            intent.putExtra(JsSupportWebAcitivity.USE_PAGE_FEEDBACK, true);
        }
        if (closeOnFinish) {
            intent.putExtra(JsSupportWebAcitivity.AUTO_FINISH, JsSupportWebAcitivity.AUTO_FINISH);
        }
        // IS_FROM_BIND_PHONE is always written, true or false, unlike the conditional extras
        // above.
        intent.putExtra(JsSupportWebAcitivity.IS_FROM_BIND_PHONE, isFromBindPhone);
        // FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is started from a
        // non-Activity context such as the Application. startJsWebView omits it because it always
        // has an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        slideStart(context, intent);
    }

    /**
     * End point of most Activity web-view overloads. It writes the same extras as
     * startJsWebViewByApplication, so a new extra must be added to both to keep them in step.
     */
    public static void startJsWebView(Activity activity, String pageUrl, String title, boolean syncTitle, int featureFlags, boolean disablePullRefresh, boolean closeOnFinish, boolean useFeedback, boolean isFromBindPhone) {
        // A null activity is logged and the call returns without starting anything.
        if (activity == null) {
            Logger.warn("toJSSupportedWebView", "context is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebAcitivity.class);
        intent.putExtra(JsSupportWebAcitivity.WEB_URL, UrlUtils.convertUrl(pageUrl));
        if (!StringUtils2.isEmpty(title)) {
            intent.putExtra(JsSupportWebAcitivity.WEB_TITLE, title);
        }
        intent.putExtra(JsSupportWebAcitivity.WEBVIEW_FEATURE, featureFlags);
        intent.putExtra(JsSupportWebAcitivity.USE_PAGE_TITLE, syncTitle);
        if (disablePullRefresh) {
            intent.putExtra(JsSupportWebAcitivity.DISABLE_REFRESH, JsSupportWebAcitivity.DISABLE_REFRESH);
        }
        if (useFeedback) {
            intent.putExtra(JsSupportWebAcitivity.USE_PAGE_FEEDBACK, true);
        }
        if (closeOnFinish) {
            intent.putExtra(JsSupportWebAcitivity.AUTO_FINISH, JsSupportWebAcitivity.AUTO_FINISH);
        }
        intent.putExtra(JsSupportWebAcitivity.IS_FROM_BIND_PHONE, isFromBindPhone);
        // No task flag is set, so the page starts in the caller's task.
        AppNavigation.slideStart(activity, intent);
    }

    /**
     * Starts the web page for a result; the caller's onActivityResult sees requestCode. No title
     * or usepagetitle extra is set here.
     */
    public static void openJsWebViewForResult(Activity activity, String pageUrl, int featureFlags, boolean disablePullRefresh, boolean closeOnFinish, int requestCode, int refreshOption, int refreshPart) {
        if (activity == null) {
            Logger.warn("toJSSupportedWebView", "context is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebAcitivity.class);
        intent.putExtra(JsSupportWebAcitivity.WEB_URL, UrlUtils.convertUrl(pageUrl));
        intent.putExtra(JsSupportWebAcitivity.WEBVIEW_FEATURE, featureFlags);
        // Both refresh values are written unconditionally, so zero values still reach the
        // activity.
        intent.putExtra(JsSupportWebAcitivity.RETURN_REFRESH, refreshOption);
        intent.putExtra(JsSupportWebAcitivity.RETURN_REFRESHPART, refreshPart);
        if (disablePullRefresh) {
            intent.putExtra(JsSupportWebAcitivity.DISABLE_REFRESH, JsSupportWebAcitivity.DISABLE_REFRESH);
        }
        if (closeOnFinish) {
            intent.putExtra(JsSupportWebAcitivity.AUTO_FINISH, JsSupportWebAcitivity.AUTO_FINISH);
        }
        // USE_PAGE_FEEDBACK and IS_FROM_BIND_PHONE are never set on this path.
        slideStartForResult(activity, intent, requestCode);
    }

    public static void openJsWebViewWithBackStyle(Activity activity, String pageUrl, int featureFlags, boolean disablePullRefresh, boolean closeOnFinish, String backStyle) {
        if (activity == null) {
            Logger.warn("toJSSupportedWebView", "context is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebAcitivity.class);
        intent.putExtra(JsSupportWebAcitivity.WEB_URL, UrlUtils.convertUrl(pageUrl));
        intent.putExtra(JsSupportWebAcitivity.WEBVIEW_FEATURE, featureFlags);
        if (disablePullRefresh) {
            intent.putExtra(JsSupportWebAcitivity.DISABLE_REFRESH, JsSupportWebAcitivity.DISABLE_REFRESH);
        }
        if (closeOnFinish) {
            intent.putExtra(JsSupportWebAcitivity.AUTO_FINISH, JsSupportWebAcitivity.AUTO_FINISH);
        }
        // Only the exact BACK_STYLE_HISTORY string adds WEB_PAGE_BACK_STYLE; null or any other
        // value leaves the extra off. The null test comes first, so equals is never called on
        // null.
        if (backStyle != null && backStyle.equals(JsSupportWebAcitivity.BACK_STYLE_HISTORY)) {
            intent.putExtra(JsSupportWebAcitivity.WEB_PAGE_BACK_STYLE, JsSupportWebAcitivity.BACK_STYLE_HISTORY);
        }
        slideStart(activity, intent);
    }

    public static void openJsWebViewFullScreen(Activity activity, String pageUrl) {
        if (activity == null) {
            Logger.warn("toJSSupportedWebView", "context is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, JsSupportWebAcitivity.class);
        intent.putExtra(JsSupportWebAcitivity.WEB_URL, UrlUtils.convertUrl(pageUrl));
        // Feature value fixed at 17. FULL_SCREEN is set only by this builder in this class.
        intent.putExtra(JsSupportWebAcitivity.WEBVIEW_FEATURE, 17);
        intent.putExtra(JsSupportWebAcitivity.FULL_SCREEN, true);
        // Starts through fadeStart instead of slideStart.
        fadeStart(activity, intent);
    }

    public static void openFeedbackWeb(Context context, String appId) {
        // The statistic event is sent first, before the URL is built or the page opens.
        CoreManager.getCore(StatisticCore.class).sendEvent("50206", "0006");
        // The query carries ft, a fixed app id, the current uid, and feedappid. feedappid is the
        // given appId, or a fixed default when it is empty. The web token is read from the auth
        // SDK at call time.
        StringBuffer urlBuf = new StringBuffer("https://support.example/app/im.html");
        urlBuf.append("?");
        urlBuf.append("ft=app");
        urlBuf.append("&appid=YOUR_FEEDBACK_APP_ID");
        urlBuf.append("&uid=" + LoginUtil.getUid());
        urlBuf.append("&feedappid=" + (!StringUtils2.isEmpty(appId) ? appId : "YOUR_APP_ID"));
        urlBuf.append("&ticket=" + LoginCreditHolder.INSTANCE.getAuthSdk().getWebToken());
        // The cast requires an Activity context. useFeedback is true, as in openJsWebViewFromUrl.
        openJsWebViewExtended((Activity) context, urlBuf.toString(), 17, false, false, true);
    }

    public static void openJsWebViewFromUrl(String pageUrl, Context context) {
        // Same web-view settings as openFeedbackWeb, without the statistic event or the added
        // query parameters. Note that the URL comes before the context here.
        openJsWebViewExtended((Activity) context, pageUrl, 17, false, false, true);
    }

    public static void toUserViewWithTab(Context context, long uid, int tab) {
        toUserViewRoute(context,uid);
    }

    public static void toUserView(Context context, long uid) {
        toUserViewRoute(context, uid);
    }

    /**
     * Profile screens open through the /User/View route with the uid under extra_anchor_uid;
     * toUserView and toUserProfile end here.
     */
    public static void toUserViewRoute(Context context,long uid) {
        // 用ARouter实现个人主页跳转
        ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", uid)
                .navigation(context);
    }

    public static void toUserViewRouteWithTab(Context context, long uid,int tab){
        // Adds extra_tab_id on top of the same /User/View route and uid key as toUserViewRoute.
        ARouter.getInstance().build("/User/View")
                .withLong("extra_anchor_uid", uid)
                .withInt("extra_tab_id", tab)
                .navigation(context);
    }

    public static void toMyMessage(Context context) {
        // Small.startAction needs an Activity, so a non-Activity context makes this a silent
        // no-op. toBlackListSetting and toPrivacySetting guard the same way.
        if (context instanceof Activity) {
            Intent intentTo = new Intent("IM_TO_MY_CHAT_ACTIVITY");
            intentTo.putExtra("my_chat_method_name", "toMyMessage");
            Small.startAction(intentTo, (Activity) context);
        }
    }

    public static void toMeVideo(Context context, String path) {
        // KEY selects the screen inside the short-video module; key_jump_from_path carries the
        // caller's path string unchanged.
        Intent intentTo = new Intent("SHENQU_ACTION_ME_SHORT_VIDEO");
        intentTo.putExtra("KEY", "ToActivityMeVideo");
        intentTo.putExtra("key_jump_from_path", path);
        // There is no instanceof check here, so a non-Activity context throws ClassCastException
        // at the cast.
        Small.startAction(intentTo, (Activity) context);
    }

    public static void toMsgNotice(Context context) {
        Intent toIntnet = new Intent(context, MsgNoticeActivity.class);
        slideStart(context, toIntnet);
    }

    public static void toBlackListSetting(Context context) {
        if (context instanceof Activity) {
            Small.startAction(new Intent("IM_TO_BLACK_LIST_SETTING_ACTIVITY"), (Activity) context);
        }
    }

    public static void toPrivacySetting(Context context) {
        if (context instanceof Activity) {
            Small.startAction(new Intent("IM_TO_PRIVACY_SETTING_ACTIVITY"), (Activity) context);
        }
    }

    public static void toUserProfile(Context context, long uid) {
        toUserViewRoute(context,uid);
    }

    public static void openOtpWebPage(Context context) {
        // The query is built from the OTP verify URL with a fixed appid and action=1. It adds the
        // value getOTP returns as ticket with ticketType=2, the current uid and the auth SDK
        // device data. The two OTP variants below build the same base query.
        StringBuffer url = new StringBuffer(HttpServiceIds.OTP_VERIFY_URL);
        url.append("?");
        url.append("appid=YOUR_APP_ID");
        url.append("&action=1");
        url.append("&ticket=" + LoginCreditHolder.INSTANCE.getAuthSdk().getOTP("YOUR_APP_ID"));
        url.append("&ticketType=2");
        url.append("&yyuid=" + LoginUtil.getUid());
        url.append("&deviceData=" + LoginCreditHolder.INSTANCE.getAuthSdk().getDeviceData());
        // The cast requires context to be an Activity.
        AppNavigation.openWebPage((Activity) context, url.toString());
    }

    public static void openOtpWebPageFromActivity(Activity activity) {
        StringBuffer url = new StringBuffer(HttpServiceIds.OTP_VERIFY_URL);
        url.append("?");
        url.append("appid=YOUR_APP_ID");
        url.append("&action=1");
        url.append("&ticket=" + LoginCreditHolder.INSTANCE.getAuthSdk().getOTP("YOUR_APP_ID"));
        url.append("&ticketType=2");
        url.append("&yyuid=" + LoginUtil.getUid());
        url.append("&deviceData=" + LoginCreditHolder.INSTANCE.getAuthSdk().getDeviceData());
        AppNavigation.openWebPage(activity, url.toString());
    }

    public static void openOtpWebPageNoBack(Activity activity) {
        StringBuffer url = new StringBuffer(HttpServiceIds.OTP_VERIFY_URL);
        url.append("?");
        url.append("appid=YOUR_APP_ID");
        url.append("&action=1");
        url.append("&ticket=" + LoginCreditHolder.INSTANCE.getAuthSdk().getOTP("YOUR_APP_ID"));
        url.append("&ticketType=2");
        url.append("&yyuid=" + LoginUtil.getUid());
        url.append("&deviceData=" + LoginCreditHolder.INSTANCE.getAuthSdk().getDeviceData());
        // These three flags, all set to false, are appended only in this variant.
        url.append("&isShowBack=false");
        url.append("&isShowPopBack=false");
        url.append("&isJumpSuccessed=false");

        // If a JsSupportWebAcitivity is already the current activity, nothing opens and no
        // statistic is sent.
        if (GlobalActivityManager.INSTANCE.getCurrentActivity() instanceof JsSupportWebAcitivity) {
            return;
        }
        StatisticCore cm = CoreManager.getCore(StatisticCore.class);
        // The event carries the current uid and a property from PushNotifyStats. It is sent only
        // when the page is about to open.
        cm.sendEventWithProperty(LoginUtil.getUid(), "51410", "0001", PushNotifyStats.createProperty());

        // openWebView is called with isFromBindPhone true, so IS_FROM_BIND_PHONE=true reaches the
        // web activity.
        AppNavigation.openWebView(activity, url.toString(), true);
    }

    public static void openGalleryLivingList(Context context){
        StatisticCore cm = CoreManager.getCore(StatisticCore.class);
        cm.sendEventWithUid(LoginUtil.getUid(), "0301", "0002");
        Intent i = new Intent();
        // An implicit action Intent resolves only if some activity declares this action. If the
        // start throws, the catch logs the error and shows a toast instead of letting the error
        // propagate.
        i.setAction("com.yy.mobile.ui.gallery.GalleryLivingListActivity");
        try {
            slideStart(context, i);
        } catch ( Throwable t) {
            Logger.error(context,"had not found activity com.yy.mobile.ui.gallery.GalleryLivingListActivity");
            PermissionUtils.showToastText("该模块正在更新中，敬请期待");
        }
    }

    public static void toSignDetails(Activity activity) {
        Intent intentTo = new Intent(activity, SignDetailsActivity.class);
        slideStart(activity, intentTo);
    }

    public static void toMobileLiveCameraPreviewViaMain(Activity anchor) {
        // The verbose message is built only when verbose logging is on, which avoids the string
        // concatenation otherwise.
        if (!Logger.isLogLevelAboveVerbose()) {
            Logger.verbose("dev_user", "toMobileLiveCameraPerviewViaMain,context=" + (anchor));
        }
        // The live activity class comes from the model store's current state, so that state must
        // hold the class before this is called.
        Intent medialive = new Intent(anchor, ((StoreState) ModelStore.INSTANCE.getState()).getLiveActivityClass());
        medialive.putExtra("EXTRA_START_FROM_ANCHOR_PER", 111);
        // CLEAR_TOP with SINGLE_TOP reuses an existing live activity in the task: the activities
        // above it are finished and the Intent goes to its onNewIntent, so it is not created
        // again.
        medialive.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        medialive.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        anchor.startActivity(medialive);
    }

    public static void openSharpGirlDisplay(Activity activity, String url) {
        Intent intent = new Intent(activity, SharpGirlDisplayActivity.class);
        // Started directly with startActivity, not slideStart. VIDEO_FROM is fixed to CHANNEL.
        intent.putExtra("ONLINE_VIDEO_URL", url);
        intent.putExtra("VIDEO_FROM", "CHANNEL");
        activity.startActivity(intent);
    }

    public static void openShortVideoDisplay(Context context, long shenquId, String videoUrl, float dpi, HashMap<String, Object> extend) {
        openShortVideoDisplayWithSnapshot(context, shenquId, videoUrl, dpi, null, extend);
    }

    public static void openShortVideoDisplayWithSnapshot(Context context, long shenquId, String videoUrl, float dpi, String snapshotUrl, HashMap<String, Object> extend) {
        // All playback parameters are put in one Bundle and added with putExtras.
        Intent intentTo = new Intent("SHENQU_ACTION_PLAY");
        intentTo.putExtra("KEY", "ToActivityShortVideoDisplay");
        Bundle data = new Bundle();
        data.putString("videoUrl", videoUrl);
        data.putLong("shenquId",shenquId);
        // dpi is stored only when it is positive; 0 or a negative value leaves the key absent.
        if (dpi > 0)
            data.putFloat("dpi", dpi);
        // The snapshot URL is stored inside the extend map, which is created if it is null. When
        // the caller passed a map, that map itself gains the entry.
        if (snapshotUrl != null) {
            if (null == extend) {
                extend = new HashMap<>();
            }
            extend.put("extra_key_play_snapshort_url", snapshotUrl);
        }
        // extend is attached as Serializable only when it is non-null. HashMap is Serializable,
        // but each value in it must be too for the Bundle to be written.
        if (null != extend)
            data.putSerializable("extend", extend);

        intentTo.putExtras(data);
        // The cast requires context to be an Activity.
        Small.startAction(intentTo, (Activity) context);
    }

    public static void toVideoRecord(Context context, int cameraWorkflowStrategy) {
        // Both optional strings are null, so neither key_from_topic nor key_jump_to_path is set.
        toVideoRecordWithTopic(context, cameraWorkflowStrategy, null, null);
    }

    public static void toVideoRecordWithTopic(Context context, int cameraWorkflowStrategy, String fromTopic,String jumpToPath) {
        Intent intentTo = new Intent("SHENQU_ACTION_VIDEO_RECORD");
        intentTo.putExtra("KEY", "ToActivityVideoRecord");
        intentTo.putExtra("key_camera_workflow_strategy", cameraWorkflowStrategy);
        if (!StringUtils2.isEmpty(fromTopic)) {
            intentTo.putExtra("key_from_topic", fromTopic);
        }
        if (!StringUtils2.isEmpty(jumpToPath)) {
            intentTo.putExtra("key_jump_to_path", jumpToPath);
        }
        Small.startAction(intentTo, (Activity) context);
    }

    @Deprecated
    public static void toMomentList(Context context, MomentCategory category){
        // Deprecated overload that tags the source as MomentFrom.Other.
        toMomentListFrom(context,category,MomentFrom.Other);
    }
    /**
     * The /Moment/List route carries the category as a Serializable and the source as the int from
     * getStatistic(); a null from throws NullPointerException.
     */
    public static void toMomentListFrom(Context context, MomentCategory category,MomentFrom from){
        ARouter.getInstance().build("/Moment/List")
                .withSerializable("listCategory",category)
                .withInt("from",from.getStatistic())
                .navigation(context);
    }

    public static void openFaceCertWeb(Activity activity, long uid) {
        // Face-cert query: an auth SDK token for a fixed ticket app id, ticketType=0, the uid
        // given by the caller, and the fixed faceCertAllowed, useNewZmxy and sourceType values.
        String url = HttpServiceIds.FACE_CERT_URL
                + "?appid=YOUR_WEB_APP_ID"
                + "&ticket=" + LoginCreditHolder.INSTANCE.getAuthSdk().getToken("YOUR_TICKET_APP_ID")
                + "&ticketAppid=YOUR_TICKET_APP_ID" + "&ticketType=0"
                + "&yyuid=" + uid
                + "&faceCertAllowed=1"
                + "&useNewZmxy=true"
                + "&sourceType=sdk";
        // 链接中带有票据，日志只打印基础地址
        Logger.info(LOG_TAG, "toJSSupportedWebView: url = " + HttpServiceIds.FACE_CERT_URL, new Object[0]);
        // Opens with openWebPage's defaults: feature 17, refresh on, no auto-finish.
        AppNavigation.openWebPage(activity, url);
    }

    public static void openLianMaiFailed(Activity activity) {
        String url = ReportUrls.LIANMAI_FAILED_URL;
        Logger.info(LOG_TAG, "toLianMaiFailed url =" + url, new Object[0]);
        // Uses the same openWebPage defaults as openFaceCertWeb.
        AppNavigation.openWebPage(activity, url);
    }

    public static void toPersonalReplay(Context context, long uid) {
        Intent intentTo = new Intent("START_ACTION_REPLAY");
        // The replay module picks the screen from KEY; this entry sends only the uid.
        intentTo.putExtra("KEY", "toMobileLivePersonalReplayActivity");
        intentTo.putExtra("uid", uid);
        Small.startAction(intentTo, (Activity) context);
    }

    public static void toReplayWithTitle(Context context, String id,long uid,String playurl,String imageUrl,String title,int path) {
        Intent intentTo = new Intent("START_ACTION_REPLAY");
        intentTo.putExtra("KEY", "toMobileLiveReplayWithTitle");
        intentTo.putExtra("replayId", id);
        intentTo.putExtra("uid", uid);
        intentTo.putExtra("playurl",playurl);
        intentTo.putExtra("imgUrl",imageUrl);
        intentTo.putExtra("title",title);
        // path is an int stored under toMobileLiveReplayPath. toLiveReplay and openLiveReplay fill
        // the same key from LiveReplayFrom.getValue().
        intentTo.putExtra("toMobileLiveReplayPath",path);
        Small.startAction(intentTo, (Activity) context);
    }

    public static void toCameraPreviewActivity(Context context,String key,String value){
        Logger.info(LOG_TAG, "toCameraPerviewActivity: startAction START_ACTION_MOBILE_LIVE", new Object[0]);
        Intent mobileLive = new Intent("START_ACTION_MOBILE_LIVE");
        // Same action and KEY as toCameraPreview; this variant adds the fromKey and fromValue
        // strings.
        mobileLive.putExtra("KEY", "toCameraPerviewActivity");
        mobileLive.putExtra("fromKey", key);
        mobileLive.putExtra("fromValue", value);
        Small.startAction(mobileLive, (Activity) context);
    }

    public static void toCameraPreview(Context context){
        Intent mobileLive = new Intent("START_ACTION_MOBILE_LIVE");
        mobileLive.putExtra("KEY", "toCameraPerviewActivity");
        Small.startAction(mobileLive, (Activity) context);
    }

    public static void toVoiceHomepage(Context context) {
        // Action-only Intent with no extras; context must be an Activity for the cast.
        Small.startAction(new Intent("START_ACTION_VOICE_HOMEPAGE"), (Activity) context);
    }

    /**
     * The one-line methods from here to toBindPhone are aliases: each forwards its arguments
     * unchanged to one method above.
     */
    public static void openBrowser(Activity activity, String url) { openViewUrl(activity, url); }

    public static void toLogin(Context context) { showLoginDialog(context); }

    public static void openUrl(Activity activity, String url, String title) { openJsWebViewWithTitle(activity, url, title); }

    public static void toJSSupportedWebView(Activity activity, String url) { openWebPage(activity, url); }

    public static void openAuthSetting(Activity activity, long uid) { openFaceCertWeb(activity, uid); }

    public static void toBindPhone(Activity activity) { openOtpWebPageFromActivity(activity); }

    /**
     * The page name is shown as the page title.
     */
    public static void openNamedWebPage(Activity activity, String urlName, String url) {
        // The arguments are reordered: url goes first and urlName becomes the title.
        openJsWebViewWithTitle(activity, url, urlName);
    }

    /**
     * Replays open in the replay module, like toReplayWithTitle; the entry is sent as its statistic int.
     */
    public static void toLiveReplay(Context context, String anchorName, long uid, String replayId, int replayType, String title, LiveReplayFrom from) {
        Intent intentTo = new Intent("START_ACTION_REPLAY");
        // KEY toMobileLiveReplay differs from the one in toReplayWithTitle. anchorName and
        // replayType are sent too, and a null from throws NullPointerException at getValue().
        intentTo.putExtra("KEY", "toMobileLiveReplay");
        intentTo.putExtra("replayId", replayId);
        intentTo.putExtra("uid", uid);
        intentTo.putExtra("anchorName", anchorName);
        intentTo.putExtra("replayType", replayType);
        intentTo.putExtra("title", title);
        intentTo.putExtra("toMobileLiveReplayPath", from.getValue());
        Small.startAction(intentTo, (Activity) context);
    }

    /** The titled replay screen, as toReplayWithTitle opens it (the replay module finds the anchor by uid). */
    public static void openLiveReplay(Activity activity, String replayId, long uid, String title, String imageUrl, String anchorName, LiveReplayFrom from) {
        // from.getValue() becomes the int path extra, so from must not be null.
        toReplayWithTitle(activity, replayId, uid, null, imageUrl, title, from.getValue());
    }

    /**
     * Plays a local preview video in the short video module.
     */
    public static void toPlayPreviewVideo(Activity activity, String videoPath) {
        Intent intentTo = new Intent("SHENQU_ACTION_PLAY");
        // ToActivityPlayPreviewVideo selects the preview screen in the same SHENQU_ACTION_PLAY
        // module that openShortVideoDisplayWithSnapshot uses; videoPath is passed as given.
        intentTo.putExtra("KEY", "ToActivityPlayPreviewVideo");
        intentTo.putExtra("videoPath", videoPath);
        Small.startAction(intentTo, activity);
    }

}
