/*
 * A web page's script call ui.startDisplay with a URL starts SharpGirlDisplayActivity, and that
 * screen's player ends up with the URL. The page is opened through the host, and the script object
 * is called directly with the module, method and JSON arguments.
 */
package com.yy.mobile.ui.sharpgirls;

import android.content.Intent;
import android.webkit.WebView;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.sdkwrapper.player.vod.SmallVideoPlayer;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A page's ui.startDisplay opens the video screen, which plays the given URL. */
@RunWith(RobolectricTestRunner.class)
public class SharpGirlDisplayActivityTest {

    @Test
    public void startDisplayPlaysTheVideo() {
        PluginHost host = PluginHost.start();
        JsSupportWebAcitivity page = host.openWebPage("https://example.org/page");
        WebView web = PluginHost.webView(page);
        // The JavaScript interface the page registers under "AndroidJSInterfaceV2".
        JavaScriptInterface js = PluginHost.scriptObject(page, "AndroidJSInterfaceV2");

        // Module "ui", method "startDisplay", JSON with the video URL, and no callback.
        js.invoke("ui", "startDisplay", "{\"url\":\"https://v.example.org/clip.mp4\"}", null);
        // The display screen is started by the web page itself, so it is read from the page's
        // shadow, not from the host.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(SharpGirlDisplayActivity.class.getName(), intent.getComponent().getClassName());

        SharpGirlDisplayActivity screen = Robolectric.buildActivity(SharpGirlDisplayActivity.class, intent).setup().get();
        // Runs main-thread work due within one second, so the screen's delayed setup reaches the
        // player.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SmallVideoPlayer player = screen.findViewById(R.id.surface);
        // The https URL passed in reaches the player as http.
        assertEquals("http://v.example.org/clip.mp4", player.getUrl());
    }
}
