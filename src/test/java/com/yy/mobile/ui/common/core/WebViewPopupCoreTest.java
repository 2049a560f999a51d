/*
 * Drives WebViewPopupCore in two ways: directly, and from a page's JS bridge. The first test shows
 * a popup and checks three things: its dialog is up, the page URL is loaded, and the WebView sits
 * inside the dialog's web_container. It then closes the popup by activity and checks the fragment
 * tagged WebViewPopupComponent is gone. The second test opens the popup from a page with a title
 * bar that has no type, and checks the container keeps a zero top margin.
 */
package com.yy.mobile.ui.common.core;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.yy.mobile.plugin.pluginunionmain.R;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.webview.popup.WebViewPopup;
import com.yymobile.core.webview.popup.WebViewPopupCore;
import com.yymobile.core.webview.popup.WebViewPopupParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The web popup shows a page over an activity and closes, through the core the start registers or a page's ui.showWebPopupWindow. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPopupCoreTest {

    @Test
    public void popupShowsThePageAndCloses() {
        PluginHost.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewPopupCore core = CoreManager3.getCore(WebViewPopupCore.class);
        WebViewPopupParam param = new WebViewPopupParam();
        param.url = "https://example.org/popup";

        // The returned handle exposes both the dialog fragment (getPopupComponent) and the web
        // fragment inside it (getWebViewInterface).
        WebViewPopup popup = core.showPopupWindow(activity, param);
        ShadowLooper.idleMainLooper();

        DialogFragment shown = (DialogFragment) popup.getPopupComponent();
        assertTrue(shown.getDialog().isShowing());
        // the page is loaded in the popup's web container
        WebViewFragment page = (WebViewFragment) popup.getWebViewInterface();
        assertTrue(page.getCurrentUrl().startsWith("https://example.org/popup"));
        View container = shown.getDialog().findViewById(R.id.web_container);
        // Beyond loading the URL, the WebView must be a descendant of the dialog's web_container.
        assertTrue(isInside(page.getWebView(), container));

        // Closing goes by activity, not by handle: it removes the WebViewPopupComponent fragment
        // from that activity's manager.
        core.closePopupWindow(activity);
        ShadowLooper.idleMainLooper();
        assertFalse(shown.isAdded());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WebViewPopupComponent"));
    }

    @Test
    public void pageOpensAPopupWhoseTitleBarHasNoType() {
        JsSupportWebAcitivity page = PluginHost.start().openWebPage("https://example.org/page");
        JavaScriptInterface js = PluginHost.scriptObject(page, "AndroidJSInterfaceV2");
        // The JSON gives the popup URL and a titleBarParam with the title bar on and a title text,
        // but no type. The final null names no callback.
        js.invoke("ui", "showWebPopupWindow", "{\"url\":\"https://example.org/popup\",\"titleBarParam\":{\"withTitleBar\":true,\"titleText\":\"弹窗\"}}", null);
        ShadowLooper.idleMainLooper();

        DialogFragment shown = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("WebViewPopupComponent");
        assertNotNull(ViewFinder.text(shown.getDialog().getWindow().getDecorView(), "弹窗"));
        // no type keeps the layout as it is: the web container is not pushed down
        assertEquals(0, ((FrameLayout.LayoutParams) shown.getDialog().findViewById(R.id.web_container).getLayoutParams()).topMargin);
    }

    /**
     * Walks up getParent starting at view itself, and stops at the first parent that is not a
     * View. For a WebView inside a FrameLayout inside web_container, the walk reaches the
     * container on its second step and returns true.
     */
    private static boolean isInside(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}
