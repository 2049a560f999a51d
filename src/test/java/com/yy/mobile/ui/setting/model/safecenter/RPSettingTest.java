/*
 * Shows that the safe centre's moral-score row appears when the "me_geidview_renpingzhi_item"
 * preference is "1". The row displays the score from a UserMoralEvent and, when tapped, opens the
 * web page through the host.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.setting.AccountSafeCenterActivity;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yy.mobile.plugin.main.events.UserMoralEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The safe centre's moral-score row, shown when the host's setting turns it on. */
@RunWith(RobolectricTestRunner.class)
public class RPSettingTest {

    @After
    public void tearDown() {
        // "0" is put back so other tests see the row hidden.
        GlobalPreferences.getInstance().putString("me_geidview_renpingzhi_item", "0");
        LoginUtil.setUid(0);
    }

    @Test
    public void moralScoreRowShowsTheScoreAndOpensTheSecurityPage() {
        PluginHost host = PluginHost.start();
        LoginUtil.setUid(7);
        // Set before the page is built; the row is decided while the page sets up.
        GlobalPreferences.getInstance().putString("me_geidview_renpingzhi_item", "1");
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", AccountSafeCenterActivity.class.getName()));
        View page = Robolectric.buildActivity(AccountSafeCenterActivity.class, host.nextStarted()).setup().get()
                .getWindow().getDecorView();

        assertNotNull(ViewFinder.text(page, "人品值"));
        // The score arrives as 8750 and is shown as 87.5 points, that is 8750 divided by 100,
        // "87.5分".
        EventCenter.getDefault().post(new UserMoralEvent(8750));
        ShadowLooper.idleMainLooper();
        assertNotNull(ViewFinder.text(page, "87.5分"));
        ViewFinder.row(page, "人品值").performClick();
        // The click's navigation is posted, so the looper is idled before reading it.
        ShadowLooper.idleMainLooper();
        assertEquals(JsSupportWebAcitivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }
}
