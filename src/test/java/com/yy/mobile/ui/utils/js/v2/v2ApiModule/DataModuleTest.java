package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.webkit.WebView;

import com.yy.mobile.bizmodel.login.LoginUtil;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job W3 (rules): parents mode refuses a page's gift with its dialog over the page; a follow answers for its own anchor;
 * the page gets the logged-in user's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class DataModuleTest {

    @After
    public void parentsModeOff() {
        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "");
        LoginUtil.setUid(0);
    }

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

        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "true");
        js.invoke("data", "sendGift", "{\"giftId\":1,\"toUid\":42}", null);
        ShadowLooper.idleMainLooper();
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
        CoreManager.getUserCore().putUserInfo(me);
        LoginUtil.setUid(5);
        assertEquals("{\"nickName\":\"Ann\",\"iconUrl\":\"https:\\/\\/img.example\\/ann.png\"}",
                js.invoke("data", "currentLoginUserInfo", "{}", null));
        assertEquals("777", js.invoke("data", "myImid", "{}", null));
    }
}
