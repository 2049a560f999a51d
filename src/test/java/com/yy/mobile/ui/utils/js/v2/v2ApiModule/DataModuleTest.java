/*
 * Exercises the "data" module of the V2 script interface on a real web page, one behaviour per
 * test. Each test opens a fresh page with openPage(), which also stores the page and its WebView
 * in fields so the assertions can read the dialog's context and the WebView's last evaluated
 * script. Host behaviour is steered through test doubles: CommandProxy answers set with putAnswer,
 * the logged-in uid set through LoginUtil, users put into the user core, and a LocalServer rule
 * that serves uploads. The @After method resets the parents-mode answer and the uid, so later
 * tests start outside parents mode with uid 0.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;

import com.yy.mobile.bizmodel.login.LoginUtil;

import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.subscribe.SubscribeCore;
import com.yymobile.core.Proxy.CommandProxy;
import com.yymobile.core.user.UserInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parents mode refuses a page's gift with its dialog over the page; a follow answers for its own anchor;
 * the page gets the logged-in user's fields; an upload answers from the upload server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataModuleTest {
    /**
     * As a JUnit rule, its before and after steps run around every test; only the upload test
     * gives it a handler through start.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @After
    public void parentsModeOff() {
        // The empty answer replaces "true", so the parents-mode command no longer reports the mode
        // in the next test.
        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "");
        LoginUtil.setUid(0);
    }

    /**
     * Set by openPage and read by the assertions, so every test must call openPage before using
     * them.
     */
    private JsSupportWebAcitivity page;
    private WebView web;

    private JavaScriptInterface openPage() {
        PluginHost host = PluginHost.start();
        GlobalActivityManager.init(host.app); // the start runs once per JVM: track this test's application
        page = host.openWebPage("https://example.org/page");
        web = PluginHost.webView(page);
        return PluginHost.scriptObject(page, "AndroidJSInterfaceV2");
    }

    @Test
    public void parentsModeBlocksGifts() {
        JavaScriptInterface js = openPage();

        // From here on the command answers "true", so sendGift sees parents mode and shows its
        // refusal dialog.
        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "true");
        js.invoke("data", "sendGift", "{\"giftId\":1,\"toUid\":42}", null);
        ShadowLooper.idleMainLooper();
        // The dialog is looked up only after idling the looper, so one shown through posted work
        // is already there.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // shown over the page, as the host's window rules need
        assertTrue(((ContextWrapper) dialog.getContext()).getBaseContext() == page);
    }

    @Test
    public void followAnswersForItsAnchorOnly() {
        JavaScriptInterface js = openPage();
        LoginUtil.setUid(5);
        // another anchor's result (a follow started elsewhere) arrives first
        CoreManager.getCore(SubscribeCore.class).subscribe(7);
        // The follow is for anchor 42 while the earlier subscribe was for 7, so the expected
        // onFollow answer, result 1 with an empty error, must come from 42's follow and not from
        // 7's result.
        js.invoke("data", "followAnchor", "{\"anchorID\":42}", "onFollow");
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript()
                .contains("onFollow('{\"result\":1,\"error\":\"\"}')"));
    }

    @Test
    public void loginUserInfoAnswersTheKnownUser() {
        JavaScriptInterface js = openPage();
        UserInfo me = new UserInfo();
        me.userId = 5;
        me.nickName = "Ann";
        me.iconUrl = "https://img.example/ann.png";
        me.yyId = 777;
        // The user is stored before uid 5 is set, so currentLoginUserInfo finds it in the user
        // core. The answer holds only nickName and iconUrl, with each slash written as \/ by the
        // JSON writer, and myImid answers the yyId 777 as a string.
        CoreManager.getUserCore().putUserInfo(me);
        LoginUtil.setUid(5);
        assertEquals("{\"nickName\":\"Ann\",\"iconUrl\":\"https:\\/\\/img.example\\/ann.png\"}",
                js.invoke("data", "currentLoginUserInfo", "{}", null));
        assertEquals("777", js.invoke("data", "myImid", "{}", null));
    }

    @Test
    public void uploadAnswersFromTheServer() throws Exception {
        // The handler answers only paths that start with /pics/a.png; any other path gets null,
        // which the b.png failure case below relies on.
        server.start(uri -> uri.startsWith("/pics/a.png") ? "{\"url\":\"u\"}".getBytes() : null);
        JavaScriptInterface js = openPage();
        File file = new File(page.getCacheDir(), "a.png");
        Files.write(file.toPath(), "PICTURE".getBytes());
        // localFileName is the local file's full path and remoteFileName the name under the
        // bucket; with bucket pics and name a.png the request goes to /pics/a.png.
        String call = "{\"fileId\":\"1\",\"postToken\":\"t\",\"bucketName\":\"pics\",\"fileType\":\"png\",\"localFileName\":\"%s\",\"remoteFileName\":\"%s\"}";

        js.invoke("data", "uploadFileToBS2", String.format(call, file, "a.png"), "onUp");
        // The upload answers off the main thread, so await polls for the callback; String.valueOf
        // keeps the poll from failing while no script has been evaluated. The server's JSON body
        // comes back as an escaped string in data.
        assertTrue(PluginHost.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript())
                .contains("onUp('{\"code\":0,\"msg\":\"\",\"fileId\":\"1\",\"data\":\"{\\\"url\\\":\\\"u\\\"}\"}')")));
        // The recorded request must be a POST to the bucket path carrying the file's bytes and the
        // token t as its own part between CRLF lines.
        String sent = server.requests.poll();
        assertTrue(sent, sent.startsWith("POST /pics/a.png") && sent.contains("PICTURE") && sent.contains("\r\n\r\nt\r\n"));
        // an error status and a missing file answer the failure
        for (String[] failing : new String[][] {{file.toString(), "b.png", "onBad"}, {file + ".gone", "a.png", "onGone"}}) {
            // Each row is local file, remote name, callback. b.png gets no answer from the handler
            // and the .gone path names no file. Both must answer code -1 with "upload failed",
            // each to its own callback, so one row's script cannot satisfy the other's check.
            js.invoke("data", "uploadFileToBS2", String.format(call, failing[0], failing[1]), failing[2]);
            assertTrue(PluginHost.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript())
                    .contains(failing[2] + "('{\"code\":-1,\"msg\":\"upload failed\"")));
        }
    }
}
