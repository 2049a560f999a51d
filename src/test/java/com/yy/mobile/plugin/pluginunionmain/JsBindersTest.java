/*
 * Opens a web page in the plug-in, takes its AndroidJSInterfaceV2 script object and calls
 * invoke(module, method, JSON arguments, callback name) directly. Answers come back as JSON text
 * and, when a callback is named, also as JavaScript evaluated in the page's web view.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.homeapi.action.RollStateAction;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page's calls to the "device", "data" and "ui" modules reach this plug-in's binders found by module name. */
@RunWith(RobolectricTestRunner.class)
public class JsBindersTest {
    /**
     * Set by openPage so the tests can read the JavaScript last evaluated in it.
     */
    private WebView webView;

    @After
    public void logout() {
        // Runs after every test so that uid 5 from the data test does not leak into the others.
        LoginUtil.setUid(0);
    }

    private JavaScriptInterface openPage() {
        PluginHost host = PluginHost.start();
        JsSupportWebAcitivity page = host.openWebPage("https://example.org/page");
        webView = PluginHost.webView(page);
        return PluginHost.scriptObject(page, "AndroidJSInterfaceV2");
    }

    @Test
    public void deviceModuleAnswersFromItsBinder() throws Exception {
        JavaScriptInterface js = openPage();
        PackageInfo app = webView.getContext().getPackageManager().getPackageInfo(webView.getContext().getPackageName(), 0);
        // String answers are JSON-quoted, hence the added quotes.
        assertEquals("\"" + app.versionCode + "\"", js.invoke("device", "appBuild", "{}", null));
        assertEquals("\"Android\"", js.invoke("device", "systemName", "{}", null));
        assertEquals("\"" + Build.VERSION.RELEASE + "\"", js.invoke("device", "systemVersion", "{}", null));
        assertEquals("\"xiaomi\"", js.invoke("device", "getAppId", "{}", "onAppId"));
        // With a callback name, the result is also passed, quoted, to that JavaScript function.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("onAppId('\"xiaomi\"')"));
        assertTrue(js.invoke("device", "deviceInfo", "{}", null).contains("\"system\":\"Android\""));
        // An unknown method answers with code -1; spaces are stripped so the JSON layout does not
        // matter.
        assertEquals("{\"code\":-1}", js.invoke("device", "noSuchMethod", "{}", null).replace(" ", ""));
    }

    @Test
    public void dataModuleFallsBackToItsBinder() {
        JavaScriptInterface js = openPage();
        List<RollStateAction> rolls = new ArrayList<>();
        // Catches the RollStateAction that the data binder dispatches to the store.
        YYStore.INSTANCE.registerProcessor(new Processor<RollStateAction, Object>() {
            @Override
            public Class<RollStateAction> getActionClass() {
                return RollStateAction.class;
            }

            @Override
            public Object onAction(RollStateAction action) {
                rolls.add(action);
                return null;
            }
        });
        // The JSON fields become the action's fields: leftNum 2 and isRollSuccess true.
        js.invoke("data", "rollResponse", "{\"isRollSuccess\":true,\"leftNum\":2,\"countDown\":30}", null);
        assertEquals(2, rolls.get(0).leftNum);
        assertTrue(rolls.get(0).isRollSuccess);

        // Logs in as uid 5 before subscribing to uid 42.
        LoginUtil.setUid(5);
        js.invoke("data", "subscribeUid", "{\"uid\":42}", "onFollow");
        // The answer reaches the page only once the main looper runs, so the looper is idled
        // before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("onFollow('{\"result\":true,\"error\":\"\"}')"));
    }

    @Test
    public void uiModuleShowsToastThroughItsBinder() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "toast", "{\"msg\":\"saved\"}", null);
        // The toast likewise appears only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

}
