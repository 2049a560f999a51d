/*
 * Checks the bar the living pager shows while the user is still in a channel, by catching the
 * ChannelLivingVisibleAction messages the plug-in sends to YYStore. A Processor registered for
 * that action class records every action in order, so the last element is the latest show or hide
 * request and the first carries the bar's view. The channel is joined before the resume intent
 * reaches mainEntry. tearDown unregisters the processor and leaves the channel, so later tests see
 * neither.
 */
package com.yy.mobile.ui.widget;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.homeapi.action.ChannelLivingVisibleAction;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.channel.ChannelState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "still in a channel" bar the living pager shows on resume. */
@RunWith(RobolectricTestRunner.class)
public class ChannelLivingLayoutTest {
    /**
     * Copy-on-write because actions can be added from another thread while the test polls them
     * with await.
     */
    private final List<ChannelLivingVisibleAction> actions = new CopyOnWriteArrayList<>();
    /**
     * Registered only for ChannelLivingVisibleAction, so no other store action is recorded.
     */
    private final Processor<ChannelLivingVisibleAction, Object> host = new Processor<ChannelLivingVisibleAction, Object>() {
        @Override
        public Class<ChannelLivingVisibleAction> getActionClass() {
            return ChannelLivingVisibleAction.class;
        }

        @Override
        public Object onAction(ChannelLivingVisibleAction action) {
            actions.add(action);
            return null;
        }
    };

    @After
    public void tearDown() {
        YYStore.INSTANCE.unregisterProcessor(host);
        CoreManager2.getChannelLinkCore().leaveChannel();
    }

    @Test
    public void barShownInChannelTapRejoinsCloseLeaves() throws Exception {
        PluginHost plugin = PluginHost.start();
        YYStore.INSTANCE.registerProcessor(host);
        CoreManager2.getChannelLinkCore().joinChannel(11, 22);
        Intent resume = new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "LIVING_PAGER_FRAGMENT_RESUME");
        plugin.mainEntry(resume);
        // The first action arrives asynchronously, so await polls until one is recorded.
        assertTrue(PluginHost.await(() -> !actions.isEmpty()));
        ChannelLivingVisibleAction shown = actions.get(0);
        assertTrue(shown.visible);
        View bar = shown.view;
        assertEquals(View.VISIBLE, bar.getVisibility());

        // A tap hides the bar and joins the channel again.
        ShadowLog.clear();
        bar.performClick();
        assertFalse(actions.get(actions.size() - 1).visible);
        // The rejoin is seen only through the LiveCore log: the first line after clear must name
        // 11/22, the ids of the earlier join, with source=7.
        assertTrue(ShadowLog.getLogsForTag("LiveCore").get(0).msg.startsWith("join channel 11/22 source=7"));

        // Back on the pager the bar shows again; closing it leaves the channel.
        plugin.mainEntry(resume);
        // No wait here: the second resume's show action must already be recorded when mainEntry
        // returns.
        assertTrue(actions.get(actions.size() - 1).visible);
        bar.findViewById(R.id.channelliving_colse_view).performClick();
        assertFalse(actions.get(actions.size() - 1).visible);
        // The close view both hides the bar and leaves, so the channel state must be No_Channel
        // afterwards.
        assertEquals(ChannelState.No_Channel, CoreManager2.getChannelLinkCore().getChannelState());
    }
}
