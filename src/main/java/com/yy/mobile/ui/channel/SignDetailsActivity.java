/*
 * Shows the current user's sign-in history as a month calendar. onCreate builds the views, asks
 * LiveReplayModule for the history, shows a loading dialog and binds the event binder. The reply
 * comes back as a SignHistoryEvent in onSignHistoryResp, which dismisses the dialog and on success
 * fills the title, month, rules and grid through updateView. caculateCalendar turns the reply into
 * cells padded with blanks to whole weeks, and updateView sizes the grid to that many rows.
 * onDestroy unbinds the binder.
 */
package com.yy.mobile.ui.channel;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.plugin.main.events.SignHistoryEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.channel.DayOfMonthGridAdapter.SignDayInfo;
import com.yy.mobile.ui.utils.dialog.DialogLinkItem2;
import com.yy.mobile.ui.utils.PermissionUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.signin.info.SignHistoryRespInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignDetailsActivity extends BaseActivity {

    private EventBinder mSignDetailsActivitySniperEventBinder;

    private static final String TAG = "SignDetailsActivity";
    public static final String HISTORY_MONTH_FROMAT =  "%s年%s月";
    /**
     * Formatted with String.format and then parsed by Html.fromHtml, so the streak count is shown
     * in the font colour.
     */
    public static final String TITLE_FROMAT =  "本轮已连签<font color='#ff8900' size='26px'>%d</font><font color='#333333'/>天";
    /** 每行显示的天数 */
    public static final int DAYS_PER_WEEK = 7;

    private GridView mGridDayOfMonth;
    private DayOfMonthGridAdapter mAdapter;
    private TextView mTvHistoryTitle;
    private TextView mTvHistoryMonth;
    private TextView mTvHistoryRuleTitle;//规则标题
    private TextView mTvHistoryDetail;//规则内容
    private View mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_details);
        final SimpleTitleBar titleBar = (SimpleTitleBar)findViewById(R.id.title_bar);
        titleBar.setTitlte(getString(R.string.title_sign_details));
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
        mRootView = findViewById(R.id.root);

        reqSignHistory();
        // The dialog stays up until onSignHistoryResp dismisses it.
        getDialogLinkManager().showDialog(new DialogLinkItem2("", true, true, 0, null));
        // The binder is created once, and bindEvent only subscribes on its first call, so repeated
        // calls do not add subscriptions.
        if(mSignDetailsActivitySniperEventBinder == null){
            mSignDetailsActivitySniperEventBinder = new SignDetailsActivity$$EventBinder();
        }
        mSignDetailsActivitySniperEventBinder.bindEvent(this);
    }

    @BusEvent(sync = true)
    public void onSignHistoryResp(SignHistoryEvent event) {
        boolean result = event.getResult();
        SignHistoryRespInfo resp = event.getResp();
        event.getMessage();
        getDialogLinkManager().dismissDialog();
        if (Logger.isLogEnabled()) {
            Logger.info(TAG, "onSignHistoryResp result:" + result + "resp:" + resp);
        }
        // A failed result only dismisses the dialog; a successful reply with no body goes to
        // showNoData.
        if (result) {
            if(null != resp){
                updateView(resp);
            } else {
                showNoData();
            }
        }
    }

    private void initView(){
        mTvHistoryTitle = (TextView)findViewById(R.id.tv_history_title);
        mTvHistoryMonth = (TextView)findViewById(R.id.tv_history_month);
        mTvHistoryDetail = (TextView)findViewById(R.id.tv_history_rule_details);
        mTvHistoryRuleTitle = (TextView)findViewById(R.id.tv_history_rule_title);
        mGridDayOfMonth = (GridView)findViewById(R.id.grid_day_of_month);
        mAdapter = new DayOfMonthGridAdapter(this);
        mGridDayOfMonth.setAdapter(mAdapter);
    }

    /**
     * 根据签到历史数据来填充布局
     */
    private void updateView(SignHistoryRespInfo info){

        // The root is made visible only when data arrives.
        if(!mRootView.isShown()){
            mRootView.setVisibility(View.VISIBLE);
        }
        // The streak count goes into the %d slot, e.g. 5 gives a title whose number 5 is coloured.
        String title = String.format(TITLE_FROMAT, info.signLongTimesInThisTurn);
        mTvHistoryTitle.setText(Html.fromHtml(title));

        // The year and month are shown as the reply gives them, with the month 1-based.
        String month = String.format(HISTORY_MONTH_FROMAT, info.year, info.month);
        mTvHistoryMonth.setText(month);

        mTvHistoryDetail.setText(Html.fromHtml(info.ruleDetail));
        mTvHistoryRuleTitle.setText(Html.fromHtml(info.ruleTitle));

        // caculateCalendar always returns a multiple of DAYS_PER_WEEK cells, so the row count
        // below divides evenly.
        List<SignDayInfo> list = caculateCalendar(info);
        mAdapter.setData(list);


        //重新绘制gridview高度,以便正常显示
        int needRows = 0;
        int signDaysSize = mAdapter.getCount();
        // Rounds up to whole rows of DAYS_PER_WEEK cells, e.g. 35 cells give 5 rows and 36 give 6.
        int rows = signDaysSize/DAYS_PER_WEEK;
        int extra = signDaysSize%DAYS_PER_WEEK;
        if(extra > 0){
            needRows = rows + 1;
        } else {
            needRows = rows;
        }
        // Height is rows times (item height plus divider height) in pixels, so the grid's height
        // fits exactly the needed rows.
        ViewGroup.LayoutParams lp = mGridDayOfMonth.getLayoutParams();
        lp.height = needRows *
                (getResources().getDimensionPixelSize(R.dimen.item_height_sign_day) + getResources().getDimensionPixelSize(R.dimen.divider_hight));
        mGridDayOfMonth.setLayoutParams(lp);
    }

    /*请求签到历史*/
    public void reqSignHistory(){
        // Without a network only a toast appears, no request is sent, and so no event arrives.
        if (!isNetworkAvailable()) {
            PermissionUtils.showToast(AppEnvironment.getInstance().getAppContext(), R.string.network_error);
            return;
        }
        LiveReplayModule riyueCore = CoreManager3.getCore(LiveReplayModule.class);
        // If the module is not available, no request is sent.
        if (riyueCore != null){
            riyueCore.requestSignHistory(getUid());
        }
    }

    /**
     * 获取uid
     *
     * @return uid
     */
    private long getUid() {
        return LoginUtil.getUid();
    }

    /**
     * Builds the cell list in three steps: leading blanks up to the month's first weekday, one
     * cell per day, then trailing blanks to finish the last week.
     */
    private List<SignDayInfo> caculateCalendar(SignHistoryRespInfo info){

        // Set calendar to the date of supplied data
        Calendar calendar = Calendar.getInstance();
        List<SignDayInfo> days = new ArrayList<SignDayInfo>();
        // Get current date
        int curYear;
        int curMonth;

        // Cur day must be show as "\u4eca\u5929", field:today is cur day
        calendar = Calendar.getInstance();
        // The current year and month are the fallbacks when the reply omits them.
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH);

        // A year or month of zero or less keeps the current value. The two checks are separate, so
        // either one can apply alone, and the reply's 1-12 month becomes Calendar's 0-11.
        int supplyYear;
        int supplyMonth;

        // Create calendar of supply data
        if((supplyYear = info.year)>0){
            curYear = supplyYear;
        } if((supplyMonth = info.month) > 0){
            //supplyMonth传过来的的范围[1-12];而calendar.set范围[0,11]
            curMonth = supplyMonth - 1;
        }

        // Default IS first day OF month;
        calendar.set(curYear, curMonth, 1);
        // 周日为第一天
        int firstDayPosition = calendar.get(Calendar.DAY_OF_WEEK) -1;
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so minus one gives 0-6 blanks; e.g.
        // a month starting on Wednesday (4) gets 3 blanks.
        for (int i = 0; i < firstDayPosition; i++) {
            SignDayInfo signDayInfo = mAdapter.getEmptyInfo();
            days.add(signDayInfo);
        }

        // Get maximum days of the month
        int actualMaximum = calendar.getActualMaximum(Calendar.DATE);
        // getActualMaximum above gives the real length, e.g. 29 for February in a leap year;
        // signDays must not be null, as it is iterated for every day.
        List<Integer> signDays = info.signDays;
        for (int i = 1; i <= actualMaximum; i++) {
            SignDayInfo signDayInfo = new SignDayInfo();
            signDayInfo.displayType = DayOfMonthGridAdapter.DISPLAY_TYPE_NORMAL;
            signDayInfo.isSign = false;
            // Today is matched by day number alone, within whichever month is being shown.
            if (info.today > 0
                    && i == info.today) {
                signDayInfo.dayOfMonth = getString(R.string.display_today);
            } else {
                signDayInfo.dayOfMonth = String.valueOf(i);
            }
            //填充已签日期
            for (int j = 0; j < signDays.size(); j++) {
                // A linear scan per day, so duplicate or out-of-range entries in signDays have no
                // extra effect.
                int dayOfMonth = signDays.get(j);
                if (i == dayOfMonth) {
                    signDayInfo.isSign = true;
                    break;
                }
            }
            days.add(signDayInfo);
        }

        // 补齐最后一行的空白
        int dayCount = 0;
        // Pads to a whole week, e.g. 3 blanks plus 31 days is 34, 34 % 7 = 6, so 1 blank is added
        // to make 35.
        if((dayCount = (days.size() % DAYS_PER_WEEK)) > 0){
            int difference = DAYS_PER_WEEK - dayCount;
            for (int i = 0; i < difference; i++) {
                SignDayInfo signDayInfo = mAdapter.getEmptyInfo();
                days.add(signDayInfo);
            }
        }
        return days;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mSignDetailsActivitySniperEventBinder != null){
            // Unbinding stops responses from reaching an activity that has been destroyed.
            mSignDetailsActivitySniperEventBinder.unBindEvent();
        }
    }
}
