/*
 * Opens the settings page through the host's START_NEW_ACTIVITY entry as logged-in uid 7, with the
 * CommandProxy answering that parents mode is on. The test checks the parents mode label and the
 * logout text. It then confirms clean cache, expecting the success toast, and confirms logout,
 * expecting the user signed out and the page finishing.
 */
package com.yy.mobile.ui.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.Proxy.CommandProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings page the host opens by class name. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() {
        LoginUtil.setUid(0);
        // Clears the canned cmdIsParentsMode answer so later tests do not see parents mode on.
        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "");
    }

    @Test
    public void settingsShowParentsModeCleanCacheAndLogOut() {
        PluginHost host = PluginHost.start();
        LoginUtil.setUid(7);
        // The page asks the proxy cmdIsParentsMode; the answer "true" should give the "已开启" label.
        CoreManager3.getCore(CommandProxy.class).putAnswer("cmdIsParentsMode", "true");
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", SettingActivity.class.getName()));
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, host.nextStarted()).setup().get();

        // The iv_parentsmode_arrow view is a TextView carrying the state label.
        assertEquals("已开启", ((TextView) page.findViewById(R.id.iv_parentsmode_arrow)).getText().toString());
        assertEquals("退出登录", ((TextView) page.findViewById(R.id.tv_logout)).getText().toString());

        // Clean cache asks first and tells when it is done.
        ViewFinder.row(page.getWindow().getDecorView(), "清除缓存").performClick();
        // Clean cache first shows a confirm dialog; its positive button starts the cleaning.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled so the work after confirmation and its toast run before the check.
        ShadowLooper.idleMainLooper();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        // Log out asks first, then signs out and closes the page.
        page.findViewById(R.id.tv_logout).performClick();
        // The logout confirm dialog is now the latest one shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After confirming, the user is signed out and the settings page is finishing.
        assertFalse(LoginUtil.isLogined());
        assertTrue(page.isFinishing());
    }
}
