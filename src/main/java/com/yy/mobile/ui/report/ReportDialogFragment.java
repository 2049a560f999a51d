/*
 * A dialog holding a pager for reporting a user: the submit page first, and the feedback page only
 * after submitting. Pages come from a FragmentPagerAdapter on the child fragment manager and get
 * this dialog as their listener. onSubmit sends the report, raises the page count to two and moves
 * to the second page; onClose dismisses the dialog.
 */
package com.yy.mobile.ui.report;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.ui.report.listener.ReportPagerListener;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.report.ReportCore;

/**
 * The report view a page opens for a user: the submit page, then (once the report is sent through
 * ReportCore) the feedback page, flipping in a pager; the feedback page's close closes the view.
 */
public class ReportDialogFragment extends DialogFragment implements ReportPagerListener {

	public static final String TAG = "ReportDialogFragment";

	private ViewPager mPager;
	private FragmentPagerAdapter mAdapter;
	/** Only the submit page until the report is sent, so the feedback page cannot be swiped to. */
	private int mPageCount = 1;
	private long mUserId;

	public static ReportDialogFragment newInstance(long uid) {
		ReportDialogFragment fragment = new ReportDialogFragment();
		Bundle args = new Bundle();
		args.putLong(ReportSubmitFragment.REPORT_USER_ID, uid);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The reported uid comes from the arguments set by newInstance, and is 0 when absent.
		mUserId = getArguments().getLong(ReportSubmitFragment.REPORT_USER_ID, 0);
		mPager = new ViewPager(inflater.getContext());
		// A generated id lets the child fragment manager tag and find the pager's pages, which
		// FragmentPagerAdapter keys by container id.
		mPager.setId(View.generateViewId());
		mPager.setPageTransformer(false, new ReportFlipPagerTransformer(getResources().getDisplayMetrics().density));
		mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return position == 0 ? ReportSubmitFragment.newInstance(mUserId) : ReportFeedbackFragment.newInstance(mUserId);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The listener is set in instantiateItem rather than getItem. A page restored by
				// the fragment manager skips getItem, so this way it is still wired to this
				// dialog.
				ReportPagerFragment page = (ReportPagerFragment) super.instantiateItem(container, position);
				page.setReportViewPageChangedListener(ReportDialogFragment.this);
				return page;
			}

			@Override
			public int getCount() {
				return mPageCount;
			}
		};
		mPager.setAdapter(mAdapter);
		return mPager;
	}

	@Override
	public void onSubmit(int type, boolean isShielding, String content) {
		((ReportCoreImpl) CoreManager3.getCore(ReportCore.class)).sendReport(type, mUserId, 0, 0, content, null, null, null);
		// The count is raised before notifying so the pager adds the feedback page; setCurrentItem
		// then flips to it.
		mPageCount = 2;
		mAdapter.notifyDataSetChanged();
		mPager.setCurrentItem(1);
	}

	@Override
	public void onClose() {
		// Allowing state loss lets closing still work after the state was saved.
		dismissAllowingStateLoss();
	}
}
