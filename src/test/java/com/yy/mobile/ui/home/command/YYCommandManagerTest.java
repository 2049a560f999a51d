package com.yy.mobile.ui.home.command;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.support.v4.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.event.ui.ShowCommandEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.ClipboardUtils;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job O1: a command in the clipboard is posted on ShowCommandEvent, and code 0 opens the popup with its web page. */
@RunWith(RobolectricTestRunner.class)
public class YYCommandManagerTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("plugin.http.base");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void clipboardCommandOpensThePopup() throws Exception {
        BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) >= 0; ) {
                body.write(b);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8"));
            byte[] answer = "{\"code\":0,\"data\":{\"h5\":\"https://example.org/cmd\",\"jsonData\":{\"room\":7}}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("plugin.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
        PluginHost host = PluginHost.start();
        GlobalActivityManager.init(host.app);
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClipboardUtils.setClipboardText(host.app, "look \u4e2babc123\u4e2b here");

        YYStore.INSTANCE.dispatch(new ShowCommandEvent());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Fragment[] popup = new Fragment[1];
        assertTrue(PluginHost.await(() -> (popup[0] = front.getSupportFragmentManager().findFragmentByTag("YYCommandPopupComponent")) != null));

        assertEquals("POST /yycommand code=abc123", requests.poll());
        assertNotNull(popup[0].getChildFragmentManager().findFragmentById(R.id.YYCommandContainer));
        assertEquals("", ClipboardUtils.getClipboardText(host.app));

        // The popup's page asks for the command's data through the JS method the start added.
        WebView page = findWebView(popup[0].getView());
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(page).getJavascriptInterface("AndroidJSInterfaceV2");
        assertEquals("\"{\\\"room\\\":7}\"", js.invoke("data", "loadYYCommand", "{}", "onCommand"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
