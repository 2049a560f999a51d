/*
 * Shows one anchor's replay works for a single category in a staggered grid with pull-to-load
 * paging. onCreate reads the category and anchor uid from the intent, requests the first page from
 * AnchorProfileService and binds the event binder. Results come back only as events. A success
 * event appends a page and enables pulling from the end until hasMore is false. A no-data event
 * shows the empty view, and a deletion event removes the matching item. Pulling from the end
 * requests the next page, and tapping a work reports a statistic and opens its replay. mIsLastPage
 * is written by the success handler and read by the refresh listener.
 */
package com.yy.mobile.ui.profile.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.MobileLiveReplayDeletedEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.StringUtils2;
import com.yymobile.core.mobilelive.LiveReplayFrom;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.profile.AnchorProfileService;
import com.yymobile.core.profile.AnchorWorksTitles;
import com.yymobile.core.profile.AnchorWorkItem;
import com.yymobile.core.profile.AnchorRePlayWorksNoDataEvent;
import com.yymobile.core.profile.AnchorRePlayWorksSuccessEvent;
import com.yymobile.core.profile.AnchorWorkBase;
import com.yymobile.core.statistic.StatisticCore;

import java.util.Iterator;
import java.util.List;

/**
 * AnchorWorksDetailActivity
 * 主播历史回放详情列表页
 *
 */
