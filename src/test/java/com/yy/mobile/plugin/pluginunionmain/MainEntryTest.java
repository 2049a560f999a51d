/*
 * Checks how the plug-in's mainEntry dispatches intents by their action. Each test starts a fresh
 * PluginHost and sends an Intent whose action and extras pick the branch. It then inspects what
 * resulted: the next started activity, an event posted on EventCenter, or the channel core's
 * state. Tests that change shared static state, such as LoginUtil's uid or the joined channel,
 * restore it before they end.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.content.Intent;

import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.MainTabEvent;
import com.yy.mobile.plugin.main.events.QueryBookAnchorBatchEvent;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.profile.anchor.NewPersonPageActivity;
import com.yy.mobile.ui.setting.MsgNoticeActivity;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.channel.ChannelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each mainEntry action gives its result. */
@RunWith(RobolectricTestRunner.class)
public class MainEntryTest {

    @Test
    public void startH5ActivityOpensTheWebPage() {
        PluginHost host = PluginHost.start();
        host.mainEntry(new Intent("START_H5_ACTIVITY").putExtra("target_h5_url", "https://example.org/page"));
        Intent started = host.nextStarted();
        assertEquals(JsSupportWebAcitivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().toString().contains("https://example.org/page"));
    }

    @Test
    public void startNewActivityStartsTheNamedClass() {
        PluginHost host = PluginHost.start();
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", MsgNoticeActivity.class.getName()));
        assertEquals(MsgNoticeActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void startMainPostsTheMainTab() {
        PluginHost host = PluginHost.start();
        List<MainTabEvent> tabs = new ArrayList<>();
        // The subscription is made before mainEntry so the posted tab event reaches the list.
        EventCenter.getDefault().register(MainTabEvent.class).subscribe(tabs::add);
        host.mainEntry(new Intent("START_MAIN"));
        assertEquals("88", tabs.get(0).getTabId());
    }

    @Test
    public void bookAnchorQueryOnlyWhenLoggedIn() {
        PluginHost host = PluginHost.start();
        List<QueryBookAnchorBatchEvent> answers = new ArrayList<>();
        EventCenter.getDefault().register(QueryBookAnchorBatchEvent.class).subscribe(answers::add);
        // The same intent is sent twice below; only the logged-in uid changes between the two
        // calls.
        Intent query = new Intent("QUERY_BOOK_ANCHOR_BATCH_REQ").putExtra("userId", 5L)
                .putExtra("uidList", new ArrayList<>(Arrays.asList(11L, 12L)));

        // With uid 0 the query must post no answer, so the list stays empty.
        LoginUtil.setUid(0);
        host.mainEntry(query);
        assertTrue(answers.isEmpty());

        LoginUtil.setUid(5);
        host.mainEntry(query);
        assertEquals(1, answers.size());
        // Reset to 0 so the tests that follow start logged out.
        LoginUtil.setUid(0);
    }

    @Test
    public void taskJoinChannelJoinsAndMissingExtrasAreIgnored() {
        PluginHost host = PluginHost.start();
        // Both intents lack their required extras; these calls must return without throwing, or
        // the test fails before the real join.
        host.mainEntry(new Intent("TASK_JOIN_CHANNEL"));
        host.mainEntry(new Intent("QUERY_BOOK_ANCHOR_BATCH_REQ"));

        HashMap<String, String> info = new HashMap<>();
        info.put("topSid", "100");
        info.put("subSid", "200");
        // topSid and subSid travel as strings in a HashMap extra; the assertion below expects
        // topSid to end up as the number 100.
        host.mainEntry(new Intent("TASK_JOIN_CHANNEL").putExtra("joinChannelInfo", info));
        assertEquals(ChannelState.In_Channel, CoreManager3.getChannelCore().getChannelState());
        assertEquals(100, CoreManager3.getChannelCore().getCurrentChannelInfo().topSid);
        // Leaves the channel again because the channel core is shared with other tests.
        CoreManager3.getChannelCore().leaveChannel();
    }

    @Test
    public void navigationSubTypesRoute() {
        PluginHost host = PluginHost.start();
        // The sub-type is an extra stored under the same key as the action. The uid 42 must
        // reappear as extra_anchor_uid on the person-page intent.
        host.mainEntry(new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "TO_PERSON_PAGE").putExtra("uid", 42L));
        Intent person = host.nextStarted();
        assertEquals(NewPersonPageActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(42L, person.getLongExtra("extra_anchor_uid", 0));

        host.mainEntry(new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "TO_JS_SUPPORTED_WEB_VIEW")
                .putExtra("url", "https://example.org/a"));
        assertEquals(JsSupportWebAcitivity.class.getName(), host.nextStarted().getComponent().getClassName());

        // LIVING_PAGER_FRAGMENT_RESUME starts no activity, while an unknown sub-type with TO_URL
        // /Web/View opens the web page. Exactly one more intent is therefore queued, and the queue
        // is empty after it.
        host.mainEntry(new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "LIVING_PAGER_FRAGMENT_RESUME"));
        host.mainEntry(new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "OTHER").putExtra("TO_URL", "/Web/View"));
        assertEquals(JsSupportWebAcitivity.class.getName(), host.nextStarted().getComponent().getClassName());
        assertNull(host.nextStarted());
    }
}
