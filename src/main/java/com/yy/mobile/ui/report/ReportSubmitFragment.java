/*
 * Lets the user type a report description, optionally choose to block the reported user, and
 * submit both through the pager listener. On the first onResume it queries the blacklist for the
 * reported user. The BlackListEvent subscription made in onCreate then shows the block option only
 * when the user is not already blacklisted. Pressing submit logs a statistic and calls onSubmit
 * only when checkNetToast passes. Subscriptions are disposed in onDestroy.
 */
package com.yy.mobile.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.EventCenter;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.report.listener.ReportPagerListener;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.InputMethodUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager;
import com.yymobile.core.im.event.BlackListEvent;
import com.yymobile.core.im.request.QueryBlackListRequest;
import com.yymobile.core.statistic.StatisticCore;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReportSubmitFragment extends ReportPagerFragment {

	private View mRootView;
	private EditText mEditText;
	private CheckBox mCheckBox;
	private ReportPagerListener mListener;
	private long mUserId;
	public static final String REPORT_USER_ID = "report_user_id";
	View mBlackListlayout;
	/**
	 * Set when the blacklist query is dispatched and cleared by the first matching successful
	 * reply, so only one reply is applied and the query is not sent again on later resumes.
	 */
	boolean mRequested = false;
	/**
	 * Records the checkbox state. At submit time it is read again from the checkbox, and forced to
	 * false when the block option is hidden.
	 */
	private boolean mIsShielding = false;

	private static final String TAG = "ReportSubmitFragment";

	public static ReportSubmitFragment newInstance(long uid) {
		ReportSubmitFragment pageFragment = new ReportSubmitFragment();
		Bundle args = new Bundle();
		args.putLong(REPORT_USER_ID, uid);
		pageFragment.setArguments(args);
		return pageFragment;
	}

	@Override
	public void setReportViewPageChangedListener(ReportPagerListener l) {
		mListener = l;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerEvent();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mUserId is filled here, before onResume dispatches the blacklist query, so the query
		// carries the id from the arguments, or 0 when there are none.
		if (getArguments() != null) {
			mUserId = getArguments().getLong(REPORT_USER_ID, 0);
		}
		mRootView = inflater.inflate(R.layout.fragment_report_submit, container, false);
		mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideImeKeyboard();
			}
		});
		mEditText = (EditText) mRootView.findViewById(R.id.report_submit_edit);
		mBlackListlayout = mRootView.findViewById(R.id.report_submit_radio_layout);
		mCheckBox = (CheckBox) mRootView.findViewById(R.id.report_submit_check);
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mIsShielding = isChecked;
				hideImeKeyboard();
			}
		});
		mRootView.findViewById(R.id.report_submit_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					hideImeKeyboard();
					String content = "";
                    if (mEditText != null && mEditText.getText() != null){
                        content = mEditText.getText().toString();
                    }
					// A hidden block option means the user is already blacklisted or no reply has
					// arrived yet, so a checked box must not request blocking.
					if (mBlackListlayout.getVisibility() == View.VISIBLE) {
						mIsShielding = mCheckBox.isChecked();
					} else {
						mIsShielding = false;
					}
					// key1 holds the reported user id and key2 holds 1 or 0 for whether blocking
					// was chosen.
					Property property = new Property();
					property.putString("key1", String.valueOf(mUserId));
					if (mIsShielding) {
						property.putString("key2", "1");
					} else {
						property.putString("key2", "0");
					}
					// The statistic is sent before the network check, so it is recorded even when
					// checkNetToast fails and nothing is submitted.
					CoreManager.getCore(StatisticCore.class).sendStatistic(LoginUtil.getUid(), "52601",
							"0003", property);
					if (checkNetToast()) {
						// The 2 is passed to the listener unchanged as the first argument of
						// onSubmit.
						mListener.onSubmit(2, mIsShielding, content);
					}
				}
			}
		});
		return mRootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!mRequested) {
			mRequested = true;
			// Dispatching only once keeps repeated resumes from sending duplicate blacklist
			// queries.
			YYStore.INSTANCE.dispatch(new QueryBlackListRequest(mUserId));
		}
	}

	@Override
	public void onDestroy() {
		unregisterEvent();
		super.onDestroy();
	}

	List<Disposable> mEventDisposable = new ArrayList<Disposable>();

	private void registerEvent() {
		Disposable disposable = EventCenter.getInstance().observe(BlackListEvent.class, this)
				.subscribe(new Consumer<BlackListEvent>() {
					@Override
					public void accept(@NonNull BlackListEvent blackListEvent) throws Exception {
						Logger.info(TAG, "IsInBlackListByServerEventArgs bid = " + blackListEvent.getUserId() + " mUserId = " + mUserId + " isBlack:" + blackListEvent.isBlack());
						// Replies are ignored unless a query is pending, the result code is 200
						// and the id matches the reported user, so replies for other users or
						// failed queries leave the layout unchanged.
						if (mRequested && (blackListEvent.getResultCode() == 200) && (blackListEvent.getUserId() == mUserId)) {
							mRequested = false;
							if (null != mBlackListlayout) {
								// A blacklisted user hides the block option, since blocking again
								// would change nothing; otherwise the option is shown.
								mBlackListlayout.setVisibility(blackListEvent.isBlack() ? View.GONE : View.VISIBLE);
							}
						}
					}
				}, ErrorHandlerFactory.createErrorConsumer(TAG));

		mEventDisposable.add(disposable);


	}

	/**
	 * Disposes the live subscriptions and clears the list, so calling it again is harmless.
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

	/**
	 * Does nothing before onCreateView has set mEditText.
	 */
	private void hideImeKeyboard() {
		if(mEditText != null){
			mEditText.clearFocus();
			InputMethodUtil.hideSoftInput(getActivity(), mEditText);
		}
	}
}
