/*
 * Opens the account safe centre through /setting/safeCenter as logged-in uid 7, checks which rows
 * are present, and follows the phone binding row to the web page it starts.
 */
package com.yy.mobile.ui.setting;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account safe centre (route /setting/safeCenter, the settings page's row). */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeCenterActivityTest {

    /**
     * Resets the login so later tests do not inherit uid 7.
     */
    @After
    public void tearDown() {
        LoginUtil.setUid(0);
    }

    @Test
    public void rowsShowAndBindPhoneOpensTheOtpPage() {
        PluginHost host = PluginHost.start();
        // A uid is set before navigation so the page opens as a logged-in user.
        LoginUtil.setUid(7);
        ARouter.getInstance().build("/setting/safeCenter").navigation(host.hostActivity);
        Intent opened = host.nextStarted();
        assertEquals(AccountSafeCenterActivity.class.getName(), opened.getComponent().getClassName());

        AccountSafeCenterActivity page = Robolectric.buildActivity(AccountSafeCenterActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        // ViewFinder.text returns null when no view shows the text, so each assertNotNull means
        // the row is present.
        assertNotNull(ViewFinder.text(root, "账号与安全"));
        assertNotNull(ViewFinder.text(root, "实名认证"));
        // The moral-score row shows only when the host's setting turns it on.
        assertNull(ViewFinder.text(root, "人品值"));

        ViewFinder.row(root, "手机绑定").performClick();
        // The row click posts its navigation, so the looper is idled before the next started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent otp = host.nextStarted();
        assertEquals(JsSupportWebAcitivity.class.getName(), otp.getComponent().getClassName());
        // The web page must be pointed at the OTP address; only the extras' string form is
        // checked, not a specific key.
        assertTrue(otp.getExtras().toString().contains("otp.example"));
    }
}