public class AnchorWorksDetailActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; whatever launches this activity must put the category
     * and uid under these names.
     */
    public static final String CATEGORY = "category";
    public static final String ANCHOR_UID = "anchor_uid";

    private static final String TAG = "AnchorWorksDetailActivity";

    private SimpleTitleBar mTitleBar;


    /**
     * Null when the CATEGORY extra is missing; each service request passes it through
     * StringUtils2.nonNull first.
     */
    private String category;
    /**
     * Falls back to 0 when the ANCHOR_UID extra is absent.
     */
    private long anchorUid;


    private PullToRefreshStaggeredGridView mStaggerGridView; //列表
    private StaggeredGridView staggeredGridView;
    private RelativeLayout mRlNoData;   //无数据页
    private DetailAnchorWorksAdapter mAnchorWorksAdapter;
    private View mFootView;

    private TextView mFooterText;

    private EndlessListScrollListener mEndlessListScrollListener;

    /**
     * Set by the success handler once hasMore is false and never cleared in this activity.
     */
    private boolean mIsLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_works_detail);
        category = getIntent().getStringExtra(CATEGORY);
        anchorUid = getIntent().getLongExtra(ANCHOR_UID, 0);
        initTitleBar();

        mStaggerGridView = (PullToRefreshStaggeredGridView) findViewById(R.id.staggered_grid_view);
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mAnchorWorksAdapter = new DetailAnchorWorksAdapter(this, true);


        // Paging stays off until the first success event switches the mode, so the user cannot
        // pull before the first page has loaded.
        mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        initStaggeredGrid();

        mStaggerGridView.setAdapter(mAnchorWorksAdapter);

        // The first page is requested here, but its result is delivered later through the events
        // bound just below, not as a return value.
        CoreManager2.getCore(AnchorProfileService.class).requestRePlayWorks(anchorUid, StringUtils2.nonNull(category));

        // The binder is created lazily and bound to this activity; onDestroy unbinds it.
        if (mAnchorWorksDetailActivitySniperEventBinder == null) {
            mAnchorWorksDetailActivitySniperEventBinder = new AnchorWorksDetailActivity$$EventBinder();
        }
        mAnchorWorksDetailActivitySniperEventBinder.bindEvent(this);
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(AnchorWorksTitles.getTitle(category));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorWorksDetailActivity.this.finish();
            }
        });
    }


    /**
     * Ends the refresh spinner and the endless-scroll load state, each only if set; it is posted
     * with a delay when a pull happens without network.
     */
    private Runnable fixCompleteRefreshMsg = new Runnable() {

        @Override
        public void run() {
            if (mStaggerGridView != null) {
                mStaggerGridView.onRefreshComplete();
            }
            if (mEndlessListScrollListener != null) {
                mEndlessListScrollListener.onLoadComplete();
            }
        }
    };

    private void initStaggeredGrid() {
        initFootView();
        staggeredGridView = mStaggerGridView.getRefreshableView();
        // The footer is added once to the grid, and its text stays hidden until the last page
        // arrives.
        staggeredGridView.addFooterView(mFootView);
        mFooterText.setVisibility(View.GONE);

        mStaggerGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StaggeredGridView>() {

            @Override
            public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {

                // When checkNetToast returns false, no request is sent. Any pending completion is
                // removed before reposting, so repeated pulls within 300 ms leave a single
                // scheduled completion, which stops the spinner 300 ms after the last pull.
                if (!checkNetToast()) {
                    getHandler().removeCallbacks(fixCompleteRefreshMsg);
                    getHandler().postDelayed(fixCompleteRefreshMsg, 300);
                    return;
                }

                CoreManager2.getCore(AnchorProfileService.class).requestMoreRePlayWorks(anchorUid, StringUtils2.nonNull(category));

                // Once the last page is known, the refresh is completed right away instead of
                // waiting for a success event.
                if (AnchorWorksDetailActivity.this.mIsLastPage)
                    mStaggerGridView.onRefreshComplete();

            }
        });

        staggeredGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the data size are ignored. With 5 works, the footer sits at
                // position 5, and 5 >= 5 returns early.
                if (mAnchorWorksAdapter == null || position >= mAnchorWorksAdapter.getData().size())
                    return;

                if ((mAnchorWorksAdapter.getData().get(position)) instanceof AnchorWorkItem) {

                    // The click does nothing when no LiveReplayModule core is available.
                    if (CoreManager3.getCore(LiveReplayModule.class) == null)
                        return;

                    AnchorWorkItem workItem = (AnchorWorkItem) (mAnchorWorksAdapter.getData().get(position));
                    Property property = new Property();
                    property.putString("key1", workItem.worksType);
                    property.putString("key2", workItem.replayId);
                    StatisticCore statisticCore = CoreManager2.getCore(StatisticCore.class);
                    // The click is reported with the work type and replay id as properties,
                    // whether or not the replay can be opened below.
                    statisticCore.reportEvent(LoginUtil.getUid(), "52504", "0004", property);
                    // ownerUid is turned into a number with Long.valueOf, so the replay opens only
                    // when isValidOwnerUid accepts it.
                    if (AnchorWorkItem.isValidOwnerUid(workItem.ownerUid)) {
                        AppNavigation.openLiveReplay(AnchorWorksDetailActivity.this, workItem.replayId, Long.valueOf(workItem.ownerUid),
                                workItem.title, workItem.coverUrl, workItem.nickname, LiveReplayFrom.ANCHOR_PAGE);
                    }
                }
            }
        });
    }

    private void initFootView() {
        if (mFootView == null) {
            // Inflated once without a parent; later calls reuse the same footer and text view.
            mFootView = LayoutInflater.from(this).inflate(R.layout.personal_page_anchor_works_listfoot, null);
            mFooterText = (TextView) mFootView.findViewById(R.id.footer_text);
        }
    }

    /**
     * Appends each page to the adapter and turns on pull-from-end paging. When hasMore is false,
     * it marks the last page, shows the footer text and disables paging again. A single-page
     * result therefore goes from DISABLED to PULL_FROM_END and back to DISABLED within one call.
     */
    @BusEvent(sync = true)
    public void onRequestAnchorRePlayWorksSuccess(AnchorRePlayWorksSuccessEvent event) {
        List<AnchorWorkBase> works = event.getWorks();
        boolean hasMore = event.hasMore();
        mRlNoData.setVisibility(View.GONE);
        mStaggerGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mAnchorWorksAdapter.addData(works);
        mStaggerGridView.onRefreshComplete();
        if (!hasMore) {
            mIsLastPage = true;
            mFooterText.setVisibility(View.VISIBLE);
            mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @BusEvent(sync = true)
    public void onRequestAnchorRePlayWorksNoData(AnchorRePlayWorksNoDataEvent event) {
        showNoData();
    }

    /**
     * Shows the empty view and turns off paging and the footer text; the adapter's data is left as
     * it is.
     */
    @Override
    public void showNoData() {
        mRlNoData.setVisibility(View.VISIBLE);
        mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        mFooterText.setVisibility(View.GONE);
    }


    /**
     * Removes at most one work, the first AnchorWorkItem whose replayId equals the event's id;
     * other kinds of AnchorWorkBase are skipped. A null or empty id, or a missing adapter, is
     * ignored.
     */
    @BusEvent(sync = true)
    public void onDeleteMobileLiveReplaySuccess(MobileLiveReplayDeletedEvent event) {
        String replayId = event.getReplayId();
        if (TextUtils.isEmpty(replayId) || mAnchorWorksAdapter == null) {
            return;
        }
        // The removal goes through the list returned by getBeanList. If that list ends up empty,
        // the no-data view is shown, and notifyDataSetChanged then redraws the grid.
        List<AnchorWorkBase> beanList = mAnchorWorksAdapter.getBeanList();
        Iterator it = beanList.iterator();
        while (it.hasNext()) {
            AnchorWorkBase work = (AnchorWorkBase) it.next();
            if (work instanceof AnchorWorkItem) {
                AnchorWorkItem item = (AnchorWorkItem) work;
                if (replayId.equals(item.replayId)) {
                    it.remove();
                    break;
                }
            }
        }
        if (beanList.isEmpty()) {
            showNoData();
        }
        mAnchorWorksAdapter.notifyDataSetChanged();
    }

    /**
     * Unbinds the event binder bound in onCreate, so the handlers stop receiving events once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAnchorWorksDetailActivitySniperEventBinder != null) {
            mAnchorWorksDetailActivitySniperEventBinder.unBindEvent();
        }
    }

    private EventBinder mAnchorWorksDetailActivitySniperEventBinder;
}
