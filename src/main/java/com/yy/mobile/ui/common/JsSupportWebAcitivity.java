/*
 * Hosts a web page inside a WebViewFragment under a CommonTitleFragment title bar, and lets the
 * page and the event bus control that title bar, the back behaviour and sharing. onCreate reads
 * the launch Intent (or restored state), attaches both fragments and wires mCallback and this
 * activity into the web fragment. Page requests then arrive in two ways: through the
 * IJsSupportWebApi methods, which rebuild title buttons whose clicks send back a quoted JSON id
 * through the stored jsCallback, and through bus events, which handleInfo dispatches by type. Back
 * presses, the title back button and the close button all pass through shared state:
 * pageDefBackStyle, onlyGoBack, mPageBackModeRecord, enableAndroidBackBtn and the WebCloseManager
 * flag. finish() is overridden so every exit path records skips, sets the result and posts
 * MainEvent.
 */
package com.yy.mobile.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yy.android.small.Small;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.immersion.ImmersionHelper;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.EventCenter;
import com.yy.mobile.memoryrecycle.views.YYImageView;
import com.yy.mobile.pay.ShortCutPayManager;
import com.yy.mobile.plugin.main.events.ModifyPwdKickOffEvent;
import com.yy.mobile.plugin.main.events.PageBackModeEvent;
import com.yy.mobile.plugin.main.events.NavigationInfoEvent;
import com.yy.mobile.plugin.main.events.SendFeedbackEvent;
import com.yy.mobile.plugin.main.events.MainEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.share.BasePlatform;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.ui.utils.DimensionUtil;
import com.yy.mobile.ui.webviewutil.event.WebModalEvent;
import com.yy.mobile.ui.webviewutil.WebCloseManager;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.DisplayUtils;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.pref.PreferenceStore;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.live.gson.RightBtnInfo;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.shake.ShakeService;
import com.yymobile.core.share.ShareCore;
import com.yymobile.core.statistic.pushnotify.PushNotifyUtil;
import com.yymobile.core.statistic.StatisticCore;
import com.yymobile.core.vip.VipIconHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routed under "/Web/View"; the router fills the public url field from the "url" extra when
 * onCreate calls inject, before the yyweburl Intent extra is considered.
 */
@Route(path = "/Web/View", name = "跳转web页")
public class JsSupportWebAcitivity extends BaseActivity implements EventCompat, IJsSupportWebApi {
    private static final String TAG = "JsSupportWebAcitivity";
    /**
     * Holds the disableRefresh extra; pull-to-refresh is turned off only when this equals the
     * literal DISABLE_REFRESH string, so the constant is both the extra key and the expected
     * value.
     */
    private String disableRefresh = "";
    public static final String WEB_URL = "yyweburl";
    public static final String WEB_TITLE = "yywebtitle";
    public static final String USE_PAGE_TITLE = "usepagetitle";
    public static final String USE_PAGE_FEEDBACK = "usefeedback";
    public static final String WEBVIEW_FEATURE = "webviewFeature";
    public static final String DISABLE_REFRESH = "disableRefresh";
    public static final String AUTO_FINISH = "autoFinish";

    public static final String RETURN_REFRESH = "return_refresh";
    public static final String RETURN_REFRESHPART = "return_refresh_part";
    public static final String IS_FROM_BIND_PHONE = "isFromBindPhone";
    public static final String FULL_SCREEN = "full_screen";

    /**
     * Created or recovered by the "web_content" tag in onCreate and used without null checks by
     * the back listeners, so these paths assume onCreate has run.
     */
    WebViewFragment mFragment;
    CommonTitleFragment mTitleFragment;
    /**
     * When false, titles reported by the page through onReceivedTitle are ignored and the Intent
     * title is kept.
     */
    private boolean mForceUseTitle = true;
    private long uid = 0L;
    private PopupWindow mMorePopupWindow;
    /**
     * The callback from the latest setNavigationBar or setTitleWithBackground call; every click
     * listener those methods install reads this field at click time, so a later call redirects
     * earlier buttons too.
     */
    private IApiModule.JsCallback jsCallback;
    /**
     * Set to false by setNavigationBar when the page supplies a non-zero androidBackBtn id;
     * onKeyDown then forwards the hardware back key to the page instead of closing.
     */
    private boolean enableAndroidBackBtn = true;
    private boolean mUsePageFeedback = false;
    /**
     * The id sent back to the page when the hardware back key is forwarded; reset to 0 on every
     * page start.
     */
    private int androidBackBtnId = 0;

    @AutowiredDoc(desc = "网页链接", eg = "赋值", limit = "no", minVer = "Router接入版本")
    @Autowired(name = "url")
    public String url;

    /**
     * One of the BACK_STYLE_* strings, from the Intent or saved state, or forced to
     * BACK_STYLE_HISTORY by onSetPageBackMode; only the history value changes behaviour in
     * onKeyDown and finishActivityListener.
     */
    private String pageDefBackStyle; // 页面的默认回退方式
    /**
     * Set only by onSetPageBackMode when the page asks to go back to itself; it makes the hardware
     * back key walk WebView history and lets the title back button go back even near the start of
     * history.
     */
    private boolean onlyGoBack = false;
    /**
     * Per-page back rules keyed by the page URL that was current when onSetPageBackMode ran; a
     * later rule for the same URL replaces the earlier one.
     */
    private Map<String, PageBackRecord> mPageBackModeRecord = new HashMap<>();

    /**
     * 为 1 时关闭页面时返回 RESULT_OK
     **/
    private int isReturnRefresh;
    /**
     * Read from the Intent like isReturnRefresh, but nothing else in this class reads it.
     */
    private int isReturnRefreshPart;

    //true 跳转自bindPhone模块,需要展示跳过按钮
    private boolean isFromBindPhoneFromLogin;

