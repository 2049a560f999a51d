/*
 * Calls the "channel" module through the V2 script interface as a page does, with invoke(module,
 * method, JSON params, callback name). It checks both the channel core's state and the strings
 * invoke returns. Joining and leaving change the state read back from CoreManager3's channel core.
 * A sub-channel change posted on the EventCenter must reach the page as an invokeWebMethod call in
 * the WebView's last loaded URL once the main looper runs.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.webkit.WebView;

import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ChannelSubChangedEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page's "channel" module joins a channel, answers its info and voice switch, and pushes channel events to the page. */
@RunWith(RobolectricTestRunner.class)
public class ChannelModuleTest {

    @Test
    public void pageJoinsAChannelAndHearsItsEvents() {
        PluginHost host = PluginHost.start();
        JsSupportWebAcitivity page = host.openWebPage("https://example.org/page");
        WebView web = PluginHost.webView(page);
        JavaScriptInterface js = PluginHost.scriptObject(page, "AndroidJSInterfaceV2");

        js.invoke("channel", "joinChannel", "{\"sid\":\"100\",\"subsid\":\"200\"}", null);
        assertEquals(ChannelState.In_Channel, CoreManager3.getChannelCore().getChannelState());
        // getChannelInfo answers at once with the JSON wrapped in single quotes, and only subsid
        // is in it, holding the 200 the join gave.
        assertEquals("'{\"subsid\":\"200\"}'", js.invoke("channel", "getChannelInfo", "{}", "onInfo"));
        assertTrue(js.invoke("channel", "switchVoice", "{\"enable\":\"0\"}", null).contains("ok"));

        ChannelInfo moved = new ChannelInfo();
        moved.topSid = 100;
        moved.subSid = 300;
        EventCenter.getDefault().post(new ChannelSubChangedEvent(moved));
        // The event reaches the page through the main looper, so the URL is read only after idling
        // it; sid and subsid must arrive as the strings "100" and "300" made from the int fields.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .contains("invokeWebMethod(\"subChannelChanged\",{\"sid\":\"100\",\"subsid\":\"300\"})"));

        js.invoke("channel", "leaveChannel", "{}", null);
        assertEquals(ChannelState.No_Channel, CoreManager3.getChannelCore().getChannelState());
        // After leaving, the same call answers an empty subsid instead of the old 200.
        assertEquals("'{\"subsid\":\"\"}'", js.invoke("channel", "getChannelInfo", "{}", null));
    }
}
