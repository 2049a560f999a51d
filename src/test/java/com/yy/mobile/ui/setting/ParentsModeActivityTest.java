/*
 * Follows parents mode from the settings page. Its row opens ParentsModeActivity, whose button
 * opens the password verify web page. A verify-result event carrying the page's callback URL makes
 * the page send cmdQueryParentsModeState with the parsed values to the CommandProxy. A mode-switch
 * event then makes the page show the enabled state and the close button.
 */
package com.yy.mobile.ui.setting;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.event.PwsVerifyEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.Proxy.CommandProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Parents mode, opened from the settings page: verify page, verify result, mode switch. */
@RunWith(RobolectricTestRunner.class)
public class ParentsModeActivityTest {

    @After
    public void tearDown() {
        LoginUtil.setUid(0);
    }

    @Test
    public void verifyResultAsksTheHostAndTheSwitchShows() {
        PluginHost host = PluginHost.start();
        LoginUtil.setUid(7);
        // Settings is opened through the host's START_NEW_ACTIVITY entry, as the host does by
        // class name.
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", SettingActivity.class.getName()));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, host.nextStarted()).setup().get();
        // The parents_mode row starts ParentsModeActivity through the host.
        settings.findViewById(R.id.parents_mode).performClick();
        Intent opened = host.nextStarted();
        assertEquals(ParentsModeActivity.class.getName(), opened.getComponent().getClassName());

        ParentsModeActivity page = Robolectric.buildActivity(ParentsModeActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        // Before any switch, the page reports the mode as off.
        assertNotNull(ViewFinder.text(root, "家长模式未开启"));

        // The button opens the password-verify page.
        ViewFinder.text(root, "打开家长模式").performClick();
        // The click posts the navigation, so the looper is idled before reading the started
        // intent.
        ShadowLooper.idleMainLooper();
        Intent verify = host.nextStarted();
        assertEquals(JsSupportWebAcitivity.class.getName(), verify.getComponent().getClassName());
        // The verify page is asked with purpose=parentmode, seen somewhere in the extras.
        assertTrue(verify.getExtras().toString().contains("purpose=parentmode"));

        // The page's callback URL is parsed (a value holding '=' stays whole) and handed to the host.
        EventCenter.getInstance().post(new PwsVerifyEvent(PwsVerifyEvent.TYPE_VERIFY_RESULT,
                "https://verify.example/callback?resCode=0&resMsg=ok&token=ab=cd", 0));
        // The proxy records the last command and its arguments, which the next assertions read.
        CommandProxy proxy = CoreManager3.getCore(CommandProxy.class);
        assertEquals("cmdQueryParentsModeState", proxy.lastCommand);
        // The first argument holds the parsed values as JSON; "ab=cd" arrives whole, split only at
        // the first '='.
        assertTrue(String.valueOf(proxy.lastArgs[0]).contains("\"token\":\"ab=cd\""));

        // A mode-switch event needs no URL; it changes the page to the enabled state.
        EventCenter.getInstance().post(new PwsVerifyEvent(PwsVerifyEvent.TYPE_MODE_SWITCH, null, 0));
        assertNotNull(ViewFinder.text(root, "家长模式已开启"));
        assertNotNull(ViewFinder.text(root, "关闭家长模式"));
    }
}