    /**
     * Chosen once from the Intent; true removes the below-title placement of the content so the
     * page runs under the title area.
     */
    private boolean isFullScreen;
    private String autoFinish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_js_web_act);
        // Injection must precede the TextUtils.isEmpty(url) check below, otherwise the router
        // value would never take priority over the Intent extra.
        ARouter.getInstance().inject(this);
        // Binds the bus handlers early so events posted while the fragments are being set up are
        // still delivered; onDestroy unbinds them.
        onEventBind();
        backBtn = (YYImageView) findViewById(R.id.web_back);
        uid = LoginUtil.getUid();
        Intent intent = getIntent();
        String title = intent.getStringExtra(WEB_TITLE);
        if (intent.hasExtra(RETURN_REFRESH)) {
            isReturnRefresh = intent.getIntExtra(RETURN_REFRESH, 0);
        }
        if (intent.hasExtra(RETURN_REFRESHPART)) {
            isReturnRefreshPart = intent.getIntExtra(RETURN_REFRESHPART, 0);
        }
        // When true, the back button is never shown by showBackBtn, a skip button is added, and
        // finish() increments a per-user skip counter.
        isFromBindPhoneFromLogin = intent.getBooleanExtra(IS_FROM_BIND_PHONE,false);

        isFullScreen = intent.getBooleanExtra(FULL_SCREEN,false);
        // Builds the title fragment before the web fragment so the title can be updated as soon as
        // the page reports anything.
        setWebTitle(title,isFullScreen);

        if (intent.getBooleanExtra(USE_PAGE_FEEDBACK, false)) {
            mUsePageFeedback = true;
            // Delayed by 200 ms, presumably so the title fragment's view exists when the button is
            // added; the same delay is used for the skip button.
            getHandler().postDelayed(mShowFeedbackRunable, 200);
        }

        mForceUseTitle = intent.getBooleanExtra(USE_PAGE_TITLE, true);

        // Example: a routed launch with url set keeps it; a plain Intent launch leaves url null,
        // so the yyweburl extra is used.
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra(WEB_URL);
        }

        // After a configuration change or process restore the fragment manager has already
        // re-created the fragment, so it is reused by tag rather than a second one being made.
        mFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("web_content");
        if (mFragment == null) {
            mFragment = WebViewFragment.newInstance(url, true);
        }
        mFragment.setAppearanceCallback(mCallback);
        mFragment.setIJsSupportWebApi(this);
        // Defaults to feature value 1 when the launcher did not set webviewFeature.
        mFragment.setWebViewFeature(intent.getIntExtra(JsSupportWebAcitivity.WEBVIEW_FEATURE, 1));
        // On recreation the Intent may no longer reflect the current state, so the saved bundle
        // wins; onSaveInstanceState writes the same three keys.
        disableRefresh = savedInstanceState == null ? intent.getStringExtra(DISABLE_REFRESH) : savedInstanceState.getString(DISABLE_REFRESH);
        if (StringUtils2.equal(disableRefresh, JsSupportWebAcitivity.DISABLE_REFRESH)) {
            mFragment.setEnablePullRefresh(false);
        }
        autoFinish = savedInstanceState == null ? intent.getStringExtra(AUTO_FINISH) : savedInstanceState.getString(AUTO_FINISH);
        // The replace transaction runs only on a fresh start because on recreation the restored
        // fragment is already attached to web_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.web_content, mFragment, "web_content").commitAllowingStateLoss();
        }

        // An empty saved style falls back to the Intent value, so a style forced by
        // onSetPageBackMode survives recreation only when it was non-empty.
        if (savedInstanceState != null && !StringUtils2.isNullOrEmpty(savedInstanceState.getString(WEB_PAGE_BACK_STYLE))) {
            pageDefBackStyle = savedInstanceState.getString(WEB_PAGE_BACK_STYLE);
        } else {
            pageDefBackStyle = intent.getStringExtra(WEB_PAGE_BACK_STYLE);
        }

        if(isFromBindPhoneFromLogin){
            getHandler().postDelayed(showSkipRunable, 200);
        }

        // The value is passed on to setColor as a color resource id; the black fallback in the
        // second read never applies because the branch runs only when the extra is non-zero.
        if (intent.getIntExtra("STATUS_BAR_COLOR",0) != 0) {
            try {
                setColor(intent.getIntExtra("STATUS_BAR_COLOR",android.R.color.black));
            } catch (Exception e) {
                Log.d(TAG, "");
            }
        }

        if (needHandleStatusBar) {
            ImmersionHelper.applyStatusBar(this);
        }
    }

    /**
     * Convenience form used at start-up: default title text color and -1 as the back image, so no
     * custom left image is added.
     */
    private void setWebTitle(String title,boolean isFullScreen){
        setWebTitle(isFullScreen,title,getResources().getColor(R.color.simple_title_font_default_color),-1);
    }

    /**
     * Re-layouts the content and then re-attaches the title fragment; it is also called by
     * setNavigationBarAppearance, so the same fragment instance is found by tag and replaced into
     * web_title again rather than a new one being created.
     */
    private void setWebTitle(boolean isFullScreen,int tintColor,int backResId){
        setWebTitleLayout(isFullScreen);
        mTitleFragment = (CommonTitleFragment) getSupportFragmentManager().findFragmentByTag("web_title");
        if (mTitleFragment == null) {
            // The constructor flag is false for the bind-phone flow, matching showBackBtn, which
            // never shows the back button there.
            mTitleFragment = CommonTitleFragment.getInstance(!isFromBindPhoneFromLogin);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.web_title, mTitleFragment, "web_title").commitAllowingStateLoss();
        // Full-screen mode hides the divider since the title sits over the page.
        mTitleFragment.setDividerVisibility(!isFullScreen);
        // Restores the default back logic each time the title is rebuilt, which discards any
        // page-installed back listener.
        mTitleFragment.setBackListener(finishActivityListener);
        mTitleFragment.setMyBackground(0);
        mTitleFragment.setTitleTextColor(tintColor);
        // Only positive resource ids add a left image; the -1 passed at start-up keeps the
        // fragment's default.
        if(backResId > 0) {
            mTitleFragment.addLeftButtonWithImageRes(backResId);
        }
    }
    /**
     * Same as the three-argument form plus title text, which is set after the fragment is
     * (re)attached.
     */
    private void setWebTitle(boolean isFullScreen,String title,int tintColor,int backResId){
        setWebTitle(isFullScreen,tintColor,backResId);
        if(mTitleFragment != null) {
            mTitleFragment.setTitleText(title);
        }
    }
    /**
     * Changes only the BELOW rule of the web_content layout params, and only when both views exist
     * and the params belong to a RelativeLayout.
     */
    private void setWebTitleLayout(boolean isFullScreen){
        View bodyView = findViewById(R.id.web_content);
        View titleView = findViewById(R.id.web_title);
        if (bodyView != null && titleView != null) {
            ViewGroup.LayoutParams lp = bodyView.getLayoutParams();
            if (lp != null && lp instanceof RelativeLayout.LayoutParams) {
                // Full screen sets the BELOW anchor to -1 instead of R.id.l_title, so the content
                // is no longer positioned under l_title; otherwise it is placed below it.
                if(isFullScreen){
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.BELOW,-1);
                }else {
                    ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.BELOW,R.id.l_title);
                }

            }
        }
    }
    @Override
    public void showNobleRightButtonMore() {
        // Posted through the activity handler with a 10 ms delay rather than run inline.
        getHandler().postDelayed(mShowMoreButtonRunnable, 10);
    }

    @Override
    public void hideNobleRightButtonMore() {
        // clearTitle is what this class uses before re-adding right-side buttons, so here it
        // removes the buttons the page had added.
        if (mTitleFragment != null) {
            mTitleFragment.clearTitle();
        }
    }

    @Override
    public void setNavigationBarTitle(String title) {
        if (mTitleFragment != null) {
            mTitleFragment.setTitleText(title);
        }
    }

    private Runnable mShowMoreButtonRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    private Runnable mShowFeedbackRunable = new Runnable() {
        @Override
        public void run() {
            // Runs on the handler 200 ms after onCreate when USE_PAGE_FEEDBACK was requested.
            addFeedBackRightBtn();
        }
    };

    private Runnable showSkipRunable = new Runnable() {
        @Override
        public void run() {
            // Adding the skip button first and then hiding back leaves skip as the only way out
            // other than the hardware key.
            addSkipBtn();
            hideBackBtn();
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Persists the three launch values that onCreate prefers from the bundle on recreation.
        super.onSaveInstanceState(outState);
        outState.putString(DISABLE_REFRESH, disableRefresh);
        outState.putString(AUTO_FINISH, autoFinish);
        outState.putString(WEB_PAGE_BACK_STYLE, pageDefBackStyle);
    }

    @Override
    protected void onDestroy() {
        //页面关闭时，关闭摇一摇
        if(CoreManager3.getService(ShakeService.class).isTurnShakeOn()){
            CoreManager3.getService(ShakeService.class).turnShakeOff();
        }
        onEventUnBind();
        // The popup is dismissed after super.onDestroy; a showing PopupWindow would otherwise stay
        // attached to a destroyed window.
        super.onDestroy();
        if (mMorePopupWindow != null && mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here; repeats fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // History mode applies only when onSetPageBackMode has set onlyGoBack; example:
            // history index 2 with canGoBack true goes back one step, while a WebView at its first
            // entry finishes.
            if (pageDefBackStyle != null && pageDefBackStyle.equals(BACK_STYLE_HISTORY) && onlyGoBack) {
                boolean finish = true;
                if (mFragment.getWebView().canGoBack()) {
                    finish = false;
                    mFragment.getWebView().goBack();
                }

                if (finish) {
                    finish();
                }
                // Returns without calling super.onKeyDown, so the base back handling does not run
                // for this press.
                return false;
            } else if (!enableAndroidBackBtn) {
                if (jsCallback != null) {
                    Map<String, Integer> jsMap = new HashMap<>();
                    jsMap.put("id", androidBackBtnId);
                    jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                    // If no callback was stored, the press falls through to super and the activity
                    // can still be closed.
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            // Results are forwarded first to the web fragment and then to the share service so
            // file pickers and share platforms both see them.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        CoreManager3.getService(ShareCore.class).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives appearance events from the web fragment: full-screen custom views (such as video),
     * title changes and page starts.
     */
    private WebViewFragment.AppearanceCallback mCallback = new WebViewFragment.AppearanceCallback(this) {
        private View customView;
        private WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onCustomViewShown(View view, WebChromeClient.CustomViewCallback callback) {
            super.onCustomViewShown(view, callback);
            // Only one custom view at a time; a second request is declined at once through its own
            // callback so the WebView does not wait for it.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The view is added to backBtn's parent, so it covers the activity layout rather than
            // the web fragment; the black background hides the page beneath it.
            customView = view;
            ((ViewGroup) backBtn.getParent()).addView(customView);
            customView.setBackgroundColor(Color.BLACK);
            customViewCallback = callback;
            // Forcing landscape triggers onConfigurationChanged, which switches the window to full
            // screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Logger.v(TAG, "onShowCustomView");
        }

        @Override
        public void onCustomViewHidden() {
            // Ignores duplicate hide calls, so the stored callback is notified at most once per
            // shown view.
            if (customView == null) {
                return;
            }
            ((ViewGroup) backBtn.getParent()).removeView(customView);
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            customViewCallback = null;
            // Returning to portrait makes onConfigurationChanged clear the full-screen flag again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onCustomViewHidden();
            Logger.v(TAG, "onHideCustomView");
        }

        @Override
        protected void onResultReceived(Object event) {

        }

        @Override
        public void onStatusChanged(int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Page titles override the title bar only when USE_PAGE_TITLE was true or absent.
            if (mTitleFragment != null && mForceUseTitle) {
                mTitleFragment.setTitleText(title);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mTitleFragment != null) {
                // Each new page undoes earlier setNavigationBar overrides: back enabled and shown,
                // default back listener, hardware back key handled locally with id 0.
                mTitleFragment.setBackBtnEnableState(true);
                mTitleFragment.setBackListener(finishActivityListener);
            }
            showBackBtn();
            enableAndroidBackBtn = true;
            androidBackBtnId = 0;
            super.onPageStarted(view, url, favicon);
        }
    };

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onSharpInfos(NavigationInfoEvent event) {
        Object data = event.getInfo();
        // Events are shared across open web activities, so only the resumed one acts, keeping
        // pages behind it unchanged.
        if ((data instanceof ApiChannel.SharpGirlsInfo) && isResume()) {
            onSharpGirlsInfo((ApiChannel.SharpGirlsInfo) data);
        }
    }

    @Override
    public void hideBackBtn() {
        if (mTitleFragment != null) {
            // Uses GONE, so the button stops taking space in the title bar.
            mTitleFragment.setBackBtnState(View.GONE);
        }
    }

    @Override
    public void showBackBtn() {
        if (mTitleFragment != null) {
            // The bind-phone flow keeps the back button hidden permanently; the skip button is its
            // exit.
            if (!isFromBindPhoneFromLogin) {
                mTitleFragment.setBackBtnState(View.VISIBLE);
            }
        }
    }

    public void onSharpGirlsInfo(ApiChannel.SharpGirlsInfo data) {
        if (data == null) {
            Logger.w(TAG, "shobal, data is NULL");
            return;
        }

        if (!Logger.isLogDisabled()) {
            Logger.d(TAG, "shobal, info = " + data);
        }

        // The null check above is the only guard; handleInfo reads info.type without one.
        handleInfo(data);
    }

    private void handleInfo(ApiChannel.SharpGirlsInfo info) {

        if (!Logger.isLogDisabled()) {
            Logger.d(TAG, "shobal, info = " + info);
        }

        // Each type is handled by one method and the method returns, so an info is never handled
        // twice; an unknown type is only logged.
        if (info.type == ApiChannel.SharpGirlsInfo.Type.SET_RIGHT_BTN) {
            setRightBtn(info);
            return;
        }
        if (info.type == ApiChannel.SharpGirlsInfo.Type.SET_TITLE) {
            setTitleInfo(info);
            return;
        }

        if (info.type == ApiChannel.SharpGirlsInfo.Type.SHARE) {
            share(info);
            return;
        }

        if (info.type == ApiChannel.SharpGirlsInfo.Type.NAV_TITLE_INFO) {
            setNavTitle(info);
            return;
        }

        if (info.type == ApiChannel.SharpGirlsInfo.Type.UPDATE_MSG_STATUS) {
            updateMsgStatus(info);
            return;
        }

        Logger.w(TAG, "shobal, no type match, info = " + info);

    }

    private void updateMsgStatus(ApiChannel.SharpGirlsInfo info) {
        // Expects a JSONObject with an int itemId and a string badge; missing keys become 0 and an
        // empty string through the opt getters.
        if (info.info == null) {
            Logger.e(TAG, "shobal, updateMsgStatus info is NULL");
            return;
        }
        if (info.info instanceof JSONObject) {
            int itemId = ((JSONObject) info.info).optInt("itemId");
            String badgeStr = ((JSONObject) info.info).optString("badge");
            if (mTitleFragment != null) {
                mTitleFragment.updateMsgStatus(itemId, badgeStr);
            }
            return;
        }
        Logger.w(TAG, "shobal, updateMsgStatus info is not JSONObject");
    }

    private void setNavTitle(ApiChannel.SharpGirlsInfo info) {

        if (!Logger.isLogDisabled()) {
            Logger.d(TAG, "shobal, SharpGirlsInfo info  = " + info);
        }
        if (info.info == null) {
            Logger.e(TAG, "shobal, setNavTitle info is NULL");
            return;
        }
        if (info.info instanceof JSONObject) {
            // A titleImage above 0 shows a fixed logo drawable and the title text is ignored;
            // otherwise a non-empty title replaces the text.
            int titleImg = ((JSONObject) info.info).optInt("titleImage");
            JSONArray rightItems = ((JSONObject) info.info).optJSONArray("rightItems");
            String title = ((JSONObject) info.info).optString("title");
            if (titleImg > 0) {
                if (mTitleFragment != null) {
                    mTitleFragment.setTitleImage(R.drawable.title_1931_logo);
                }
            } else {
                if (!StringUtils.isEmpty(title) && mTitleFragment != null)
                    mTitleFragment.setTitleText(title);
            }
            // Called even when rightItems is absent; addRigthBtn clears the title first, so a null
            // array removes existing right buttons.
            addRigthBtn(rightItems);
            return;
        }

        Logger.w(TAG, "shobal, setNavTitle info is not JSONObject");
    }

    private void share(ApiChannel.SharpGirlsInfo info) {
        // Fails early when the share API is not registered, as well as when the payload is
        // missing.
        ShareApi shareApi = CoreApiManager.getInstance().getApi(ShareApi.class);
        if (info.info == null || shareApi == null) {
            Logger.e(TAG, "shobal, share info or shareapi is NULL");
            return;
        }
        if (info.info instanceof JSONObject) {
            String content = ((JSONObject) info.info).optString("content");
            String title = ((JSONObject) info.info).optString("title");
            String imageUrl = ((JSONObject) info.info).optString("imageUrl");
            String shareUrl = ((JSONObject) info.info).optString("shareUrl");
            final String musicUrl = ((JSONObject) info.info).optString("musicUrl");
            final String videoUrl = ((JSONObject) info.info).optString("videoUrl");


            ShareRequest shareRequest = new ShareRequest();
            shareRequest.title = title;
            shareRequest.titleUrl = shareUrl;
            // The text combines a fixed prefix, the title and the link; empty fields still leave
            // their separating spaces.
            shareRequest.text = "// #我在看1931# " + title + " " + shareUrl + " 来自@YY直播";
            shareRequest.imageUrl = imageUrl;
            shareRequest.url = shareUrl;
            shareRequest.showText = false;
            shareRequest.context = this;
            // Without an image URL a bundled bitmap is decoded and sent instead, so every share
            // carries an image.
            if (StringUtils.isEmpty(shareRequest.imageUrl)) {
                Logger.i(TAG, "no imageurl, use default.");
                shareRequest.imageData = BitmapFactory.decodeResource(getResources(), R.drawable.mn_yy_bear_logo);
            }

            shareApi.showShare(this, shareRequest, new BaseShareContentCustomizeCallback() {
                public boolean onShare(BasePlatform platform, BasePlatform.ShareParams shareParams) {
                    if (platform == null || platform.getName() == null) {
                        return false;
                    }
                    String platformName = platform.getName();
                    Logger.i(TAG, "platformName=" + platformName);
                    // Weibo shares keep the default parameters.
                    if (platformName.equals(shareApi.getSinaWeiboName())) {
                        //如果新浪微博
                    } else if (platformName.equals(shareApi.getWechatMomentsName()) || platformName.equals(shareApi.getWechatName())) {
                        // For the two WeChat targets the type is overwritten in order: music sets
                        // 5, then video sets 6, so when both URLs exist the type ends as 6 while
                        // the music URL stays set.
                        if (!TextUtils.isEmpty(musicUrl)) {
                            shareParams.setMusicUrl(musicUrl);
                            shareParams.setShareType(5);
                        }
                        if (!TextUtils.isEmpty(videoUrl)) {
                            shareParams.setShareType(6);
                        }
                    }
                    // Always returns false, which the share callback contract receives after any
                    // parameter changes.
                    return false;
                }
            });

            return;
        }

        Logger.w(TAG, "shobal, share info is not JSONObject");

    }

    private void setTitleInfo(ApiChannel.SharpGirlsInfo info) {
        if (info.info == null) {
            Logger.e(TAG, "shobal, setTitleInfo info is NULL");
            return;
        }
        // SET_TITLE carries a plain String, unlike the JSON payloads of the other types.
        if (info.info instanceof String) {
            if (mTitleFragment != null) {
                mTitleFragment.setTitleText((String) info.info);
            }
            return;
        }
        Logger.w(TAG, "shobal, setTitleInfo info is not String");
    }

    private void setRightBtn(ApiChannel.SharpGirlsInfo info) {

        if (!Logger.isLogDisabled()) {
            Logger.d(TAG, "shobal, setRightBtn info = " + info);
        }

        if (info.info == null) {
            Logger.e(TAG, "shobal, setRightBtn info is NULL");
            return;
        }

        if (info.info instanceof JSONArray) {
            JSONArray array = (JSONArray) info.info;
            // An empty array returns before clearTitle, so existing buttons stay; a non-empty one
            // replaces them.
            if (array.length() <= 0)
                return;

            if (mTitleFragment != null) {
                mTitleFragment.clearTitle();
            }

            addRigthBtn(array);

            return;
        }

        Logger.w(TAG, "shobal, setRightBtn info is not JSONArray");

    }

    private void addRigthBtn(JSONArray array) {

        if (!Logger.isLogDisabled()) {
            Logger.d(TAG, "shobal, addRightBtn array = " + array);
        }

        // Cleared before the null check, so a null array still wipes the right-side buttons.
        if (mTitleFragment != null) {
            mTitleFragment.clearTitle();
        }

        if (array == null) {
            Logger.w(TAG, "shobal, array is NULL");
            return;
        }
        try {
            // Parsed through JSON text into RightBtnInfo objects; any parse or UI error is caught
            // below and only logged, leaving the title cleared.
            List<RightBtnInfo> infoList = JsonUtil.parseList(array.toString(), RightBtnInfo.class);
            if (infoList == null || infoList.size() <= 0)
                return;

            if (mTitleFragment != null) {
                // The container width is sized from the button count before the buttons are added;
                // example: three items size it for 3.
                mTitleFragment.setRightContainerWidth(infoList.size());
            }

            for (RightBtnInfo rightBtnInfo : infoList) {
                if (mTitleFragment != null) {
                    // mRightListener reads each button's tag, so the fragment is expected to tag
                    // the view with its RightBtnInfo.
                    mTitleFragment.addRightBtn(rightBtnInfo, mRightListener);
                }
            }

        } catch (Throwable e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * 添加顶部反馈按钮
     */
    private void addFeedBackRightBtn() {
        if (mTitleFragment != null) {
            // Replaces any page buttons with the single feedback button.
            mTitleFragment.clearTitle();
            RightBtnInfo info = new RightBtnInfo();
            info.title = "意见反馈";
            mTitleFragment.addRightBtn(info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i(TAG, "enter h5 feedback");
                    // Starts the main plugin action before routing to the feedback screen, so that
                    // route is available.
                    Small.startAction(new Intent("START_MAIN"), JsSupportWebAcitivity.this);
                    ARouter.getInstance().build(Uri.parse("/PersonalCenter/Feed_Back")).navigation(JsSupportWebAcitivity.this);
                }
            }, 16);
        }
    }

    /**
     * 添加跳过按钮
     */
    private void addSkipBtn() {
        if (mTitleFragment != null) {
            mTitleFragment.clearTitle();
            RightBtnInfo info = new RightBtnInfo();
            // A width of -2 is passed through to the fragment's button layout.
            info.width = -2;
            info.title = "跳过";
            mTitleFragment.addRightBtn(info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reporting happens before finish(), and finish() then bumps
                    // SkipBindPhoneCount because this button exists only in the bind-phone flow.
                    CoreManager.getService(StatisticCore.class).reportStatistic(LoginUtil.getUid(), "51410", "0002", PushNotifyUtil.getNotifyParam());
                    finish();
                }
            }, 16);
        }
    }

    private View.OnClickListener mRightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();

            if (!Logger.isLogDisabled()) {
                Logger.d(JsSupportWebAcitivity.this, "shobal, tag = " + obj);
            }

            // Clicks on views without a RightBtnInfo tag are ignored.
            if (obj != null && obj instanceof RightBtnInfo) {
                RightBtnInfo rightBtnInfo = (RightBtnInfo) obj;
                // Selectable buttons toggle their checked state before the page is told, so the
                // page sees the state after the tap.
                if (rightBtnInfo.selectable) {
                    if (mTitleFragment != null) {
                        mTitleFragment.updateBtnCheckedState(v, rightBtnInfo);
                    }
                }
                // Tells the page which button was tapped through the web fragment's api channel.
                mFragment.getApiChanel().notifyRightBtnTapped((RightBtnInfo) v.getTag());
            }
        }
    };

    /**
     * Per-call holder read by the left-button click listeners; field names follow the code: id
     * holds the "enabled" string and enabled holds the numeric "id".
     */
    private static final class NavItemState {
        String id = null;
        boolean hidden = false;
        int enabled = 0;
    }

    @Override
    public void setNavigationBar(final String datajson, final IApiModule.JsCallback jsCallback) {
        JSONObject titleItem = null;
        JSONObject leftItem = null;
        JSONObject rightItem = null;
        JSONObject androidBackBtn = null;
        // Stored before parsing, so even a malformed payload replaces the callback used by
        // existing buttons.
        this.jsCallback = jsCallback;
        final NavItemState navItem = new NavItemState();
        try {
            JSONObject json = new JSONObject(datajson);
            titleItem = json.optJSONObject("title");
            leftItem = json.optJSONObject("leftItem");
            rightItem = json.optJSONObject("rightItem");
            androidBackBtn = json.optJSONObject("androidBackBtn");
            if (androidBackBtn != null) {
                // Parsed early, but enableAndroidBackBtn is only updated further down when the
                // title fragment is added.
                androidBackBtnId = androidBackBtn.optInt("id");
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }

        if (leftItem != null) {
            try {
                // A missing "enabled" gives an empty string, which counts as enabled below; a
                // missing "id" gives 0, which means the default back logic.
                navItem.id = leftItem.optString("enabled");
                navItem.hidden = leftItem.optBoolean("hidden");
                navItem.enabled = leftItem.optInt("id");
                // The web_back image is rewired only while it is visible; a hidden one keeps its
                // old listener.
                if (backBtn != null && backBtn.getVisibility() == View.VISIBLE) {
                    if (navItem.enabled != 0) {
                        backBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Logger.i(TAG, "FullScreenMode backBtn clicked : call H5 self back");
                                if (JsSupportWebAcitivity.this.jsCallback != null) {
                                    Map<String, Integer> jsMap = new HashMap<>();
                                    jsMap.put("id", navItem.enabled);
                                    JsSupportWebAcitivity.this.jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                                }
                            }
                        });
                    } else {
                        backBtn.setOnClickListener(finishActivityListener);
                    }
                }
            } catch (Throwable e) {
                Logger.e(TAG, "Left Item parse error : " + e);
            }
        }

        // Nothing is applied to the title while the fragment is not added, including the
        // androidBackBtn setting.
        if (mTitleFragment != null && mTitleFragment.isAdded()) {
            if (titleItem != null) {
                mTitleFragment.setTitleText(titleItem.optString("title"));
            }
            if (leftItem != null) {
                // Only the exact string "false" disables the back button.
                if (navItem.id != null && navItem.id.equals("false")) {
                    mTitleFragment.setBackBtnEnableState(false);
                } else {
                    mTitleFragment.setBackBtnEnableState(true);
                }
                if (navItem.enabled != 0) {
                    // A non-zero id makes the title back button report to the page instead of
                    // closing; example: id 2 sends '{"id":2}'.
                    mTitleFragment.setBackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (JsSupportWebAcitivity.this.jsCallback != null) {
                                Map<String, Integer> jsMap = new HashMap<>();
                                jsMap.put("id", navItem.enabled);
                                JsSupportWebAcitivity.this.jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                            }
                        }
                    });
                } else {
                    mTitleFragment.setBackListener(finishActivityListener);
                }
                // hidden controls visibility; the bind-phone flow still never shows it, through
                // showBackBtn.
                if (navItem.hidden) {
                    hideBackBtn();
                } else {
                    showBackBtn();
                }
            }
            if (rightItem != null) {
                // Existing right buttons are cleared, so this call always leaves a single right
                // button.
                mTitleFragment.clearTitle();
                addRightBtn(rightItem, jsCallback);
            }

            if (androidBackBtn != null) {
                // An androidBackBtn with id 0 gives the hardware key back to the activity.
                if (androidBackBtnId != 0) {
                    enableAndroidBackBtn = false;
                } else {
                    enableAndroidBackBtn = true;
                }
            }
        }

    }

    private void addRightBtn(JSONObject json, final IApiModule.JsCallback jsCallback) {
        addRightBtn(json, jsCallback, 0);
    }

    /**
     * Shared builder for one right button: maps the JSON fields onto a RightBtnInfo and installs a
     * listener that returns the button's id to the given callback, not to the stored field.
     */
    private void addRightBtn(JSONObject json, final IApiModule.JsCallback jsCallback, int imgWrapSize) {
        RightBtnInfo rightBtnInfo = new RightBtnInfo();
        String enabled = json.optString("enabled");
        boolean hidden = json.optBoolean("hidden");
        final int id = json.optInt("id");
        String title = json.optString("title");
        int rightBarItemImgStyle = json.optInt("rightBarItemImgStyle", 0);
        String img = json.optString("img");
        rightBtnInfo.style = json.optString("style");
        rightBtnInfo.title = title;
        rightBtnInfo.hidden = hidden;
        rightBtnInfo.img = img;
        rightBtnInfo.rightBarItemImgStyle = rightBarItemImgStyle;
        // Only the exact string "false" disables; a missing key gives an empty string, which
        // enables.
        if (enabled != null && enabled.equals("false")) {
            rightBtnInfo.enable = false;
        } else {
            rightBtnInfo.enable = true;
        }
        // A positive imgWrapSize selects the fragment overload that sizes the button image; 0 uses
        // the plain overload.
        if (imgWrapSize > 0) {
            mTitleFragment.addNewRightBtn(rightBtnInfo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jsCallback != null) {
                        Map<String, Integer> jsMap = new HashMap<String, Integer>();
                        jsMap.put("id", id);
                        jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                    }
                }
            }, imgWrapSize);
        } else {
            mTitleFragment.addNewRightBtn(rightBtnInfo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jsCallback != null) {
                        Map<String, Integer> jsMap = new HashMap<String, Integer>();
                        jsMap.put("id", id);
                        jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                    }
                }
            });
        }
    }

    @Override
    public void setNavigationRightButton(String rightItemData, final IApiModule.JsCallback jsCallback) {
        if (mTitleFragment == null)
            return;
        // The title is cleared before parsing, so a malformed payload leaves no right buttons.
        mTitleFragment.clearTitle();
        try {
            JSONObject json = new JSONObject(rightItemData);
            // JSONObject.get throws when the key is missing, so an absent rightItems lands in the
            // catch below and is only logged.
            if (json.get("rightItems") == null) return;
            if (json.get("rightItems") instanceof JSONArray) {

                JSONArray arrays = json.optJSONArray("rightItems");
                for (int i = 0; i < arrays.length(); i++) {
                    // Each array element becomes its own button, image-sized to 22 dp converted to
                    // pixels for this display.
                    addRightBtn(arrays.optJSONObject(i), jsCallback, DimensionUtil.dpToPx(getContext(), 22));
                }
            } else if (json.get("rightItems") instanceof JSONObject) {
                addRightBtn(json.optJSONObject("rightItems"), jsCallback, DimensionUtil.dpToPx(getContext(), 22));
            }
        } catch (Throwable e) {
            Logger.e(TAG, e);
        }
    }

    @Override
    public void setTitleWithBackground(final String data, final IApiModule.JsCallback jsCallback) {

        JSONObject titleItem = null;
        JSONObject leftItem = null;
        JSONObject rightItem = null;
        // Like setNavigationBar, replaces the callback that all page-installed buttons use.
        this.jsCallback = jsCallback;
        try {
            JSONObject json = new JSONObject(data);
            titleItem = json.optJSONObject("title");
            leftItem = json.optJSONObject("leftItem");
            rightItem = json.optJSONObject("rightItem");
        } catch (Exception e) {
            Logger.e(TAG, e);
        }

        if (mTitleFragment != null && mTitleFragment.isAdded()) {
            if (titleItem != null) {
                mTitleFragment.setTitleText(titleItem.optString("title"));
                String titletextcolor = titleItem.optString("titletextcolor");
                if (!TextUtils.isEmpty(titletextcolor)) {
                    try {
                        // The page sends RGB hex and full alpha is prefixed; example: "333333"
                        // becomes 0xff333333, which the int cast turns into -13421773. Invalid hex
                        // is caught and only logged.
                        long colorValue = Long.valueOf("ff" + titletextcolor, 16);
                        mTitleFragment.setTitleTextColor((int) colorValue);
                    } catch (NumberFormatException e) {
                        Logger.e(TAG, e);
                    }
                }

                String titlebackgroundcolor = titleItem.optString("titlebackgroundcolor");
                if (!TextUtils.isEmpty(titlebackgroundcolor)) {
                    try {
                        // Same conversion for the background; the cast keeps the low 32 bits, so
                        // an eight-digit value keeps its own alpha and the added "ff" is dropped.
                        long colorValue2 = Long.valueOf("ff" + titlebackgroundcolor, 16);
                        mTitleFragment.setMyBackground((int) colorValue2);
                    } catch (NumberFormatException e) {
                        Logger.e(TAG, e);
                    }
                }
            }
            if (leftItem != null) {
                String enabled = leftItem.optString("enabled");
                boolean hidden = leftItem.optBoolean("hidden");
                final int id = leftItem.optInt("id");
                String url = leftItem.optString("url");
                // The left button image comes from the page-supplied URL.
                mTitleFragment.addLeftButtonWithImageUlr(url);
                if (enabled != null && enabled.equals("false")) {
                    mTitleFragment.setBackBtnEnableState(false);
                } else {
                    mTitleFragment.setBackBtnEnableState(true);
                }

                // A non-zero id hands the back click to the page; 0 restores the default back
                // logic.
                if (id != 0) {
                    mTitleFragment.setBackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (JsSupportWebAcitivity.this.jsCallback != null) {
                                Map<String, Integer> jsMap = new HashMap<String, Integer>();
                                jsMap.put("id", id);
                                JsSupportWebAcitivity.this.jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                            }
                        }
                    });
                } else {
                    mTitleFragment.setBackListener(finishActivityListener);
                }
                if (hidden) {
                    hideBackBtn();
                } else {
                    showBackBtn();
                }
            }
            if (rightItem != null) {
                RightBtnInfo rightBtnInfo = new RightBtnInfo();
                String enabled = rightItem.optString("enabled");
                boolean hidden = rightItem.optBoolean("hidden");
                final int id = rightItem.optInt("id");
                rightBtnInfo.title = rightItem.optString("title");
                rightBtnInfo.hidden = hidden;
                // Clears before adding, so the right side ends up with exactly these two controls.
                mTitleFragment.clearTitle();
                if (enabled != null && enabled.equals("false")) {
                    rightBtnInfo.enable = false;
                } else {
                    rightBtnInfo.enable = true;
                }
                String url = rightItem.optString("url");
                // Both the text button and the image button send the same id, so the page cannot
                // tell which one was tapped.
                mTitleFragment.addNewRightBtn(rightBtnInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (JsSupportWebAcitivity.this.jsCallback != null) {
                            Map<String, Integer> jsMap = new HashMap<String, Integer>();
                            jsMap.put("id", id);
                            JsSupportWebAcitivity.this.jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                        }
                    }
                });

                mTitleFragment.addRightButtonWithImageUlr(url, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (JsSupportWebAcitivity.this.jsCallback != null) {
                            Map<String, Integer> jsMap = new HashMap<String, Integer>();
                            jsMap.put("id", id);
                            JsSupportWebAcitivity.this.jsCallback.callJs("'" + JsonUtil.toJson(jsMap) + "'");
                        }
                    }
                });

            }
        }

    }

    @Override
    public void onShortCutPayDialog(String data, IApiModule.JsCallback jsCallback) {

        try {
            if (Logger.isDebugEnabled())
                Logger.v(TAG, "wwd webInterface onShortCutPayDialog invoke_2");
            JSONObject json = new JSONObject(data);
            // Only balance and balanceTipDialog are passed on to the pay dialog.
            int source = json.optInt("source", 0);
            int balance = json.optInt("balance", 0);
            int reNewal = json.optInt("renewal", 0);
            boolean balanceTipDialog = json.optBoolean("balanceTipDialog", false);
            // The dialog receives a plain Context reference obtained through the WeakReference.
            WeakReference<Context> reference = new WeakReference<Context>(getContext());
            ShortCutPayManager.getInstance().showPayDialog(reference.get(), balance, balanceTipDialog);

        } catch (Throwable throwable) {
            Logger.e(TAG, throwable);
        }

    }

    @Override
    public void setNavigationBarAppearance(String data, IApiModule.JsCallback jsCallback) {
        try {
            JSONObject json = new JSONObject(data);
            // isTransparent and tintColorStyle are read with strict getters, so a payload missing
            // either throws and nothing below is applied.
            boolean isTransparent = json.getBoolean("isTransparent");
            int tintColorStyle = json.getInt("tintColorStyle");
            boolean hideTitle = json.optBoolean("hideTitle", false);
            boolean forceHideNavBar = json.optBoolean("forceHideNavBar", false);

            // Example: tintColorStyle 1 gives white text and the white back icon; 0 or any other
            // value gives the default title color and the normal back icon.
            Logger.i(TAG, "setNavigationBarAppearance isTransparent=" + isTransparent + ", tintColorStyle = "  + tintColorStyle + ", hideTitle = " + hideTitle);
            //1: 白色，其他: 默认标题颜色
            int tintColor = tintColorStyle == 1 ? Color.WHITE : getResources().getColor(R.color.simple_title_font_default_color);
            int backResId = tintColorStyle == 1 ? R.drawable.icon_back_white : R.drawable.icon_nav_back;
            hideTitle(hideTitle);
            hideTitleBar(forceHideNavBar);
            // Rebuilds the title with isTransparent as the full-screen flag, so a transparent bar
            // lets the content move under it; the title text is left as it was.
            setWebTitle(isTransparent,tintColor,backResId);
        } catch (JSONException e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Uses mTitleFragment directly, so it relies on onCreate having created it.
     */
    private void hideTitle(boolean hide){
        if(hide) {
             mTitleFragment.hideTitleText();
        }else {
            mTitleFragment.showTitleText();
        }
    }

    /**
     * 隐藏或显示顶部标题栏
     */
    private void hideTitleBar(boolean hide){
        // Hiding through a fragment transaction keeps the fragment attached, so later title calls
        // still work on it; state loss is allowed like the other title transactions.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (hide) {
            fragmentTransaction.hide(mTitleFragment);
        } else {
            fragmentTransaction.show(mTitleFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();

    }

    private String realHomeUrl = "";

    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onSetPageBackMode(PageBackModeEvent event) {
        // An empty URL leaves the previous value in place.
        if(!StringUtils2.isEmptyText(event.getUrl())) {
            realHomeUrl = event.getUrl();
        }
        String backStyle = event.getBackStyle();  // BACK_STYLE_LAYER   BACK_STYLE_HISTORY
        String backUrl = event.getBackUrl();
        // The rule is keyed by the URL currently loaded, not by the URL in the event.
        String pageUrl = mFragment.getCurrentUrl();
        PageBackRecord record = new PageBackRecord();
        record.url = pageUrl;
        record.backStyle = backStyle;
        record.backUrl = backUrl;
        // A goback request that points at the current page switches the whole activity to history
        // mode instead of storing a per-page rule.
        if (pageUrl.equals(backUrl) && backStyle.equals(BACK_STYLE_GOBACK)) {
            onlyGoBack = true;
            pageDefBackStyle = BACK_STYLE_HISTORY;
        } else {
            mPageBackModeRecord.put(pageUrl, record);
        }
    }

    @BusEvent(sync = true)
    public void onSendFeedback(SendFeedbackEvent event) {
        Logger.i(TAG, "onSendFeedback");
        // Only pages opened with USE_PAGE_FEEDBACK close on this event; others ignore it.
        if (mUsePageFeedback) {
            if (!checkActivityValid())
                return;
            finish();
        }
    }

    @BusEvent(sync = true)
    public void onModifyPwdKickOff(ModifyPwdKickOffEvent event) {
        // Any open instance finishes, whether or not the user is still signed in.
        finish();
    }

    /**
     * 处理页面回退方式
     * 站点默认回退方式，可以通过配置、也可以通过js接口的方式"setPageBackMode"来设置
     */
    private View.OnClickListener finishActivityListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Logger.i(TAG, "finishActivityListener clicked");
            // needBack starts true and means "finish at the end"; each branch below may clear it
            // after handling the click itself.
            boolean needBack = true;

            String pageUrl = mFragment.getCurrentUrl();
            if (pageUrl != null && !pageUrl.equals("")) {
                final PageBackRecord record = mPageBackModeRecord.get(pageUrl);
                // Pages without a record fall through to the default style check below.
                if (record == null) {
                    needBack = true;
                } else {
                    if (record.backStyle != null && record.backStyle.equals(BACK_STYLE_LAYER)) {
                        // Layer style loads a valid backUrl in place; an invalid or empty one
                        // leaves needBack true so the page closes.
                        needBack = !URLUtil.isValidUrl(record.backUrl);
                        if (!needBack) {
                            mFragment.setUrl(record.backUrl);
                        }
                    } else if (record.backStyle != null && record.backStyle.equals(BACK_STYLE_HISTORY)) {
                        needBack = !mFragment.getWebView().canGoBack();
                        if (!needBack) {
                            WebBackForwardList webBackForwardList = mFragment.getWebView().copyBackForwardList();
                            if (webBackForwardList != null) {
                                int currenIndex = webBackForwardList.getCurrentIndex();
                                // Example: at index 3 the WebView goes back one step; at index 2
                                // or below the activity closes instead.
                                if (currenIndex <= 2) {//回到了第二级打开的最初主页
                                    needBack = true;
                                }
                            } else {
                                needBack = true;
                            }
                            if (!needBack) {
                                mFragment.getWebView().goBack();
                            }
                        }
                    } else if (record.backStyle != null && record.backStyle.equals(BACK_STYLE_SELF)) {
                        needBack = false;
                        // Self style hands the click to the page's own pageSelfBack function and
                        // never closes here.
                        mFragment.loadJavaScript("pageSelfBack()");
                    } else {
                        // Any other recorded style closes at once; needBack is cleared so finish
                        // is not called twice.
                        needBack = false;
                        finish();
                    }
                }
            }

            Logger.i(TAG, "站点默认回退方式  pageDefBackStyle:" + pageDefBackStyle);
            // The default style runs after the per-page record, but acts only when needBack is
            // still true.
            if (pageDefBackStyle != null && pageDefBackStyle.equals(BACK_STYLE_HISTORY) && mFragment.getWebView().canGoBack()) {
                WebBackForwardList webBackForwardList = mFragment.getWebView().copyBackForwardList();
                int currenIndex = webBackForwardList != null ? webBackForwardList.getCurrentIndex() : 0;
                // Near the start of history the WebView goes back only when onlyGoBack is set;
                // otherwise needBack stays true and the page closes.
                if (webBackForwardList == null || currenIndex <= 2) {//回到了第二级打开的最初主页
                    if (onlyGoBack) {
                        if (needBack) {
                            needBack = false;
                            mFragment.getWebView().goBack();
                        }
                    }
                } else if (needBack) {
                    needBack = false;
                    mFragment.getWebView().goBack();
                }
            }

            // Reached with needBack true only when no branch above navigated or closed.
            if (needBack) {
                finish();
            }

        }
    };

    /**
     * Key for the default back style in the Intent and the saved bundle; its values are the
     * BACK_STYLE_* strings below.
     */
    public static final String WEB_PAGE_BACK_STYLE = "web_page_back_style";
    public static final String BACK_STYLE_EXIT = "exit";
    public static final String BACK_STYLE_HISTORY = "history";
    public static final String BACK_STYLE_LAYER = "layer";
    public static final String BACK_STYLE_SELF = "self";
    public static final String BACK_STYLE_GOBACK = "goback";

    public boolean needAutoFinishWhenKickedOff() {
        // True only when the autoFinish extra equals the literal "autoFinish", the same string as
        // the key.
        if (autoFinish != null && autoFinish.equals(AUTO_FINISH)) {
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Every exit in the bind-phone flow counts as a skip, whether through the skip button, the
        // back key or the close button.
        if (isFromBindPhoneFromLogin) {
            addSkipCount();
        }
        // RESULT_OK is set only when return_refresh was 1; otherwise the result stays as it was.
        if (isReturnRefresh == 1) {
            setResult(Activity.RESULT_OK);
        }
        // MainEvent is posted on every finish, before super.finish.
        EventCenter.getInstance().sendEvent(new MainEvent());
        super.finish();
    }

    private void addSkipCount() {
        // The counter lives in the preference store of the current user, read and written back
        // with one added.
        int skipCount = PreferenceStore.getPreferenceStore(LoginUtil.getUid()).getInt("SkipBindPhoneCount", 0);
        skipCount++;
        PreferenceStore.getPreferenceStore(LoginUtil.getUid()).putInt("SkipBindPhoneCount", skipCount);
    }

    static class PageBackRecord {
        public String url;
        public String backStyle;
        public String backUrl;
    }

    public WebViewFragment getmFragment() {
        return mFragment;
    }

    @BusEvent
    public void onWebCloseButtonState(WebModalEvent event) {
        if (event == null) {
            return;
        }
        // Ignored while paused, so only the visible page shows a close button.
        if (event.isCloseShown()&&!isPause) {
            if (WebCloseManager.getInstance().isShowing()) {
                // Resets the shared flag so the resumed-page check in onResume does not close this
                // page at once.
                WebCloseManager.getInstance().setShowing(false);
            }
            // Marks this page as part of a close chain for the onResume check.
            closeBtnIsShow = true;
            if (mTitleFragment != null) {
                mTitleFragment.setCloseListener(event.isCloseShown(), closeBtnListener);
            }
        }
    }

    private View.OnClickListener closeBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After finishing, the shared flag is raised so each earlier web page that also showed
            // a close button finishes when it resumes.
            JsSupportWebAcitivity.this.finish();
            WebCloseManager.getInstance().setShowing(true);
        }
    };

    private boolean closeBtnIsShow = false;

    private YYImageView backBtn;
    private boolean isPause = false;
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // 当跳转下一个web之后，不显示新的web页面，直接返回上一个web页面，如果上一个页面已经开启了关闭回调，则直接关闭当前页面，保证当前界面及回退路径都不显示
        if (closeBtnIsShow && WebCloseManager.getInstance().isShowing()) {
            finish();
        }
    }

    private EventBinder mJsSupportWebAcitivitySniperEventBinder;

    public void onEventBind() {
        // The binder is created once and reused, so repeated bind calls rebind the same instance.
        if (this.mJsSupportWebAcitivitySniperEventBinder == null) {
            this.mJsSupportWebAcitivitySniperEventBinder = new JsSupportWebAcitivity$$EventBinder();
        }
        this.mJsSupportWebAcitivitySniperEventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        if (this.mJsSupportWebAcitivitySniperEventBinder != null) {
            this.mJsSupportWebAcitivitySniperEventBinder.unBindEvent();
        }

        // VipIconHelper is cleared whenever events are unbound, which happens in onDestroy.
        VipIconHelper.clear();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation){
            // Portrait restores the status bar, undoing the full-screen flag set for landscape
            // custom views.
            case Configuration.ORIENTATION_PORTRAIT:
                //退出横屏模式，去掉全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            // Landscape, forced while a custom view is shown, hides the status bar.
            case Configuration.ORIENTATION_LANDSCAPE:
                //屏幕横向时，全屏显示
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    protected boolean handleStatusBar() {
        // Sets the status bar to the white color resource and reports it as handled.
        setColor(android.R.color.white);
        return true;
    }

    protected void configView() {
        View v = findViewById(R.id.v_place_holder);
        int statusBarHeight = DisplayUtils.getStatusBarHeight();
        // Sizes the placeholder to the status bar height; the cast assumes v_place_holder sits in
        // a LinearLayout.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = statusBarHeight;
    }

    /**
     * The argument goes to statusBarColor as a color resource id, with a transparent bar, dark
     * status icons and navigation-bar handling turned off.
     */
    private void setColor(int colorId) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(colorId)
                .navigationBarEnable(false)
                .statusBarDarkFont(true)
                .init();
    }
}
