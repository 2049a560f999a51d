/*
 * Builds a PureWebview inside a bare Activity as a caller outside the plug-in's own screens would,
 * from PureWebviewParams with a url and inflateLayout set. The test then drives the clients
 * PureWebview installed on its WebView directly through the shadow: the chrome client for the
 * title, the web view client for link loading, and the registered JavaScript interface for a
 * module call.
 */
package com.yy.mobile.ui.webviewutil;

import android.app.Activity;
import android.webkit.WebView;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.ui.webview.purewebview.PureWebviewConfig;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A library caller hosts a page in PureWebview; its clients load links, pass the title and expose the JS modules. */
@RunWith(RobolectricTestRunner.class)
public class PureWebviewTest {

    @Test
    public void hostsAPageWithItsClients() {
        PluginHost.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PureWebviewConfig.PureWebviewParams params = new PureWebviewConfig.PureWebviewParams();
        params.url = "https://example.org/pure";
        params.inflateLayout = true;
        PureWebview pure = new PureWebview(activity, params);
        activity.setContentView(pure.getRootView());
        WebView web = pure.getWebView();

        assertEquals("https://example.org/pure", shadowOf(web).getLastLoadedUrl());
        // The user agent keeps the system's string and has the client's " YY(ClientVersion:" part
        // added, leading space included.
        assertTrue(web.getSettings().getUserAgentString().contains(" YY(ClientVersion:"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "纯页面");
        // The received title is passed on to the hosting activity's own title.
        assertEquals("纯页面", activity.getTitle().toString());

        // Returning true means the client handles the link itself: once the looper runs it loads
        // the URL in the same WebView, and getCurrentUrl follows it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://example.org/next", pure.getCurrentUrl());

        JavaScriptInterface js = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidJSInterfaceV2");
        // systemName answers a JSON string, hence the quotes around Android.
        assertEquals("\"Android\"", js.invoke("device", "systemName", "{}", null));
    }
}
