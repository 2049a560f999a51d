/*
 * Shows the confirmation page after a report and lets the user close it through the pager
 * listener. It listens on the main thread for BuddyMoveEvent and shows the second description line
 * only when the event names the reported user and carries status 200. The subscription is made in
 * onCreate and disposed in onDestroy. The reported user's id arrives through the arguments bundle
 * built by newInstance and is read in onCreateView.
 */
package com.yy.mobile.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.report.listener.ReportPagerListener;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.im.event.BuddyMoveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReportFeedbackFragment extends ReportPagerFragment {

	private View mRootView;
	private ReportPagerListener mListener;
	private long mUserId;
	public static final String REPORT_USER_ID = "report_user_id";

	private static final String TAG = "ReportFeedbackFragment";

	/**
	 * Holds every subscription made by this fragment so that unregisterEvent can dispose them
	 * together.
	 */
	List<Disposable> mEventDisposable = new ArrayList<Disposable>();

	public static ReportFeedbackFragment newInstance(long uid) {
		ReportFeedbackFragment pageFragment = new ReportFeedbackFragment();
		Bundle args = new Bundle();
		args.putLong(REPORT_USER_ID, uid);
		pageFragment.setArguments(args);
		return pageFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Results are moved to the main thread because the handler changes view visibility.
		Disposable disposible= EventCenter.getInstance().observe(BuddyMoveEvent.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuddyMoveEvent>() {
                    @Override
                    public void accept(@NonNull BuddyMoveEvent moveEvent) throws Exception {
                        onMoveBuddyToBackListNotify(moveEvent.getUserId(), moveEvent.getStatusCode());
                    }
                }, ErrorHandlerFactory.createErrorConsumer(TAG));
        mEventDisposable.add(disposible);
	}

	/**
	 * Disposes only subscriptions that are still live, then empties the list so a later call has
	 * nothing to do.
	 */
	private void unregisterEvent() {
		if(mEventDisposable!=null){
			for(Disposable item:mEventDisposable){
				if(item!=null&&!item.isDisposed()){
					item.dispose();
				}
			}
			mEventDisposable.clear();
		}
	}

	private View mFeedbackDesc2;

	@Override
	public void setReportViewPageChangedListener(ReportPagerListener l) {
		mListener = l;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without arguments mUserId stays 0; a BuddyMoveEvent then matches only when its user id
		// is also 0.
		if(getArguments() != null){
			mUserId = getArguments().getLong(REPORT_USER_ID, 0);
		}
		mRootView = inflater.inflate(R.layout.fragment_report_feedback, container, false);
		mFeedbackDesc2 = mRootView.findViewById(R.id.icon_feedback_success_desc2);
		mRootView.findViewById(R.id.report_close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mListener must be set through setReportViewPageChangedListener before the close
				// button is tapped, because the click calls it without a null check.
				mListener.onClose();
			}
		});
		return mRootView;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
		unregisterEvent();
    }

    public void onMoveBuddyToBackListNotify(long userId, int errorCode) {
		// An event that arrives before onCreateView has found the view is dropped, and nothing is
		// shown for it later.
		if (null == mFeedbackDesc2) return;

		// For example, an event with the same user id and code 200 shows the line; the same user
		// with code 500, or any other user, hides it and logs a warning.
		if (mUserId == userId && errorCode == 200) {
			mFeedbackDesc2.setVisibility(View.VISIBLE);
		} else {
			mFeedbackDesc2.setVisibility(View.GONE);
			Logger.warn(TAG, "checkActivityValid = " + checkActivityValid() + ", mUserId = "
					+ mUserId);
		}
	}
}
