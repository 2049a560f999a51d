/*
 * Lists an anchor's works in a two-column staggered RecyclerView inside a SmartRefreshLayout that
 * only loads more. onCreate injects anchorUid and the shop-popup flag from the arguments.
 * onViewCreated binds events, builds the adapter and requests the first page, and load-more
 * requests later pages. Plugin-bus results are matched against anchorUid. Loaded works are
 * filtered by flag bits and appended, with a no-more footer after the last page; no-data clears
 * the list and shows the background. mIsLastPage stops further appends once the last page has
 * arrived.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.AnchorWorksLoadedEvent;
import com.yy.mobile.plugin.main.events.AnchorWorksNoDataEvent;
import com.yy.mobile.plugin.main.events.MobileLiveReplayDeletedEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.DimensionUtil;
import com.yy.mobile.util.OnVisibleChangeFragment;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.onepiece.ScrollableView;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.profile.AnchorProfileService;
import com.yymobile.core.profile.FooterWorkItem;
import com.yymobile.core.profile.AnchorWorkItem;
import com.yymobile.core.profile.AnchorWorkBase;
import com.yymobile.core.statistic.FragmentStatisticService;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * AnchorWorksFragment
 * 进入个人主页-主播tab-回放列表
 *
 */
public class AnchorWorksFragment extends OnVisibleChangeFragment implements ScrollableView {

    private static final String TAG = "AnchorWorksFragment";
    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";
    /**
     * Stays 0 until onCreate injects it from the arguments.
     */
    @Autowired(name = BUNDLE_ANCHOR_UID)
    long anchorUid = 0;

    /**
     * Passed to the adapter; it is only set when the arguments carry this key.
     */
    @Autowired(name = "IsShopPagerPopupComponent")
    boolean isShopPagerPopupComponent = false;

    RecyclerView mRecyclerView;
    RelativeLayout mAnchorworksBg;

    /**
     * Reset before the first request; once true, onGetAnchorWorks drops every later page.
     */
    private boolean mIsLastPage = false;

    private AnchorWorksAdapter mAdapter;

    SmartRefreshLayout mRefreshLayout;

