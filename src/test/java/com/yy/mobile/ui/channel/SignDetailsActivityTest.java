/*
 * Checks that the sign-in history screen, opened through the plug-in host's START_NEW_ACTIVITY
 * entry, renders a history answer posted on the event bus. The streak count goes into the title,
 * year and month go into the month label, and the day grid is sized to the month.
 */
package com.yy.mobile.ui.channel;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SignHistoryEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.signin.info.SignHistoryRespInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sign-in history page shows the streak, the month and its day grid from a posted answer. */
@RunWith(RobolectricTestRunner.class)
public class SignDetailsActivityTest {

    @Test
    public void historyAnswerFillsTitleMonthAndGrid() {
        PluginHost host = PluginHost.start();
        // The main entry turns target_activity into an activity start instead of building the
        // page. The test first checks which component was started, then builds the page from that
        // same intent.
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", SignDetailsActivity.class.getName()));
        Intent started = host.nextStarted();
        assertEquals(SignDetailsActivity.class.getName(), started.getComponent().getClassName());
        SignDetailsActivity page = Robolectric.buildActivity(SignDetailsActivity.class, started).setup().get();

        SignHistoryRespInfo info = new SignHistoryRespInfo();
        info.signLongTimesInThisTurn = 3;
        info.year = 2024;
        info.month = 2;
        info.today = 10;
        info.signDays = Arrays.asList(8, 9, 10);
        // The answer arrives only through EventCenter, so the page must already be set up before
        // this post. Idling the main looper lets the queued view updates run before the views are
        // read.
        EventCenter.getDefault().post(new SignHistoryEvent(true, info, ""));
        ShadowLooper.idleMainLooper();

        String title = ((TextView) page.findViewById(R.id.tv_history_title)).getText().toString();
        String month = ((TextView) page.findViewById(R.id.tv_history_month)).getText().toString();
        // signLongTimesInThisTurn 3 becomes the 3 in the title, and year and month are joined into
        // the month label.
        assertEquals("本轮已连签3天", title);
        assertEquals("2024年2月", month);
        // February 2024 has 29 days; the grid holds at least them.
        assertTrue(((GridView) page.findViewById(R.id.grid_day_of_month)).getAdapter().getCount() >= 29);
    }
}
