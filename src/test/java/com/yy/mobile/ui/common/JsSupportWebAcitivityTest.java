/*
 * Covers the two web routes. /Web/View, opened with the host activity as context, starts
 * JsSupportWebAcitivity. That page appends channelSource to the URL, extends the user agent, shows
 * WEB_TITLE and then the page's own title, and offers a feedback row. Its WebViewClient routes
 * in-app links, hands other schemes to the system, and finishes on the close flag. /Web/Features,
 * opened without a context, returns a WebViewFragment that the caller attaches.
 */
package com.yy.mobile.ui.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.feedback.FeedBackActivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.setting.EnvSettingActivity;
import com.yymobile.core.HttpServiceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** /Web/View shows the page with the plug-in's user agent, title, feedback button and URL interception; /Web/Features hosts the page. */
@RunWith(RobolectricTestRunner.class)
public class JsSupportWebAcitivityTest {

    @Test
    public void webViewRouteShowsThePageAndInterceptsUrls() {
        PluginHost host = PluginHost.start();
        ARouter.getInstance().build("/Web/View").withString("url", "https://example.org/page")
                .withString(JsSupportWebAcitivity.WEB_TITLE, "活动").withBoolean(JsSupportWebAcitivity.USE_PAGE_FEEDBACK, true)
                .navigation(host.hostActivity);
        Intent intent = host.nextStarted();
        assertEquals(JsSupportWebAcitivity.class.getName(), intent.getComponent().getClassName());
        JsSupportWebAcitivity page = Robolectric.buildActivity(JsSupportWebAcitivity.class, intent).setup().get();
        // Runs 300 ms of main-looper time so delayed setup of the web fragment finishes before its
        // state is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View screen = page.getWindow().getDecorView();
        WebView web = page.mFragment.getWebView();

        // A channelSource query parameter is appended after a '?', so only that prefix is fixed.
        assertTrue(page.mFragment.getCurrentUrl().startsWith("https://example.org/page?channelSource="));
        assertTrue(web.getSettings().getUserAgentString().contains(" YY(ClientVersion:"));
        assertNotNull(ViewFinder.text(screen, "活动"));
        // Simulates the page reporting its document title; the screen then shows it instead of the
        // WEB_TITLE text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "页面标题");
        assertNotNull(ViewFinder.text(screen, "页面标题"));

        // The row exists because USE_PAGE_FEEDBACK was true, and clicking it starts
        // FeedBackActivity.
        ViewFinder.row(screen, "意见反馈").performClick();
        assertEquals(FeedBackActivity.class.getName(), host.nextStarted().getComponent().getClassName());

        // the page asks for links as the WebView would
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yymobile://PersonalCenter/Setting"));
        assertEquals(EnvSettingActivity.class.getName(), host.nextStarted().getComponent().getClassName());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "taobao://item?id=1"));
        // A link in another non-web scheme is started as an intent whose data string is the link
        // unchanged.
        assertEquals("taobao://item?id=1", host.nextStarted().getDataString());
        // Neither link closes the page.
        assertFalse(page.isFinishing());
        // A URL carrying HttpServiceIds.CLOSE_PAGE_FLAG finishes the activity instead of loading.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/done?" + HttpServiceIds.CLOSE_PAGE_FLAG));
        assertTrue(page.isFinishing());
    }

    @Test
    public void featuresRouteLoadsTheGivenUrl() {
        PluginHost.start();
        // Without a context, navigation returns a fragment rather than starting an activity. It is
        // then added to a plain activity's content view and committed at once with commitNow.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/Web/Features").withString("url", "https://example.org/feature").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(((WebViewFragment) fragment).getCurrentUrl().startsWith("https://example.org/feature?"));
    }
}
