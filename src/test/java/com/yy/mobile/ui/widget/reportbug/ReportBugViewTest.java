/*
 * Walks from the lab settings screen to the floating bug-report button and through it to the
 * feedback screen. The settings route is opened through ARouter from the host activity, and the
 * recorded intent is built into EnvSettingActivity. Ticking the report-bug box makes
 * ReportBugView.instance return a button attached to a parent. A down and up touch on its first
 * child must open FeedBackActivity with bug_report_entry true; tearDown puts the preference back
 * to false so the tick does not carry over.
 */
package com.yy.mobile.ui.widget.reportbug;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.feedback.FeedBackActivity;
import com.yy.mobile.ui.setting.EnvSettingActivity;
import com.yy.mobile.util.pref.GlobalPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The lab's floating bug-report button opens the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportBugViewTest {

    @After
    public void tearDown() {
        GlobalPreferences.getInstance().putBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", false);
    }

    @Test
    public void tapOnTheFloatingButtonOpensFeedbackAsABugReport() {
        PluginHost host = PluginHost.start();
        // The tracker is pointed at this test's application, since the host's start runs once per
        // JVM.
        GlobalActivityManager.INSTANCE.init(host.app);
        ARouter.getInstance().build("/PersonalCenter/Setting").navigation(host.hostActivity);
        EnvSettingActivity lab = Robolectric.buildActivity(EnvSettingActivity.class, host.nextStarted()).setup().get();

        lab.findViewById(R.id.cb_env_setting_report_bug).performClick();
        ReportBugView button = ReportBugView.instance(host.app, host.app.getPackageName());
        assertNotNull("the button floats in its own window", button.getParent());

        View logo = button.getChildAt(0);
        // A down, then an up 10 ms later and 2 pixels away; the button must treat this pair as a
        // tap and not as a drag.
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 12, 12, 0));
        ShadowLooper.idleMainLooper();
        // Read after idling the looper, so a start the click posts has already been recorded.
        Intent opened = host.nextStarted();
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("bug_report_entry", false));
        // The button lives in its own window until removed, so it is taken off before the test
        // ends.
        button.removeFormStage();
    }
}
