/*
 * Opens a web page through the host and calls its AndroidJSInterfaceV2 object directly, the way
 * page script would. Each call passes a module, a method, a JSON argument and a callback name.
 * Each test checks the side effect on a registered core, the clipboard, a started picker or the H5
 * push manager. It also checks the JavaScript the page evaluated back in its WebView. The After
 * method restores the flavor, platform and cores that tests swap, and leaves any joined channel,
 * because CoreManager3 and CoreProxy are shared across tests.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.unionyy.mobile.spdt.CoreProxy;
import com.unionyy.mobile.spdt.annotation.LightFlavor;
import com.unionyy.mobile.spdt.annotation.MeipaiPlatform;
import com.unionyy.mobile.spdt.annotation.Platform;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.h5push.H5PushManager;
import com.yymobile.core.mobilelive.MobileLiveRoomCore;
import com.yymobile.core.pay.PayService;
import com.yymobile.core.setting.FeedbackCore;
import com.yymobile.core.setting.LoggingFeedbackCore;
import com.yymobile.core.share.LoggingShareCore;
import com.yymobile.core.share.ShareCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page's calls to modules "ui", "data" and "h5push" (push register) on the web page's JS object. */
@RunWith(RobolectricTestRunner.class)
public class UiDeviceModuleJobsTest {
    private JsSupportWebAcitivity page;
    private WebView webView;

    @After
    public void reset() {
        CoreProxy.set(new LightFlavor(), new Platform());
        CoreManager3.registerCore(ShareCore.class, new LoggingShareCore());
        CoreManager3.registerCore(MobileLiveRoomCore.class, new MobileLiveRoomCore());
        CoreManager3.getChannelCore().leaveChannel();
    }

    private JavaScriptInterface openPage() {
        PluginHost host = PluginHost.start();
        page = host.openWebPage("https://example.org/page");
        webView = PluginHost.webView(page);
        // The name must match the one the page registers; any other name yields null, and the
        // first invoke then fails.
        return PluginHost.scriptObject(page, "AndroidJSInterfaceV2");
    }

    /**
     * Idling first lets callbacks posted to the main thread be evaluated. The shadow keeps only
     * the latest script, so each check must read it right after its own call.
     */
    private String lastScript() {
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void paymentHandOffsAnswerUnpaid() {
        JavaScriptInterface js = openPage();
        // invoke's return value and the callback are checked separately. The call itself returns
        // "1", while onPay receives code -1 with msg unpaid, and the order URL reaches PayService.
        assertEquals("1", js.invoke("ui", "payByAli", "{\"url\":\"https://pay.example.org/o1\"}", "onPay"));
        assertEquals("https://pay.example.org/o1", CoreManager3.getCore(PayService.class).lastOrderUrl);
        assertTrue(lastScript().contains("onPay('{\"code\":-1,\"msg\":\"unpaid\""));
        assertEquals("false", js.invoke("ui", "isSupportWXPay", "{}", "onWx"));
        assertTrue(lastScript().contains("onWx(false)"));
    }

    @Test
    public void shareReachesTheShareAction() {
        List<String> shared = new ArrayList<>();
        // Switched to the Meipai platform for this test only; reset puts the default Platform
        // back.
        CoreProxy.set(new LightFlavor(), new MeipaiPlatform());
        CoreManager3.registerCore(ShareCore.class, new LoggingShareCore() {
            @Override
            public void share(Context context, String title, String content, String shareUrl, String imageUrl) {
                shared.add(title + "|" + content + "|" + shareUrl);
            }
        });
        // A null callback name is passed when the call needs no answer; the share must still reach
        // the registered core.
        openPage().invoke("ui", "share", "{\"title\":\"T\",\"content\":\"C\",\"shareUrl\":\"https://example.org/s\"}", null);
        assertEquals("[T|C|https://example.org/s]", shared.toString());
    }

    @Test
    public void openCameraOrAlbumOpensThePicker() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "openCameraOrAlbum", "{\"type\":3}", "onPhoto");
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        // With type 3 the page must start a GET_CONTENT chooser for a result with request code
        // 2010, and the callback then reports code 0.
        assertEquals(2010, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertTrue(lastScript().contains("onPhoto('{\"code\":0"));
    }

    @Test
    public void copyTextFillsTheClipboard() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "copyText", "{\"text\":\"invite-42\"}", "onCopy");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(lastScript().contains("onCopy(1)"));
    }

    @Test
    public void liveStateAnswers() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "checkOpenLive", "{}", "onLive");
        // The answer arrives as a JSON string passed as a quoted argument, hence the escaped inner
        // quotes. result changes from 0 to 1 once the registered live-room core reports living.
        assertTrue(lastScript().contains("onLive(\"{\\\"result\\\":0}\")"));
        CoreManager3.registerCore(MobileLiveRoomCore.class, new MobileLiveRoomCore() {
            @Override
            public boolean isLiving() {
                return true;
            }
        });
        js.invoke("ui", "checkOpenLive", "{}", "onLive");
        assertTrue(lastScript().contains("onLive(\"{\\\"result\\\":1}\")"));

        // Joining a channel is what makes isMinLive answer "1"; reset leaves the channel
        // afterwards.
        CoreManager3.getChannelCore().joinChannel(10, 10);
        assertEquals(ChannelState.In_Channel, CoreManager3.getChannelCore().getChannelState());
        js.invoke("ui", "isMinLive", "{}", "onMin");
        assertTrue(lastScript().contains("onMin(\"{\\\"isMinLive\\\":\\\"1\\\"}\")"));
    }

    @Test
    public void submitFeedBackPostsTheFeedback() {
        openPage().invoke("ui", "submitFeedBack", "{\"content\":\"too slow\",\"contact\":\"qq 1\",\"timestamp\":\"0\"}", null);
        LoggingFeedbackCore feedback = (LoggingFeedbackCore) CoreManager3.getCore(FeedbackCore.class);
        assertEquals("too slow", feedback.lastContent);
        assertEquals("qq 1", feedback.lastContact);
        // The timestamp "0" is formatted in local time, so depending on the time zone it falls at
        // the epoch year or the one before; the pattern accepts both.
        assertTrue(feedback.lastTime.matches("19(69|70)-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void registeredPushReachesThePage() {
        JavaScriptInterface js = openPage();
        // Modules data and h5push both register pushes but answer with different callback
        // payloads. For each type, dispatch must return 1 and deliver the message to the page
        // through onReceivePush.
        js.invoke("data", "registerPush", "{\"pushType\":\"gift\"}", "onReg");
        assertTrue(lastScript().contains("onReg('registerPush')"));
        assertEquals(1, H5PushManager.getInstance().dispatch("gift", "{\"n\":1}"));
        assertTrue(lastScript().contains("onReceivePush({\"n\":1})"));
        js.invoke("h5push", "registerPush", "{\"pushType\":\"rank\"}", "onH5Reg");
        assertTrue(lastScript().contains("onH5Reg('success')"));
        assertEquals(1, H5PushManager.getInstance().dispatch("rank", "{\"r\":2}"));
        assertTrue(lastScript().contains("onReceivePush({\"r\":2})"));
    }
}
