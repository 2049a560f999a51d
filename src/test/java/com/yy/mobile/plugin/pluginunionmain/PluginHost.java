/*
 * Sets up the host side the plug-in expects before any test call. The constructor clears a
 * file-provider cache, wires the Robolectric application into the context holders, and initializes
 * PluginEntryPoint with an empty IPluginManager. It then builds a host activity with a FrameLayout
 * as the parent view. mainEntry and openWebPage forward intents through the entry point and drain
 * the main looper, so posted work has run before assertions. nextStarted, webView and scriptObject
 * read results back through Robolectric shadows, and await polls for work done on other threads.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.AppContextHolder;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The host app's part in tests: sets its context, starts the plug-in, hands it intents. */
public final class PluginHost {
    public final Application app;
    public final Activity hostActivity;
    public final FrameLayout parentView;

    private PluginHost() {
        app = RuntimeEnvironment.getApplication();
        try {
            // The plug-in's file provider keeps the folders it shares per process; each test's app has new ones.
            java.lang.reflect.Field roots = com.yanzhenjie.permission.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Setup fails at once if the field is missing, rather than letting tests run against
            // an uncleared cache.
            throw new AssertionError(e);
        }
        // Set before initialize so the plug-in starts against this test's application.
        AppEnvironment.getInstance().setAppContext(app);
        AppContextHolder.appContext = app;
        AppContextHolder.context = app;
        PluginEntryPoint.INSTANCE.initialize(new IPluginManager() {
        });
        hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
        parentView = new FrameLayout(hostActivity);
        hostActivity.setContentView(parentView);
    }

    public static PluginHost start() {
        return new PluginHost();
    }

    public void mainEntry(Intent intent) {
        PluginEntryPoint.INSTANCE.mainEntry(intent, hostActivity, parentView);
        // Idling runs whatever mainEntry posted to the main thread, so callers can assert right
        // after the call.
        ShadowLooper.idleMainLooper();
    }

    /** The web page the host opens with START_H5_ACTIVITY on the url, created and shown. */
    public JsSupportWebAcitivity openWebPage(String url) {
        mainEntry(new Intent("START_H5_ACTIVITY").putExtra("target_h5_url", url));
        // The intent taken from the start queue builds the real page activity, and setup drives it
        // through creation to a resumed, visible state.
        JsSupportWebAcitivity page = Robolectric.buildActivity(JsSupportWebAcitivity.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** The page's WebView. */
    public static WebView webView(JsSupportWebAcitivity page) {
        return page.findViewById(R.id.mn_web_view);
    }

    /** The object the page's WebView exposes to its script under the name, as the page's script calls it. */
    @SuppressWarnings("unchecked")
    public static <T> T scriptObject(JsSupportWebAcitivity page, String name) {
        return (T) shadowOf(webView(page)).getJavascriptInterface(name);
    }

    /** The next activity started from any context, or null. */
    public Intent nextStarted() {
        // Each call consumes one queued intent, so a second call returns the next started
        // activity, or null once the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten-second limit. The looper is idled every round so
        // main-thread callbacks queued by worker threads get to run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more so that one met during the last round still returns
        // true.
        return condition.getAsBoolean();
    }
}
