/*
 * Checks the popup component that the plug-in hands to the host through CoreApiManager's
 * BasicFunctionApi. Shown with WEB_URL and WEB_TITLE on an activity's fragment manager, it opens a
 * dialog carrying WEB_TITLE. It loads the URL in a child web fragment tagged web_content, and it
 * leaves the fragment manager once hidden.
 */
package com.yy.mobile.ui.channeltemplate.template.mobilelive.component;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The host's live room asks the plug-in for its JS-supporting popup, which shows a page in a dialog and hides. */
@RunWith(RobolectricTestRunner.class)
public class JsSupporttedPopupComponentTest {

    @Test
    public void popupShowsThePageInADialog() {
        // The host is started before any plug-in API is looked up.
        PluginHost.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BasePopupComponent popup = CoreApiManager.getInstance().getApi(BasicFunctionApi.class).getJsSupporttedComponentInstance();
        Bundle args = new Bundle();
        args.putString(JsSupporttedPopupComponent.WEB_URL, "https://example.org/room-page");
        args.putString(JsSupporttedPopupComponent.WEB_TITLE, "活动");
        // show takes the caller's fragment manager plus the arguments Bundle, and the fragment
        // transaction only runs once the looper is idled.
        popup.show(activity.getSupportFragmentManager(), args);
        ShadowLooper.idleMainLooper();

        assertTrue(popup.getDialog().isShowing());
        assertNotNull(ViewFinder.text(popup.getDialog().getWindow().getDecorView(), "活动"));
        WebViewFragment page = (WebViewFragment) popup.getChildFragmentManager().findFragmentByTag("web_content");
        // Only a prefix is compared, since the loaded URL can carry query parameters appended
        // after the given one.
        assertTrue(page.getCurrentUrl().startsWith("https://example.org/room-page"));

        // Hiding also completes through queued fragment work, so the looper is idled before
        // checking isAdded.
        popup.hide();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isAdded());
    }
}
