/*
 * Drives the anchor works tab end to end under Robolectric: works and replay pages are seeded into
 * the profile service for anchor 9003, and the person page is opened through its route. The test
 * then checks the list rows and the row clicks. It follows the category click into the detail
 * screen, pulls up there to load the last page, and taps a loaded row. Replay launches are read
 * from the end of Small.STARTED, while screens started by the pages are read in order with
 * host.nextStarted().
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.android.small.Small;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.profile.AnchorProfileService;
import com.yymobile.core.profile.AnchorWorkBase;
import com.yymobile.core.profile.AnchorWorkItem;
import com.yymobile.core.profile.AnchorWorksTitles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The works tab lists the anchor's works; a category opens its detail list, which loads more and opens replays. */
@RunWith(RobolectricTestRunner.class)
public class AnchorWorksFragmentTest {
    /**
     * Builds a replay-type work (worksType "0", the same type as the seeded category) owned by
     * anchor 9003, with both uid and ownerUid set to that anchor.
     */
    private static AnchorWorkItem replay(String id, String title) {
        AnchorWorkItem item = new AnchorWorkItem();
        item.worksType = "0";
        item.replayId = id;
        item.title = title;
        item.uid = item.ownerUid = "9003";
        item.heightRatio = 1;
        return item;
    }

    /**
     * Creates and binds a fresh holder for a position instead of reading an on-screen child, so it
     * does not depend on the list having been laid out; each call returns a new holder bound to
     * that position.
     */
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * The category and the r1 replay form the tab, and the category's two single-item pages feed
     * the detail list.
     */
    @Test
    public void worksListDetailLoadsMoreAndTapsOpenReplays() throws Exception {
        PluginHost host = PluginHost.start();
        AnchorWorksTitles songs = new AnchorWorksTitles();
        songs.worksType = "0";
        songs.titleType = "1024";
        songs.score = "98";
        AnchorProfileService works = CoreManager2.getCore(AnchorProfileService.class);
        works.putAnchorWorks(9003, Arrays.<AnchorWorkBase>asList(songs, replay("r1", "第一场")));
        // Two pages for category "1024": the detail screen shows the first (r2), and one pull-up
        // loads the second (r3), which is the last.
        works.putRePlayWorks(9003, "1024", Arrays.<List<AnchorWorkBase>>asList(
                Collections.<AnchorWorkBase>singletonList(replay("r2", "第二场")),
                Collections.<AnchorWorkBase>singletonList(replay("r3", "第三场"))));

        // The route is navigated from the host activity; the person page is then built from the
        // intent the host recorded as started.
        ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", 9003L).navigation(host.hostActivity);
        NewPersonPageActivity page = Robolectric.buildActivity(NewPersonPageActivity.class, host.nextStarted()).setup().get();
        RecyclerView list = page.getWindow().getDecorView().findViewById(R.id.anchorworksList);
        // The uid comes from newInstance's arguments: the works and the "no more" footer are shown.
        assertTrue(PluginHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // The category row shows its score "98" with the "最高分 " prefix.
        assertEquals("最高分 98", ((TextView) bound(list, 0).itemView.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("第一场", ((TextView) bound(list, 1).itemView.findViewById(R.id.title_info)).getText().toString());

        // Tapping the replay row starts the replay through Small, so the newest entry in
        // Small.STARTED holds its replayId.
        bound(list, 1).itemView.performClick();
        assertEquals("r1", Small.STARTED.get(Small.STARTED.size() - 1).getStringExtra("replayId"));

        // Tapping the category row starts the detail screen through the host instead, so it is
        // read with nextStarted().
        bound(list, 0).itemView.performClick();
        Intent detailIntent = host.nextStarted();
        assertEquals(AnchorWorksDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        AnchorWorksDetailActivity detail = Robolectric.buildActivity(AnchorWorksDetailActivity.class, detailIntent).setup().get();
        PullToRefreshStaggeredGridView pull = detail.findViewById(R.id.staggered_grid_view);
        StaggeredGridView grid = pull.getRefreshableView();
        TextView footer = detail.findViewById(R.id.footer_text);
        // One row and the footer; pulling loads the last page and shows "no more".
        assertTrue(PluginHost.await(() -> grid.getAdapter().getCount() == 2));
        // startRefresh must report that a load began; afterwards the count grows from 2 to 3, two
        // rows plus the footer.
        assertTrue(pull.startRefresh());
        assertTrue(PluginHost.await(() -> grid.getAdapter().getCount() == 3));
        assertEquals(View.VISIBLE, footer.getVisibility());
        // With the last page loaded, pulling is switched off so no further page is asked for.
        assertEquals(PullToRefreshBase.Mode.DISABLED, pull.getMode());

        // Position 1 is the row from the second page, so r3 shows that loaded rows are appended
        // after the first page's row.
        grid.performItemClick(null, 1, 1);
        Intent replay = Small.STARTED.get(Small.STARTED.size() - 1);
        assertEquals("r3", replay.getStringExtra("replayId"));
        assertEquals("第三场", replay.getStringExtra("title"));
    }
}
