/*
 * Drives the WVJB bridge of a real web page end to end. The test starts the plug-in host, opens a
 * JsSupportWebAcitivity, takes the bridge object the page exposes under "wvJSBridgeObject", and
 * feeds it message strings as the page's script would. Each batch is followed by idling the main
 * looper, because the handlers' answers reach the WebView through posted work. The assertions then
 * read the last script the shadow WebView evaluated, the views in the page's window, or the
 * request kept by the logging share API.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.view.View;
import android.webkit.WebView;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.share.LoggingShareApi;
import com.yy.mobile.share.ShareApi;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ylink.bridge.CoreApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page's WVJB messages reach ApiChannel's handlers: answers come back through dispatchMsgToJs, nav-bar calls reach the title bar, a share reaches the host's share API. */
@RunWith(RobolectricTestRunner.class)
public class WVJSBridgeClientTest {
    /**
     * Batches are messages joined by this separator, so the test builds them with the client's own
     * constant and stays right if its value changes.
     */
    private static final String SEP = WVJSBridgeClient.kMessageSpartor;

    @Test
    public void handlersAnswerThePageAndUnknownOnesAreReported() {
        PluginHost host = PluginHost.start();
        JsSupportWebAcitivity page = host.openWebPage("https://example.org/page");
        WebView web = PluginHost.webView(page);
        JSBridge bridge = PluginHost.scriptObject(page, "wvJSBridgeObject");

        // as WebViewJavascriptBridge.js sends a batch: a bad message does not drop the ones after it
        bridge.javaScriptMessageBridge("{\"handlerName\":\"setCommonStorageValueForKey\",\"data\":{\"key\":\"k\",\"value\":\"v1\"},\"callbackId\":\"js_cb_1\"}"
                + SEP + "{\"handlerName\":\"noSuchApi\",\"data\":{}}"
                + SEP + "{\"handlerName\":\"getCommonStorageValueForKey\",\"data\":\"k\",\"callbackId\":\"js_cb_2\"}");
        ShadowLooper.idleMainLooper();
        // Only the last evaluated script is checked. It must answer the third message, v1 under
        // responseId js_cb_2, which proves the first message stored k before the get ran and the
        // unknown handler between them did not stop the batch.
        assertEquals("javascript:dispatchMsgToJs('{\\\"responseId\\\":\\\"js_cb_2\\\",\\\"responseData\\\":{\\\"value\\\":\\\"v1\\\"}}')",
                shadowOf(web).getLastEvaluatedJavascript());

        bridge.javaScriptMessageBridge("{\"handlerName\":\"noSuchApi\",\"data\":{}}");
        ShadowLooper.idleMainLooper();
        // Sent alone, the unknown handler's report is the last script, so its content can be
        // checked: the event handler, the event name and the unknown handler's name must all
        // appear in it.
        String event = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(event, event.contains("brdigeEventHandler") && event.contains("ApiUnSupportedEvent") && event.contains("noSuchApi"));

        // nav-bar handlers reach the page's title bar
        bridge.javaScriptMessageBridge("{\"handlerName\":\"setNavigationTitle\",\"data\":\"新标题\"}"
                + SEP + "{\"handlerName\":\"setNavigationRightItems\",\"data\":[{\"title\":\"规则\",\"identifier\":1}]}");
        ShadowLooper.idleMainLooper();
        // The title and the right item are looked up by their text anywhere in the window, so the
        // check does not depend on the title bar's view ids.
        View screen = page.getWindow().getDecorView();
        assertNotNull(ViewFinder.text(screen, "新标题"));
        assertNotNull(ViewFinder.text(screen, "规则"));

        // the page's share reaches the host's share API with the page's title and url
        bridge.javaScriptMessageBridge("{\"handlerName\":\"share\",\"data\":{\"title\":\"活动\",\"shareUrl\":\"https://example.org/s\"}}");
        ShadowLooper.idleMainLooper();
        // The cast expects the ShareApi registered under test to be a LoggingShareApi, which keeps
        // the last request it got; it fails if another implementation is registered.
        ShareRequest shared = ((LoggingShareApi) CoreApiManager.getInstance().getApi(ShareApi.class)).lastRequest;
        assertEquals("活动", shared.title);
        assertEquals("https://example.org/s", shared.url);
    }
}
