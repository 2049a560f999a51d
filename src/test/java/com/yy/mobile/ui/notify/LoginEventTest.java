package com.yy.mobile.ui.notify;

import com.sun.net.httpserver.HttpServer;
import com.yy.abtest.ABTestSdk;
import com.yy.mobile.EventCenter;
import com.yy.mobile.abtest.ABTestConfigInitializer;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** Job O2 and the AB test uid: a login event sends the push-login request and gives the AB test SDK the uid. */
@RunWith(RobolectricTestRunner.class)
public class LoginEventTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("plugin.http.base");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void loginSendsPushRequestAndSetsAbTestUid() throws Exception {
        AppEnvironment.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("plugin.http.base", "http://127.0.0.1:" + server.getAddress().getPort());

        ABTestConfigInitializer.INSTANCE.init();
        LoginPushRequester.subscribeLoginEvent();
        EventCenter.getDefault().post(new LoginSucceedEvent(7));

        assertEquals("/login?uid=7", requests.poll(10, TimeUnit.SECONDS));
        assertEquals(7, ABTestSdk.getInstance().getUid());
    }
}