    /**
     * Stores the uid under BUNDLE_ANCHOR_UID so the injection in onCreate reads it back;
     * isShopPagerPopupComponent stays false because it is not put in the bundle.
     */
    public static AnchorWorksFragment newInstance(long uid) {
        AnchorWorksFragment anchorWorksFragment = new AnchorWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_ANCHOR_UID, uid);
        anchorWorksFragment.setArguments(bundle);
        return anchorWorksFragment;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.anchorworksList);
        mAnchorworksBg = view.findViewById(R.id.anchorworks_bg);
        mRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.anchorworksRefreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the no-data state on resume whenever the adapter holds no items, for example when
        // every work was filtered out.
        if (mAdapter != null && mAdapter.getData().size() <= 0) {
            showNoData(anchorUid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParentFragmentVisible(true);
        // Injection runs only with arguments, because the injector reads getArguments() without a
        // null check.
        if (getArguments() != null) ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_anchorworks_stagger_list, null);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The binder is bound before the first page is requested below.
        if (mAnchorWorksFragmentSniperEventBinder == null) {
            mAnchorWorksFragmentSniperEventBinder = new AnchorWorksFragment$$EventBinder();
        }
        mAnchorWorksFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout();
        // 首次拉第一页数据
        mIsLastPage = false;
        CoreManager2.getCore(AnchorProfileService.class).requestAnchorWorks(anchorUid);
    }
    
    private void initRefreshLayout() {
        Logger.info(TAG, "initRefreshLayout");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Everything here is skipped when getActivity() is null, which leaves mAdapter null.
            mAdapter = new AnchorWorksAdapter(activity, anchorUid, false, isShopPagerPopupComponent);
            // Pull-down refresh is off; only load-more at the end is enabled.
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                    //加载更多
                    CoreManager2.getCore(AnchorProfileService.class).requestMoreAnchorWorks(anchorUid);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            // Two columns, which is what SpacingItemDecoration assumes.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.addItemDecoration(new SpacingItemDecoration(activity));
        }
    }

    @BusEvent(busType = 1,busName = "plugin_pluginunionmain")
    public void onGetAnchorWorks(AnchorWorksLoadedEvent event) {
        // Ignores pages that arrive after the last one and events for other anchors.
        Logger.info(TAG, "onGetAnchorWorks mIsLastPage:" + mIsLastPage);
        long anchorId = event.getAnchorId();
        if (mIsLastPage || anchorId != anchorUid) {
            return;
        }
        List<AnchorWorkBase> works = event.getWorks();
        // Removes, in the event's own list, each AnchorWorkItem whose flags parse to an integer
        // with bit 0x100 or 0x400 set. For example, flags "256" (0x100) and "1280" (0x500) are
        // dropped, while "2" is kept. A non-numeric flags string makes Integer.valueOf throw
        // NumberFormatException.
        Iterator iterator = works.iterator();
        while (iterator.hasNext()) {
            AnchorWorkBase work = (AnchorWorkBase) iterator.next();
            if (work instanceof AnchorWorkItem) {
                AnchorWorkItem workItem = (AnchorWorkItem) work;
                if (workItem.flags != null) {
                    Integer flag = Integer.valueOf(workItem.flags);
                    if (workItem.flags != null && (0x100 & flag) == 0x100) {
                        iterator.remove();
                        continue;
                    }
                    if (workItem.flags != null && (0x400 & flag) == 0x400) {
                        iterator.remove();
                    }
                }
            }
        }
        // The load-more spinner is finished even when the filtered page is empty.
        mRefreshLayout.finishLoadmore();
        int endFlag = event.getEndFlag();
        Logger.info(TAG, "onGetAnchorWorks endFlag:" + endFlag);

        Logger.debug(TAG, "works的值为：" + works.size());
        // If filtering removed every work, nothing else changes. For example, a page of three
        // works all flagged 0x400 with endFlag 1 leaves mIsLastPage false and load-more enabled.
        if (works.size() > 0) {
            mAnchorworksBg.setVisibility(View.GONE);
            // Only endFlag 1 marks the last page; any other value keeps paging on.
            mIsLastPage = endFlag == 1;

            mRefreshLayout.setEnableLoadmore(!mIsLastPage);

            mAdapter.addData(works);
            if (mIsLastPage) {
                // The no-more footer item goes after the last page's works.
                mAdapter.addData(FooterWorkItem.ITEM_NO_MORE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @BusEvent(busType = 1,busName = "plugin_pluginunionmain")
    public void onGetNoData(AnchorWorksNoDataEvent event) {
        showNoData(event.getAnchorId());
    }

    /**
     * Acts only for this fragment's anchor. It shows the background, turns off load-more and
     * clears the adapter.
     */
    public void showNoData(long anchorId) {
        if (anchorId != anchorUid) {
            return;
        }
        mAnchorworksBg.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnableLoadmore(false);

        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
    }

    @BusEvent(sync = true)
    public void onDeleteMobileLiveReplaySuccess(MobileLiveReplayDeletedEvent event) {
        String replayId = event.getReplayId();
        if (replayId == null || replayId.isEmpty() || mAdapter == null) {
            return;
        }
        Iterator iterator = mAdapter.getData().iterator();
        while (iterator.hasNext()) {
            AnchorWorkBase work = (AnchorWorkBase) iterator.next();
            if (work.worksType.equals("0") && work instanceof AnchorWorkItem) {
                AnchorWorkItem item = (AnchorWorkItem) work;
                if (replayId.equals(item.replayId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * fixed 2 columns only.
     */
    private static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * spacing is 3dp converted to pixels, and halfSpacing is its integer half. If 3dp is 9px,
         * halfSpacing is 4.
         */
        private final int spacing;
        private final int halfSpacing;

        private SpacingItemDecoration(@NonNull Context context) {
            spacing = DimensionUtil.dip2px(context, 3);
            halfSpacing = spacing / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The parity of the adapter position picks the side. With 9px spacing, position 4 gets
            // left 9, right 4 and bottom 9, while position 5 gets left 4, right 9 and bottom 9.
            // There is never a top offset.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.set(spacing, 0, halfSpacing, spacing);
            } else {
                outRect.set(halfSpacing, 0, spacing, spacing);
            }
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // Reports a statistic the first time the fragment becomes visible.
        FragmentStatisticService core = CoreManager2.getCore(FragmentStatisticService.class);
        core.reportEvent("52501", "0016");
    }

    private EventBinder mAnchorWorksFragmentSniperEventBinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAnchorWorksFragmentSniperEventBinder != null) {
            mAnchorWorksFragmentSniperEventBinder.unBindEvent();
        }
    }
}
