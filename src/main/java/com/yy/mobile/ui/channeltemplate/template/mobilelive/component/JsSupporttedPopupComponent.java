/*
 * Shows a web page inside a full-window popup dialog with a title bar, and serves as the object
 * the page's JavaScript API calls back into. show() stores the configuration Bundle. onCreateView
 * then reads it to build a CommonTitleFragment for the title and back button and a WebViewFragment
 * for the page. The web fragment reports titles and page starts through mCallback, which updates
 * the shared mTitleFragment. The back button first walks back through web history and otherwise
 * hides the popup.
 */
package com.yy.mobile.ui.channeltemplate.template.mobilelive.component;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.gyf.immersionbar.NotchUtils;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.OrientationUtils;
import com.yy.mobile.ui.widget.CommonTitleFragment;
import com.yy.mobile.util.DisplayUtils;
import com.yy.mobile.util.InputMethodUtil;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class JsSupporttedPopupComponent extends BasePopupComponent implements IJsSupportWebApi {

    /**
     * Bundle keys read by onCreateView and finishActivityListener. A missing key takes the default
     * given where it is read; for example, USE_PAGE_TITLE and IS_BACK_URL_HISTORY both default to
     * true.
     */
    public static final String WEB_URL = "yyweburl";
    public static final String WEB_TITLE = "yywebtitle";
    public static final String USE_PAGE_TITLE = "usepagetitle";
    public static final String WEBVIEW_FEATURE = "webviewFeature";
    public static final String DISABLE_REFRESH = "disableRefresh";
    public static final String IS_BACK_URL_HISTORY = "is_back_url_history";
    /**
     * Created or recovered in onCreateView. hideBackBtn, showBackBtn and onPageStarted use it
     * without a null check, so they assume the view has already been built.
     */
    private CommonTitleFragment mTitleFragment;

    /**
     * Starts empty so that reads made before show() return defaults; show() replaces it.
     */
    private Bundle mJsSupporttedWebApiBundle = new Bundle();
    /**
     * Copy of USE_PAGE_TITLE taken in onCreateView. When it is false, page titles reported by the
     * web view leave the WEB_TITLE text in place.
     */
    private boolean mForceUseTitle = true;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is read once, at creation: landscape gets the fullscreen style and portrait
        // the translucent one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fullscreen_micgragment);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.translucent_micgragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_js_web_act, container, false);
        mForceUseTitle = mJsSupporttedWebApiBundle.getBoolean(USE_PAGE_TITLE, true);
        // Looking up by tag first reuses a fragment the FragmentManager restored after recreation,
        // rather than adding a second one. replace then keeps a single title fragment in the
        // container.
        mTitleFragment = (CommonTitleFragment) getChildFragmentManager().findFragmentByTag("web_title");
        if (mTitleFragment == null) {
            mTitleFragment = CommonTitleFragment.getInstance();
        }
        mTitleFragment.setTitleText(mJsSupporttedWebApiBundle.getString(WEB_TITLE, ""));
        mTitleFragment.setBackListener(finishActivityListener);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws once the
        // host has saved its state.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.web_title, mTitleFragment, "web_title").commitAllowingStateLoss();

        WebViewFragment fragment = (WebViewFragment) getChildFragmentManager().findFragmentByTag("web_content");

        if (fragment == null) {
            // WEB_URL has no default here, so a missing key passes null to newInstance.
            fragment = WebViewFragment.newInstance(mJsSupporttedWebApiBundle.getString(WEB_URL));
        }
        fragment.setAppearanceCallback(mCallback);
        fragment.setIJsSupportWebApi(this);

        // WEBVIEW_FEATURE defaults to 1 when absent. Pull-to-refresh is turned off only when
        // DISABLE_REFRESH is true; otherwise the fragment's own setting stands.
        fragment.setWebViewFeature(mJsSupporttedWebApiBundle.getInt(WEBVIEW_FEATURE, 1));
        if(mJsSupporttedWebApiBundle.getBoolean(DISABLE_REFRESH, false)) {
            fragment.setEnablePullRefresh(false);
        }

        getChildFragmentManager().beginTransaction()
                .replace(R.id.web_content, fragment, "web_content").commitAllowingStateLoss();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (NotchUtils.hasNotchScreen(view)) {
            //全面屏
            if (!Build.BRAND.equals("HUAWEI") && OrientationUtils.isLandscape()) {
                // On notched screens in landscape, unless the brand string is HUAWEI, the root
                // view is padded on the left by the notch height so content clears the cutout.
                View rootView = view.findViewById(R.id.root);
                if (rootView != null) {
                    rootView.setPadding(DisplayUtils.getNotchHeight(), 0, 0, 0);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The dialog is made title-less, transparent, undimmed and match-parent in size, so the
        // popup covers the window and its layout draws the visible background.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, Bundle bundle) {
        super.show(manager, bundle);
        // A null bundle becomes an empty one, so every later read falls back to its default
        // instead of throwing.
        mJsSupporttedWebApiBundle = (bundle == null ? new Bundle() : bundle);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard for mRootView before the superclass dismisses, so the keyboard
        // does not stay open after the popup goes; hide() does the same.
        InputMethodUtil.hideKeyboard(getActivity(), mRootView);
        super.onDismiss(dialog);
    }

    @Override
    public void hide() {
        InputMethodUtil.hideKeyboard(getActivity(), mRootView);
        super.hide();
    }

    private View.OnClickListener finishActivityListener = (v -> {
        // When IS_BACK_URL_HISTORY is true, which is the default, back navigates inside the web
        // view only if canGoBack is true and the current history index is above 2. For example,
        // index 3 goes back to 2, while index 2 or lower hides the popup even though canGoBack is
        // true.
        if (mJsSupporttedWebApiBundle.getBoolean(IS_BACK_URL_HISTORY, true)) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("web_content");
            WebViewFragment webViewFragment = null;
            if (fragment instanceof WebViewFragment) {
                webViewFragment = (WebViewFragment)fragment;
            }
            if (webViewFragment != null && webViewFragment.getWebView() != null && webViewFragment.getWebView().canGoBack()) {
                WebBackForwardList backForwardList = webViewFragment.getWebView().copyBackForwardList();
                if (backForwardList != null && backForwardList.getCurrentIndex() > 2) {
                    webViewFragment.getWebView().goBack();
                    return;
                }
            }
        }
        hide();
    });

    private WebViewFragment.AppearanceCallback mCallback = new WebViewFragment.AppearanceCallback(getActivity()) {
        @Override
        protected void onResultReceived(Object value) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Page titles replace the title bar text only when USE_PAGE_TITLE was not false.
            if (mTitleFragment != null && mForceUseTitle) {
                mTitleFragment.setTitleText(title);
            }
        }

        @Override
        public void onStatusChanged(int progress) {

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start re-enables and shows the back button and reattaches
            // finishActivityListener, undoing any hideBackBtn call made by the previous page.
            mTitleFragment.setBackBtnEnableState(true);
            mTitleFragment.setBackListener(finishActivityListener);
            showBackBtn();
            super.onPageStarted(view, url, favicon);
        }
    };

    @Override
    public void hideBackBtn() {
        mTitleFragment.setBackBtnState(View.GONE);
    }

    @Override
    public void showBackBtn() {
        mTitleFragment.setBackBtnState(View.VISIBLE);
    }

    /**
     * This and the other empty bridge methods ignore their arguments and never invoke the
     * JsCallback.
     */
    @Override
    public void setNavigationBar(String json, IApiModule.JsCallback callback) {

    }

    @Override
    public void setNavigationRightButton(String json, IApiModule.JsCallback callback) {

    }

    @Override
    public void showNobleRightButtonMore() {
    }

    @Override
    public void hideNobleRightButtonMore() {
    }

    @Override
    public void setNavigationBarTitle(String title) {

        // If the page sets a title before onCreateView has created the title fragment, the null
        // check drops the call.
        if (mTitleFragment != null) {
            mTitleFragment.setTitleText(title);
        }
    }

    @Override
    public void setTitleWithBackground(String textColor, IApiModule.JsCallback callback) {

    }

    @Override
    public void onShortCutPayDialog(String json, IApiModule.JsCallback callback) {

    }

    @Override
    public void setNavigationBarAppearance(String data, IApiModule.JsCallback callback) {

    }
}
