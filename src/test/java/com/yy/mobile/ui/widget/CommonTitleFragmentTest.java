/*
 * Opens a web page through the plug-in host and talks to its V2 script interface as the page
 * would. The ui module's setNavigationBarTitle is followed by idling the main looper, because the
 * title reaches the title fragment through posted work. The fragment is then found by its
 * web_title tag, and its text_title and back views are checked.
 */
package com.yy.mobile.ui.widget;

import android.webkit.WebView;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The web page's title bar shows the title the page sets, and its back button closes the page. */
@RunWith(RobolectricTestRunner.class)
public class CommonTitleFragmentTest {

    @Test
    public void pageTitleShownAndBackClosesThePage() {
        PluginHost host = PluginHost.start();
        JsSupportWebAcitivity page = host.openWebPage("https://example.org/page");
        WebView web = PluginHost.webView(page);
        JavaScriptInterface js = PluginHost.scriptObject(page, "AndroidJSInterfaceV2");

        js.invoke("ui", "setNavigationBarTitle", "{\"title\":\"活动中心\"}", null);
        ShadowLooper.idleMainLooper();
        // The cast expects the fragment under the web_title tag to be a CommonTitleFragment with
        // its view already created.
        CommonTitleFragment title = (CommonTitleFragment) page.getSupportFragmentManager().findFragmentByTag("web_title");
        assertEquals("活动中心", ((TextView) title.getView().findViewById(R.id.text_title)).getText().toString());

        title.getView().findViewById(R.id.back).performClick();
        // The finish is seen at once after the click, without running the looper.
        assertTrue(page.isFinishing());
    }
}
