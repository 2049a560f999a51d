/*
 * Checks the clipboard command flow. A ShowCommandEvent makes the manager read the clipboard, post
 * the code found there to the server, and clear the clipboard. On a code 0 reply, it attaches a
 * YYCommandPopupComponent to the front activity with the reply's h5 page. The page can then fetch
 * the reply's jsonData through the loadYYCommand JS method.
 */
package com.yy.mobile.ui.home.command;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.event.ui.ShowCommandEvent;
import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.ClipboardUtils;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A command in the clipboard is posted on ShowCommandEvent, and code 0 opens the popup with its web page. */
@RunWith(RobolectricTestRunner.class)
public class YYCommandManagerTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void clipboardCommandOpensThePopup() throws Exception {
        // The reply's h5 is the page the popup loads, and its jsonData is what loadYYCommand later
        // returns.
        server.start("{\"code\":0,\"data\":{\"h5\":\"https://example.org/cmd\",\"jsonData\":{\"room\":7}}}");
        PluginHost host = PluginHost.start();
        GlobalActivityManager.init(host.app);
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The command sits between two identical marker characters, and only the text between
        // them, abc123, is posted.
        ClipboardUtils.setClipboardText(host.app, "look \u4e2babc123\u4e2b here");

        YYStore.INSTANCE.dispatch(new ShowCommandEvent());
        // Two seconds of looper time let delayed handling run; the test then polls until the popup
        // is attached. The one-slot array carries the found fragment out of the lambda.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Fragment[] popup = new Fragment[1];
        assertTrue(PluginHost.await(() -> (popup[0] = front.getSupportFragmentManager().findFragmentByTag("YYCommandPopupComponent")) != null));

        assertEquals("POST /yycommand code=abc123", server.requests.poll());
        assertNotNull(popup[0].getChildFragmentManager().findFragmentById(R.id.YYCommandContainer));
        // Once the command is used, the clipboard holds an empty string.
        assertEquals("", ClipboardUtils.getClipboardText(host.app));

        // The popup's page asks for the command's data through the JS method the start added.
        WebView page = ViewFinder.webView(popup[0].getView());
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(page).getJavascriptInterface("AndroidJSInterfaceV2");
        // The jsonData object is serialized to text and then quoted again as a JSON string. So
        // {"room":7} comes back wrapped in quotes, with its inner quotes escaped.
        assertEquals("\"{\\\"room\\\":7}\"", js.invoke("data", "loadYYCommand", "{}", "onCommand"));
    }
}
