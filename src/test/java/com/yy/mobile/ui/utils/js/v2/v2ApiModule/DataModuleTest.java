package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.Proxy.CommandProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job W3 (rule): in parents mode a page's data.sendGift is refused with the parents-mode dialog over the page. */
@RunWith(RobolectricTestRunner.class)
public class DataModuleTest {

    @After
    public void parentsModeOff() {
        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "");
    }

    @Test
    public void parentsModeBlocksGifts() {
        PluginHost host = PluginHost.start();
        host.mainEntry(new Intent("START_H5_ACTIVITY").putExtra("target_h5_url", "https://example.org/page"));
        JsSupportWebAcitivity page = Robolectric.buildActivity(JsSupportWebAcitivity.class, host.nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(((WebViewFragment) page.getSupportFragmentManager()
                .findFragmentByTag("web_content")).getWebView()).getJavascriptInterface("AndroidJSInterfaceV2");

        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "true");
        js.invoke("data", "sendGift", "{\"giftId\":1,\"toUid\":42}", null);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // shown over the page, as the host's window rules need
        assertTrue(((ContextWrapper) dialog.getContext()).getBaseContext() == page);
    }
}
