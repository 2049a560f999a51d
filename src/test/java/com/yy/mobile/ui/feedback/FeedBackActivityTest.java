package com.yy.mobile.ui.feedback;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job P6: the feedback screen refuses empty content and posts the feedback form to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("plugin.http.base");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void emptyContentIsRefusedAndFeedbackIsPosted() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            bodies.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + body.toString("UTF-8"));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("plugin.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
        PluginHost host = PluginHost.start();

        ARouter.getInstance().build("/PersonalCenter/Feed_Back").navigation(host.hostActivity);
        Intent started = host.nextStarted();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, started).setup().get();

        screen.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertTrue(bodies.isEmpty());

        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("hello feedback");
        screen.findViewById(R.id.btn_send_feedback).performClick();
        assertTrue(PluginHost.await(() -> !bodies.isEmpty()));
        String request = bodies.poll();
        assertTrue(request, request.startsWith("POST /userFeedback"));
        assertTrue(request, request.contains("hello feedback"));
        assertTrue(PluginHost.await(() -> "感谢您的反馈，我们会认真考虑您的意见".equals(ShadowToast.getTextOfLatestToast())));
    }
}
