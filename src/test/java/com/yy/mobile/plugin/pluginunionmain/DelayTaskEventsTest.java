/*
 * Posts events through EventCenter after PluginHost.start and reads the results. These are the
 * me-tab red dot kept by DelayShowManager and the dialog shown over the current activity.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.CouponRedPointEvent;
import com.yy.mobile.plugin.main.events.FreeDataErrorEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.NobleOverDueEvent;
import com.yy.mobile.plugin.main.init.DelayShowManager;
import com.yy.mobile.ui.activity.GlobalActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DelayTaskImpl's reactions to the events it binds. */
@RunWith(RobolectricTestRunner.class)
public class DelayTaskEventsTest {

    @Test
    public void nobleExpiryWithinSevenDaysShowsTheRedDot() {
        PluginHost.start();
        // The logged-in uid and the login event both use 9, matching the uid in the noble events
        // below.
        LoginUtil.setUid(9);
        EventCenter.getDefault().post(new LoginSucceedEvent(9));
        // The two time strings differ by 604801 seconds, one more than seven days (604800), so no
        // dot shows; the next event's gap of 604800 is exactly seven days and does show it.
        EventCenter.getDefault().post(new NobleOverDueEvent(0, 9, 0, "1000604801", "1000000000", 0));
        assertFalse(DelayShowManager.getInstance().isMeRedDotShown());
        EventCenter.getDefault().post(new NobleOverDueEvent(0, 9, 0, "1000604800", "1000000000", 0));
        assertTrue(DelayShowManager.getInstance().isMeRedDotShown());

        // Logging out clears the dot, a coupon count of 0 leaves it off, and a count of 2 turns it
        // on.
        EventCenter.getDefault().post(new LogoutEvent());
        assertFalse(DelayShowManager.getInstance().isMeRedDotShown());
        EventCenter.getDefault().post(new CouponRedPointEvent(0));
        assertFalse(DelayShowManager.getInstance().isMeRedDotShown());
        EventCenter.getDefault().post(new CouponRedPointEvent(2));
        assertTrue(DelayShowManager.getInstance().isMeRedDotShown());
        // Resets the uid so later tests start logged out.
        LoginUtil.setUid(0);
    }

    @Test
    public void freeDataErrorShowsANoticeOverTheCurrentActivity() {
        PluginHost host = PluginHost.start();
        // Lets the manager track activities, so the activity set up next is the current one the
        // notice is shown over.
        GlobalActivityManager.init(host.app);
        Robolectric.buildActivity(Activity.class).setup();
        EventCenter.getDefault().post(new FreeDataErrorEvent("free data is off"));
        // The dialog shown most recently in the process, which must be showing and be an
        // AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog instanceof AlertDialog);
    }
}
