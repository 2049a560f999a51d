/*
 * Asserts nothing. It reads the host.action, host.extras and host.route system properties and
 * feeds them to the started PluginHost. It then builds whichever activity the plug-in started, or
 * keeps the host's own, prints that activity's visible texts and draws it into a PNG.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host app's part, as a runnable example (not part of the test run): starts the plug-in,
 * hands mainEntry the action and extras given as system properties, optionally opens an ARouter
 * path, prints what the plug-in opened and saves a picture of it to target/host-example.png.
 * mvn -B test -Dtest=HostExample -Dhost.action=START_H5_ACTIVITY -Dhost.extras=target_h5_url=https://example.org
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {

    @Test
    public void run() throws Exception {
        PluginHost host = PluginHost.start();
        String action = System.getProperty("host.action", "");
        // An empty action skips mainEntry entirely.
        if (!action.isEmpty()) {
            Intent intent = new Intent(action);
            // Extras are comma-separated key=value pairs, all put as strings, so a value cannot
            // contain a comma.
            for (String pair : System.getProperty("host.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                // Skips pairs with no '=' or an empty key; the value runs from the first '=', so
                // "u=a=b" gives key u and value "a=b".
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            System.out.println("host: mainEntry " + intent + " " + intent.getExtras());
            host.mainEntry(intent);
        }
        String route = System.getProperty("host.route", "");
        if (!route.isEmpty()) {
            System.out.println("host: route " + route);
            ARouter.getInstance().build(Uri.parse(route)).navigation(host.hostActivity);
        }
        // Robolectric records started intents without running them, so the started activity is
        // built here by class name.
        Intent started = host.nextStarted();
        Activity shown = host.hostActivity;
        // An intent without a component, or no intent at all, leaves the host activity as the one
        // shown.
        if (started != null && started.getComponent() != null) {
            System.out.println("plug-in started " + started.getComponent().getClassName() + " " + started.getExtras());
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, started).setup().get();
        } else {
            System.out.println("plug-in started no activity");
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("screen " + shown.getClass().getSimpleName() + " title=" + shown.getTitle());
        printTexts(root);
        // Measures and lays out at a fixed 720 by 1280, the same size as the bitmap, before
        // drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/host-example.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/host-example.png");
    }

    /**
     * A depth-first walk that prints each non-empty TextView whose own visibility is VISIBLE; a
     * parent's visibility is not checked.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
