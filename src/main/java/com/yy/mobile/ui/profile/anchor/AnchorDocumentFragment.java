/*
 * Shows one anchor's profile page and fills its rows as replies arrive from several asynchronous
 * sources. initView reads the anchor uid from the arguments, fires the profile, wiki, noble, label
 * and follow-state requests, and wires the wiki and remark clicks. The replies come back through
 * @BusEvent handlers and Rx subscriptions, and each handler drops data for any other uid. The Rx
 * subscriptions live from onCreate to onDestroy and the bus handlers from onViewCreated to
 * onDestroyView. The shouldHandleData flag (set in onStart, cleared in onStop) and the isCreate
 * flag (set in initView, cleared in onPause) decide which replies and resume calls take effect.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.EventCenter;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.HttpRequest;
import com.yy.mobile.http.HttpClient;
import com.yy.mobile.http.HttpRequestable;
import com.yy.mobile.http.HttpErrorListener;
import com.yy.mobile.http.HttpResponseListener;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.events.AnchorImpressionDismissEvent;
import com.yy.mobile.plugin.main.events.AnchorLabelResponseEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent;
import com.yy.mobile.plugin.main.events.ChannelLivingStatusRspEvent;
import com.yy.mobile.plugin.main.events.NobleInfoEvent;
import com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent;
import com.yy.mobile.plugin.main.events.ProfileEvent;
import com.yy.mobile.plugin.main.events.AnchorFansNumEvent;
import com.yy.mobile.plugin.main.events.DetailUserInfoEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ui.channel.sendheart.SendHeartLevelIcons;
import com.yy.mobile.ui.truelove.TrueLoveFragment;
import com.yy.mobile.ui.utils.ResourceHelper;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.CreditLevelHelper;
import com.yy.mobile.ui.widget.InputTextActivity;
import com.yy.mobile.ui.widget.headerviewpager.ScrollablePersonPageListener;
import com.yy.mobile.ui.widget.headerviewpager.PersonPageViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.PersonPageDelegate;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.InputMethodUtil;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.StringUtils2;
import com.yymobile.core.Proxy.CommandProxy;
import com.yymobile.core.anchortag.AnchorTagCore;
import com.yymobile.core.basechannel.BaseChannelService;
import com.yymobile.core.im.event.ImStateEvent;
import com.yymobile.core.im.event.UserIdEvent;
import com.yymobile.core.im.event.RemarkMapEvent;
import com.yymobile.core.im.event.BuddyMoveEvent;
import com.yymobile.core.im.request.QueryFollowStateRequest;
import com.yymobile.core.im.request.MarkRequest;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.mobilelive.MobileLiveRoomCore;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.MyChannelInfo;
import com.yymobile.core.profile.EntProfileCore;
import com.yymobile.core.statistic.StatisticCore;
import com.yymobile.core.user.UserInfo;
import com.yymobile.core.vip.VipIconHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fragment bound to one anchor uid; as a ScrollablePersonPageListener it gives the enclosing
 * person page a view delegate, and isSlidingTop tells that page whether the document is scrolled
 * to its top.
 */
public class AnchorDocumentFragment extends BaseFragment implements ScrollablePersonPageListener<ScrollView> {
    private static final String TAG = "AnchorDocumentFragment";
    /**
     * Argument key that newInstance writes and initView reads; if the fragment has no arguments,
     * anchorUid stays 0.
     */
    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";
    /**
     * Child-fragment tag used by showTreasureCard both to look up an existing popup and to show a
     * new one, so repeated calls reuse a single instance.
     */
    private final String trueloveTag = "truelove_tag";
    /**
     * Holds the subscriptions made in registerEvent; unregisterEvent disposes them and empties the
     * list in onDestroy.
     */
    List<Disposable> mEventDisposable = new ArrayList<Disposable>();
    private EntUserInfo anchorInfo;
    private UserInfo userInfo;
    /**
     * The uid whose data this page shows; every event handler compares incoming uids against it.
     */
    long anchorUid = 0;
    View profileLayout;
    View baikeLayout;
    TextView baikeTxt;
    /**
     * Overwritten by the "flag" field of every wiki reply; the assignment happens before the
     * reply's uid is checked.
     */
    boolean hasBaike = false;
    private NestedScrollView docScrollView;

    private PersonPageViewDelegate mViewDelegate = new PersonPageViewDelegate();

    /**
     * True between onStart and onStop; the profile, detail-user-info and noble handlers return
     * early while it is false.
     */
    private boolean shouldHandleData = true;

    /**
     * The latest non-empty label list, capped at 8 entries; it stays null until one arrives, and
     * reportLabelShow does nothing while it is null.
     */
    private ArrayList<String> labels;

    private View rootView;
    /**
     * True when the shown anchor is the logged-in user; this hides the mark row and picks the self
     * variants of the statistics and VIP views.
     */
    private boolean isSelf = false;

    TextView tvRemark;

    private EventBinder mAnchorDocumentFragmentSniperEventBinder;


    private RecyclerView labelRecyclerView;
    private LabelRecyclerViewAdapter labelRecyclerViewAdapter;

    private CreditLevelHelper drawer;

    private List<MyChannelInfo> channelInfoList = new ArrayList<>();

    private RecycleImageView vipIcon;
    /**
     * The VIP bindings return disposables; onDestroy disposes every one that is non-null.
     */
    private Disposable vipRedTextDisposable;
    private Disposable vipArrowIconDisposable;
    private Disposable vipIconDisposable;
    /**
     * Last positive room id seen from a profile or channel-id reply; 0 until then.
     */
    private long anchorRoomId = 0;

    /**
     * Lets onResume tell the first resume after initView apart from later ones.
     */
    private boolean isCreate = false;

    /**
     * Stores the uid in the fragment arguments, which the framework restores when it recreates the
     * fragment, so initView can read it back.
     */
    public static AnchorDocumentFragment newInstance(long anchorUid) {
        AnchorDocumentFragment fragment = new AnchorDocumentFragment();
        Bundle anchorUidBundle = new Bundle();
        anchorUidBundle.putLong(BUNDLE_ANCHOR_UID, anchorUid);
        fragment.setArguments(anchorUidBundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_anchor_document, container, false);
        if (null != rootView) {
            initView();
        }
        return rootView;
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (getArguments() != null) {
            anchorUid = getArguments().getLong(BUNDLE_ANCHOR_UID);
        }
        isCreate = true;
        if (Logger.isDebug()) {
            Logger.debug(TAG, "anchorUid==" + anchorUid);
        }
        // Decides the self or other branches used throughout the page.
        isSelf = (anchorUid == LoginUtil.getUid());
        if (isSelf) {
            StatisticCore statisticCore = CoreManager.getCore(StatisticCore.class);
            statisticCore.reportEvent(LoginUtil.getUid(), "50207", "50207");
        }

        // markLayout must be assigned before queryFollowState runs, because that call's subscriber
        // changes its visibility.
        markLayout = rootView.findViewById(R.id.layout_mark);

        profileLayout = rootView.findViewById(R.id.profile_layout);
        baikeLayout = rootView.findViewById(R.id.baike_layout);
        baikeTxt = rootView.<TextView>findViewById(R.id.baike_txt);
        docScrollView = rootView.findViewById(R.id.document_scrollview);
        // Nested scrolling lets the scroll view take part in the enclosing page's coordinated
        // scrolling.
        docScrollView.setNestedScrollingEnabled(true);
        initAnchorLabel();

        if (isSelf) {
            markLayout.setVisibility(View.GONE);
        } else {
            // For other users the follow state decides whether the mark row stays visible.
            queryFollowState();
        }

        vipIcon = rootView.findViewById(R.id.vip_icon);
        // Keeps the disposable so onDestroy can release the VIP icon binding.
        vipIconDisposable = VipIconHelper.bindVipIcon(anchorUid, vipIcon);

        rootView.findViewById(R.id.baike_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkNetToast returns false the click is ignored and nothing is reported.
                if (!checkNetToast()) {
                    return;
                }
                if (isSelf) {
                    StatisticCore statisticCore = CoreManager.getCore(StatisticCore.class);
                    statisticCore.reportEvent(LoginUtil.getUid(), "50207", "0016");
                } else {
                    StatisticCore statisticCore = CoreManager.getCore(StatisticCore.class);
                    statisticCore.reportEvent(LoginUtil.getUid(), "52505", "0002");
                }

                // userInfo stays null until a matching DetailUserInfoEvent arrives, so a click
                // before that opens nothing; the URL is BAIKE_URL followed by the yy id.
                if (userInfo != null) {
                    if (Logger.isDebug()) {
                        Logger.debug("devtag", "baikeUrl=" + HttpServiceIds.BAIKE_URL + userInfo.yyId);
                    }
                    AppNavigation.openUrl(getActivity(), HttpServiceIds.BAIKE_URL + userInfo.yyId, "  ");
                }
            }
        });
        // The live-room core may be absent, so it is checked before setting the anchor uid on it.
        if (CoreManager2.getCore(MobileLiveRoomCore.class) != null) {
            CoreManager2.getCore(MobileLiveRoomCore.class).setAnchorUid(anchorUid);
        }
        EntProfileCore entProfileCore = CoreManager.getCore(EntProfileCore.class);

        // The request is only fired here; onRequestProfile takes the matching ProfileEvent and
        // fills the room, sign and last-live rows.
        entProfileCore.requestEntProfile(anchorUid);
        // Passes true on creation; onResume passes false on later resumes.
        CoreManager2.getHelper().updateAnchorState(anchorUid, true);
        requestBaike();
        // The command proxy may be absent, in which case the noble info is not requested.
        if (null != CoreManager3.getCore(CommandProxy.class)) {
            CoreManager3.getCore(CommandProxy.class).invoke("cmdQueryUserNobleInfo", anchorUid);
        }

        tvRemark = rootView.findViewById(R.id.tv_mark_text);
        // Opens the text editor with the current remark, a single line and a 20-character limit;
        // onActivityResult puts the edited text back.
        rootView.findViewById(R.id.tv_mark_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("key_set_title", getString(R.string.str_title_remak));
                intent.putExtra("key_set_single_line", true);
                intent.putExtra("key_set_max_text_num", 20);
                intent.putExtra("key_set_lines", 1);
                intent.putExtra("key_set_text", tvRemark.getText().toString());
                intent.putExtra("key_set_only_sign", "ADDREMARKS");
                intent.putExtra("key_set_hint", getString(R.string.str_remark_edit_prompt));
                intent.putExtra("key_anchor_uid", anchorUid);
                intent.setClass(getActivity(), InputTextActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        // Without the live-room core the room id row starts hidden; onGetChannelIdByUidRsp or
        // onRequestProfile can show it again.
        if (CoreManager2.getCore(MobileLiveRoomCore.class) == null) {

            rootView.findViewById(R.id.room_id_layout).setVisibility(View.GONE);
        }

    }


    /**
     * Dispatches a follow-state query for the anchor. Followed or mutually followed hides the mark
     * row; any other state shows it and dispatches a MarkRequest for the anchor. Errors go to the
     * handler from ErrorHandlerFactory.
     */
    private void queryFollowState() {
            YYStore.INSTANCE.dispatch(new QueryFollowStateRequest(anchorUid))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Integer followState) throws Exception {
                            if (followState == QueryFollowStateRequest.FOLLOWED) {
                                markLayout.setVisibility(View.GONE);
                            } else if (followState == QueryFollowStateRequest.FOLLOWED_EACHOTHER) {
                                markLayout.setVisibility(View.GONE);
                            } else {
                                markLayout.setVisibility(View.VISIBLE);
                                YYStore.INSTANCE.dispatch(new MarkRequest(anchorUid));
                            }
                        }
                    }, ErrorHandlerFactory.create(TAG));
    }

    /**
     * Only the result code is checked, not the request code; code 5 with non-null data replaces
     * the remark text with the editor's output.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        switch (resultCode) {
            case 5:
                String txt = data.getStringExtra("result_input_text");
                tvRemark.setText(txt);
                break;
            default:
                break;
        }
    }

    /**
     * Runs from onCreate, before onCreateView, so an event can arrive while markLayout or tvRemark
     * is still null; the handlers check for this. Every stream is observed on the main thread
     * because each one touches views.
     */
    private void registerEvent() {

        Disposable disposableImStateEvent = EventCenter.instance().bind(ImStateEvent.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImStateEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ImStateEvent imStateEvent) throws Exception {
                        // Any IM state change asks for the follow state again.
                        if (!isSelf && markLayout != null) {
                            queryFollowState();
                        }
                    }
                });
        mEventDisposable.add(disposableImStateEvent);

        Disposable disposableUserIdEvent = EventCenter.instance().bind(UserIdEvent.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserIdEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UserIdEvent userIdEvent) throws Exception {
                        // Hides the mark row when the event carries this anchor's uid.
                        if (userIdEvent.getUid() == anchorUid && markLayout != null) {
                            markLayout.setVisibility(View.GONE);
                        }
                    }
                }, ErrorHandlerFactory.create(TAG));
        mEventDisposable.add(disposableUserIdEvent);

        Disposable disposableFollowStateEvent = EventCenter.instance().bind(BuddyMoveEvent.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuddyMoveEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull BuddyMoveEvent event) throws Exception {
                        // Passes the buddy id and result code to onMoveBuddyToBackListNotify,
                        // which hides the mark row on code 200 for this anchor.
                        onMoveBuddyToBackListNotify(event.getBuddyId(), event.getResCode());

                    }
                }, ErrorHandlerFactory.create(TAG));
        mEventDisposable.add(disposableFollowStateEvent);

        // Unlike the other streams, this one is observed without binding to the fragment; the
        // disposable is still released in onDestroy.
        Disposable disposableMarkEvent = EventCenter.instance().observe(RemarkMapEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemarkMapEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull RemarkMapEvent event) throws Exception {
                        Map<Long, String> map = event.getRemarks();
                        // An empty or missing map leaves the current remark as it is.
                        if (map == null || map.isEmpty() || tvRemark == null) {
                            return;
                        }
                        // A map without this anchor yields null, which the TextView shows as empty
                        // text.
                        tvRemark.setText(map.get(anchorUid));
                    }
                }, ErrorHandlerFactory.create(TAG));
        mEventDisposable.add(disposableMarkEvent);
    }

    /**
     * Already disposed entries are skipped; clearing the list stops the same disposables from
     * being handled twice.
     */
    private void unregisterEvent() {
        if (mEventDisposable != null) {
            for (Disposable disposable : mEventDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mEventDisposable.clear();
        }
    }


    /**
     * After the impression editor is dismissed, hides the keyboard while the activity is valid and
     * asks for the labels again, so onAnchorLabelResponse refreshes the grid.
     */
    @BusEvent(sync = true)
    public void onAnchorImpressionComponentDismiss(AnchorImpressionDismissEvent evt) {
        evt.handleDismiss();
        if (checkActivityValid()) {
            InputMethodUtil.hideSoftInput(getActivity());
        }
        CoreManager3.getCore(AnchorTagCore.class).requestAnchorLabels(anchorUid);

    }
    /**
     * Of the event's values only the uid and level are used; a matching uid sets the level icon
     * chosen by SendHeartLevelIcons.
     */
    @BusEvent(sync = true)
    public void onQueryUserInfoSucceed(QueryUserInfoSucceedEvent event) {
        long uid = event.getUid();
        event.getReserved1();
        event.getReserved2();
        int level = event.getLevel();
        event.getReserved3();
        event.getReserved4();
        event.getReserved5();
        event.getReserved6();
        if (anchorUid == uid) {
            ImageView entlevel = (ImageView) rootView.findViewById(R.id.ent_level);
            entlevel.setImageResource(SendHeartLevelIcons.getEuLevelIcon(level));
        }
    }
    /**
     * Only a zero result for this anchor counts. If the anchor is the user and the list is empty,
     * the grid is hidden and the no-label hint appears. A non-empty list keeps at most its first 8
     * entries, so 10 labels give 8, which are stored in labels and handed to the adapter.
     */
    @BusEvent
    public void onAnchorLabelResponse(AnchorLabelResponseEvent evt) {
        int result = evt.getResult();
        long uid = evt.getUid();
        JSONArray label = evt.getLabels();
        if (result == 0) {
            if (uid == anchorUid) {
                if (isSelf && (label == null || label.length() == 0)) {
                    labelRecyclerView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.no_label_tv).setVisibility(View.VISIBLE);
                }
                if (label != null && label.length() > 0) {
                    labels = new ArrayList<String>();
                    for (int i = 0; i < label.length() && i < 8; i++) {
                        labels.add(label.optString(i));
                    }
                    labelRecyclerViewAdapter.setData(labels);
                }
            }
        }
    }

    /**
     * Ignored unless the fragment is resumed. A positive channel id wins over the room id: roomId
     * 123 and channelId 456 show 456 but store 123 in anchorRoomId. A failed result, or neither id
     * positive, hides the row.
     */
    @BusEvent(sync = true)
    public void onGetChannelIdByUidRsp(ChannelIdByUidRspEvent evt) {
        int result = evt.getResult();
        long roomId = evt.getRoomId();
        long channelId = evt.getChannelId();
        if (!isResumed()) {
            return;
        }
        Logger.info(TAG, "onGetChannelIdByUidRsp");
        if (result == 0) {
            long newRoomId = 0;
            if (roomId > 0) {
                anchorRoomId = roomId;
                newRoomId = roomId;
            }
            if (channelId > 0) {
                newRoomId = channelId;
            }
            if (newRoomId > 0) {
                TextView room_id = rootView.findViewById(R.id.room_id);
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.VISIBLE);
                room_id.setText(String.valueOf(newRoomId));
            } else {
                rootView.findViewById(R.id.room_id_layout).setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.room_id_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Only logs the result and status map in debug builds; the page does not change.
     */
    @BusEvent(sync = true)
    public void onQueryChannelLivingStatusRsp(ChannelLivingStatusRspEvent evt) {
        int result = evt.getResult();
        Map chanelLiveStatus = evt.getStatusMap();
        if (Logger.isDebug()) {
            Logger.debug(TAG, "onQueryChannelLivingStatusRsp result=" + result + ",chanelLiveStatus=" + chanelLiveStatus);
        }
    }

    /**
     * Sends the anchor uid as the only parameter; the reply goes to onBaikeRsp and a failure goes
     * to onBaikeErr.
     */
    private void requestBaike() {

        if (Logger.isDebug()) {
            Logger.debug("devtag", "requestBaike anchorUid=" + anchorUid);
        }

        HttpRequest request = new HttpRequest();
        request.addParam("anchorUid", Long.toString(anchorUid));
        sendRequest(HttpServiceIds.BAIKE_API, request, onBaikeRsp, onBaikeErr);
    }

    private void sendRequest(String url, HttpRequestable req,
                             HttpResponseListener<String> rsp,
                             HttpErrorListener err) {
        HttpClient.getInstance().send(url, req, rsp, err, true);
    }

    /**
     * Reads result, uid, baike and flag from the JSON body. Result 0 with flag true shows the wiki
     * text. Otherwise it records in the core that the anchor has no wiki, shows the profile layout
     * and hides the wiki layout.
     */
    private HttpResponseListener<String> onBaikeRsp = new HttpResponseListener<String>() {
        @Override
        public void onResponse(String js) {
            if (Logger.isDebug()) {
                Logger.debug("devtag", "AnchorDocumentFragment baikeRsp: " + js);
            }
            // An empty reply leaves the existing wiki text unchanged.
            if (StringUtils2.isEmpty(js)) {
                return;
            }
            try {
                JSONObject resultObject = new JSONObject(js);
                int status = resultObject.optInt("result");
                long rspUid = resultObject.optLong("uid");
                String baike = resultObject.optString("baike");
                hasBaike = resultObject.optBoolean("flag");
                // A reply for another anchor is dropped.
                if (anchorUid != rspUid || baikeTxt == null) {
                    return;
                }
                if (status == 0 && hasBaike) {
                    // The leading spaces indent the first line of the wiki paragraph.
                    baikeTxt.setText("        " + baike);
                    baikeLayout.setVisibility(View.VISIBLE);
                } else {
                    CoreManager2.getCore().setHasBaike(anchorUid, false);
                    profileLayout.setVisibility(View.VISIBLE);
                    baikeLayout.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                Logger.error(TAG, "AnchorDocumentFragment response error, e = " + e);
                CoreManager2.getCore().setHasBaike(anchorUid, false);
                if (baikeLayout != null) {
                    profileLayout.setVisibility(View.VISIBLE);
                    baikeLayout.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * A request failure only hides the wiki layout; it does not show the profile layout the way
     * the response fallback does.
     */
    private HttpErrorListener onBaikeErr = new HttpErrorListener() {
        @Override
        public void onError(RequestError error) {
            if (Logger.isDebug()) {
                Logger.debug("devtag", "AnchorDocumentFragment baikeErr: " + error.toString());
            }
            if (baikeLayout != null) {
                baikeLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Re-enables data handling for the bus handlers once the fragment is visible again.
        shouldHandleData = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume isCreate is still true, because initView already called
        // updateAnchorState with true; after onPause clears it, each later resume calls it with
        // false.
        if(!isCreate){
            CoreManager2.getHelper().updateAnchorState(anchorUid, false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here makes the next onResume treat itself as a return to the page.
        isCreate = false;
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop so the handlers stop applying data from this point on.
        shouldHandleData = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposes the three VIP bindings and then the Rx subscriptions registered in onCreate.
        super.onDestroy();
        if (vipArrowIconDisposable != null) {
            vipArrowIconDisposable.dispose();
        } if (vipRedTextDisposable != null) {
            vipRedTextDisposable.dispose();
        } if (vipIconDisposable != null) {
            vipIconDisposable.dispose();
        }

        onBaikeErr = null;
        unregisterEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            return;
        }
    }

    @BusEvent(sync = true)
    public void onLogout(LogoutEvent event) {
    }

    @BusEvent(sync = true)
    public void onLoginSucceed(LoginSucceedEvent event) {
        event.getReserved();
    }

    /**
     * Subscribes before any view exists; see registerEvent for the null checks this needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvent();
    }
    /**
     * Drops null info, other uids and events that arrive while stopped. anchorInfo is stored
     * before the rootView check, so it is kept even without a view.
     */
    @BusEvent(sync = true)
    public void onRequestProfile(ProfileEvent event) {
        EntUserInfo evententUserInfo = event.getUserInfo();
        if (evententUserInfo == null) {
            return;
        }
        if (evententUserInfo.uid != anchorUid) {
            return;
        }

        if (!shouldHandleData) {
            return;
        }
        anchorInfo = evententUserInfo;

        if (null == rootView) {
            return;
        }

        // User type 0 hides the label section.
        if (anchorInfo.userType == 0) {

            rootView.findViewById(R.id.label_layout).setVisibility(View.GONE);
        }

        // roomId wins when positive, otherwise roomIdLong is used: roomId 0 and roomIdLong 789
        // show 789. If neither is positive the row is left as it is.
        long newRoomId = anchorInfo.roomId > 0 ? anchorInfo.roomId : anchorInfo.roomIdLong;
        if (newRoomId > 0) {
            anchorRoomId = newRoomId;
            TextView room_id = rootView.findViewById(R.id.room_id);
            rootView.findViewById(R.id.room_id_layout).setVisibility(View.VISIBLE);
            if (newRoomId > 0) {
                room_id.setText(String.valueOf(newRoomId));
            } else {
                room_id.setText("暂无");
            }
        }

        // A non-empty sign channel shows its row with the text; otherwise the row is hidden.
        if (!StringUtils2.isEmpty(anchorInfo.signOwYY)) {
            rootView.findViewById(R.id.sign_channel_layout).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.sign_channel)).setText(anchorInfo.signOwYY);
            } else {
                rootView.findViewById(R.id.sign_channel_layout).setVisibility(View.GONE);
            }

        // The last-live row is only ever shown here, never hidden.
        if (!TextUtils.isEmpty(anchorInfo.lastLiveTime)) {
            rootView.findViewById(R.id.rl_last_live_time).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.tv_last_live_time)).setText(anchorInfo.lastLiveTime);
        }

        }


    /**
     * Fills the basic rows for this anchor: nickname, artist name (a blank name hides the row), yy
     * id, a level computed from credits, the level bitmap and the score. The self branch then adds
     * the green upgrade arrow and the hours-to-upgrade hint; other users get the red arrow and the
     * VIP red text.
     */
    @BusEvent
    public void onRequestDetailUserInfo(DetailUserInfoEvent evt){
        long uid = evt.getUid();
        UserInfo eventUserInfo = evt.getUserInfo();
        evt.getReserved1();
        evt.getReserved2();
        if (eventUserInfo == null) {
            return;
        }
        // Events arriving while stopped are dropped and userInfo is not updated.
        if (!shouldHandleData) {
            return;
        }
        if (anchorUid == uid) {
            userInfo = eventUserInfo;
            if (null == userInfo) {
                return;
            }
            if (null == rootView || getContext() == null) {
                return;
            }
            if (!StringUtils2.isEmpty(userInfo.nickName)) {
                ((TextView) rootView.findViewById(R.id.nick_name_tv)).setText(userInfo.nickName);
            }
            if (StringUtils2.isBlank(userInfo.reserve1)) {
                rootView.findViewById(R.id.artist_name_layout).setVisibility(View.GONE);
            } else {
                ((TextView) rootView.findViewById(R.id.artist_name_tv)).setText(userInfo.reserve1);
            }

            // The helper instance draws the level bitmap for these credits.
            drawer = new CreditLevelHelper();

            ((TextView) rootView.findViewById(R.id.yyId)).setText(userInfo.yyId + "");

            ((TextView) rootView.findViewById(R.id.level)).setText(String.valueOf(CreditLevelHelper.getLevel(userInfo.credits)) + "级");

            ((ImageView) rootView.findViewById(R.id.level_img)).setImageBitmap(drawer.getLevelBitmap(eventUserInfo.credits, true));

            ((TextView) rootView.findViewById(R.id.score)).setText(userInfo.credits + "");
            // Both branches bind the upgrade arrow and keep its disposable for onDestroy; the text
            // colour and the hint differ.
            if (isSelf) {
                RecycleImageView vipArrowIcon = rootView.findViewById(R.id.iv_vip_upgrade);
                vipArrowIconDisposable = VipIconHelper.bindVipUpgradeIcon(anchorUid, vipArrowIcon, R.drawable.icon_vip_green_upgrade);
                vipArrowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipIconHelper.openVipUpgrade(getActivity());
                        CoreManager.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), "55301", "0003");
                    }
                });

                ((TextView) rootView.findViewById(R.id.up_grade_time)).setTextColor(Color.parseColor("#4eb407"));
                ((TextView) rootView.findViewById(R.id.up_grade_time)).setText(" (升级还需" + hoursToUpgrade((int) eventUserInfo.credits) + "小时)");
                ((TextView) rootView.findViewById(R.id.up_grade_time)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog text comes from the jifen_tips string resource.
                        AnchorDocumentFragment.this.getLinkDialogManager().showMessageDialog("积分提醒", getString(R.string.jifen_tips), true, true, null);
                    }
                });
            } else {
                RecycleImageView vipArrowIcon = rootView.findViewById(R.id.iv_vip_upgrade);
                vipArrowIconDisposable = VipIconHelper.bindVipUpgradeIcon(anchorUid, vipArrowIcon,R.drawable.icon_vip_red_upgrade);
                vipArrowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipIconHelper.openVipUpgrade(getActivity());
                        CoreManager.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), "55301", "0003");

                    }
                });
                TextView vipRedText = rootView.findViewById(R.id.up_grade_time);
                // For other users this helper binds the text; its disposable is released in
                // onDestroy.
                vipRedTextDisposable = VipIconHelper.bindVipRedText(anchorUid, vipRedText);
                vipRedText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipIconHelper.openVipUpgrade(getActivity());
                        CoreManager.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), "55301", "0003");
                    }
                });
            }

        }
    }
    /**
     * Ignored while hidden or stopped. A level from 1 to 999, or above 1000, shows the icon that
     * vulgarResId chooses; 0, negative values and exactly 1000 hide it.
     */
    @BusEvent(sync = true)
    public void onNNobleInfoNotify(NobleInfoEvent event) {
        event.getReserved1();
        int nobleLevel = event.getNobleLevel();
        event.getReserved2();
        event.getReserved3();
        if (isHidden()) {
            return;
        }
        if (!shouldHandleData) {
            return;
        }
        RecycleImageView nobleImg = rootView.<RecycleImageView>findViewById(R.id.noble);
        if (nobleLevel > 0 && nobleLevel < 1000) {
            nobleImg.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(vulgarResId(nobleLevel), nobleImg, ImageOptions.defaultOptions());
        } else if (nobleLevel > 1000) {
            nobleImg.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(vulgarResId(nobleLevel), nobleImg, ImageOptions.defaultOptions());
        } else {
            nobleImg.setVisibility(View.GONE);
        }

    }

    // falls back to 1000 when no proxy is present or it reports no tag
    private int getTypeTag() {
        // A proxy result that converts to 0 also falls back to 1000.
        int typeTag = 1000;
        if (null != CoreManager3.getCore(CommandProxy.class)) {
            typeTag = StringUtils2.toInt(CoreManager3.getCore(CommandProxy.class).invokeForResult("cmdGetVulgarTag"));
            if (typeTag == 0) {
                typeTag = 1000;
            }
        }
        return typeTag;
    }

    /**
     * With the default tag of 1000: 1001 gives the fu icon, 1002 the qi icon, 5 gives
     * ResourceHelper.getIconResId(5, 120), and 1003 gives 0. Comparing the decimal strings gives
     * the same result as comparing the ints.
     */
    private int vulgarResId(int speakerId) {
        int resId = 0;
        int typeTag = getTypeTag();
        int fuHao = typeTag + 1;
        int qiHao = typeTag + 2;
        if (String.valueOf(speakerId).equals(String.valueOf(fuHao))) {
            resId = R.drawable.icon_noble_fu_57;
        } else if (String.valueOf(speakerId).equals(String.valueOf(qiHao))) {
            resId = R.drawable.icon_noble_qi_57;
        } else if (speakerId < typeTag) {
            resId = ResourceHelper.getIconResId(speakerId, 120);
        }
        return resId;
    }

    /**
     * The mark row; it is hidden for the user's own page, for followed or mutual anchors, on a
     * matching UserIdEvent and after a successful blacklist move.
     */
    View markLayout;


    /**
     * Called from outside and uses rootView, so it needs the view to exist; null or empty text
     * hides the location row.
     */
    public void setLocationText(String locationText) {
        if (locationText != null && !locationText.equals("")) {
            rootView.findViewById(R.id.location_layout).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.location_text)).setText(locationText);
        } else {
            rootView.findViewById(R.id.location_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Only code 200 for this anchor hides the mark row; other codes are just logged.
     */
    public void onMoveBuddyToBackListNotify(long buddyId, int resCode) {
        Logger.info(this, "[onMoveBuddyToBackListNotify] buddyId=" + buddyId + ", resCode=" + resCode);
        if (anchorUid == buddyId && resCode == 200) {
            markLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public PersonPageDelegate<ScrollView> getViewDelegate() {
        // The raw cast makes the shared delegate fit the ScrollView-typed return.
        return (PersonPageDelegate) mViewDelegate;
    }

    @Override
    public ScrollView getDelegateView() {
        return null;
    }

    /**
     * Reuses the popup found under trueloveTag; otherwise creates it through LiveReplayModule and
     * returns if that gives none. The URL is built from the current top-mic uid, the channel's
     * topSid and subSid, and the user's uid. The popup is shown only if it is not already added,
     * and any failure is logged.
     */
    private void showTreasureCard() {
        if (!checkActivityValid()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        TrueLoveFragment trueLoveFragment = (TrueLoveFragment) childFragmentManager.findFragmentByTag(trueloveTag);
        try {
            if (trueLoveFragment == null) {
                if (CoreManager3.getCore(LiveReplayModule.class) != null) {
                    trueLoveFragment = CoreManager3.getCore(LiveReplayModule.class).createTrueLoveFragment();
                }
                if (trueLoveFragment == null) {
                    return;
                }
                String url = EntIdentity.getWebUrl(EntIdentity.WebEntry.ture_love_new_web, getCurrentTopMicId(),
                        CoreManager3.getChannelService().getCurrentChannelInfo().topSid,
                        CoreManager3.getChannelService().getCurrentChannelInfo().subSid, LoginUtil.getUid());
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "[showDifferentTreasureCard] url=" + url);
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("from", "personpage");
                ((PopupComponent) trueLoveFragment).setArguments(bundle);
            }
            if (!((PopupComponent) trueLoveFragment).isAdded()) {
                ((PopupComponent) trueLoveFragment).show(childFragmentManager, trueloveTag);
            }
        } catch (Throwable e) {
            Logger.error(TAG, "showTreasureCard error");
        }
    }

    /**
     * In a live room this returns the live anchor uid; otherwise it returns the current top-mic
     * uid.
     */
    private long getCurrentTopMicId() {
        BaseChannelService channelService = CoreManager3.getChannelService();
        if (channelService.isLiveRoom()) {
            return channelService.getLiveAnchorUid();
        }
        return channelService.getCurrentTopMicUid();
    }

    /**
     * Sets up a four-column vertical grid whose adapter receives the activity, the uid and the
     * fragment manager, then requests the labels; onAnchorLabelResponse fills the grid.
     */
    private void initAnchorLabel() {
        labelRecyclerView = (RecyclerView) rootView.findViewById(R.id.label_recyclerview);
        labelRecyclerViewAdapter = new LabelRecyclerViewAdapter(getContext());
        labelRecyclerViewAdapter.setmActivity(getActivity());
        labelRecyclerViewAdapter.setAnchorUid(anchorUid);
        labelRecyclerViewAdapter.setFragmentManager(getFragmentManager());
        labelRecyclerView.setAdapter(labelRecyclerViewAdapter);
        labelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        CoreManager3.getCore(AnchorTagCore.class).requestAnchorLabels(anchorUid);
    }

    /**
     * Returns false until onCreateView has created the scroll view; after that, true only while
     * its scroll offset is 0 or less.
     */
    public boolean isSlidingTop() {
        if (docScrollView != null && docScrollView.getScrollY() <= 0) {
            return true;
        }
        return false;
    }

    @BusEvent(sync = true)
    public void onAnchorFansNum(AnchorFansNumEvent evt){
        evt.getReserved1();
        evt.getReserved2();
        evt.getReserved3();
        evt.getReserved4();

    }

    /**
     * Subtracts the points from the threshold of the next level. For 100 points: levelFromPoints
     * gives 20, pointsFromLevel(21) gives 105, so the result is 5.
     */
    private int hoursToUpgrade(int points) {
        return pointsFromLevel(levelFromPoints(points) + 1) - points;
    }

    private int levelFromPoints(int credit) {
        // For 10 credits: sqrt(161) ≈ 12.69, minus 1 and halved gives ≈ 5.84, plus 1 gives ≈ 6.84,
        // truncated to 6.
        return (int) ((Math.sqrt(1 + 4 * 4.0 * credit) - 1) / 2 + 1);
    }

    private int pointsFromLevel(int level) {
        // For level 7: 7 × 3.0 = 21, plus 1 = 22, halved = 11.
        return (int) ((level * ((level - 1) * 0.5f) + 1.0f) * 0.5);
    }

    /**
     * Sends one statistics event per stored label and reuses one Property, setting key1 to each
     * label in turn before that label's report; the event ids depend on whether the anchor is the
     * logged-in user.
     */
    public void reportLabelShow() {
        if (labels == null) {
            return;
        }
        Property property = new Property();
        for (String label : labels) {
            property.putString("key1", label);
            if (anchorUid == LoginUtil.getUid()) {
                StatisticCore statisticCore = CoreManager.getCore(StatisticCore.class);
                statisticCore.reportEventWithProperty(LoginUtil.getUid(), "50207", "0017", property);
            } else {
                StatisticCore statisticCore = CoreManager.getCore(StatisticCore.class);
                statisticCore.reportEventWithProperty(LoginUtil.getUid(), "52505", "0006", property);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Creates the binder once and binds the @BusEvent handlers, so they only start receiving
        // after the view exists; onDestroyView unbinds them.
        if (mAnchorDocumentFragmentSniperEventBinder == null) {
            mAnchorDocumentFragmentSniperEventBinder = new AnchorDocumentFragment$$EventBinder();
        }
        mAnchorDocumentFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAnchorDocumentFragmentSniperEventBinder != null) {
            // Unbinding here stops handlers that use rootView from running once the view is gone.
            mAnchorDocumentFragmentSniperEventBinder.unBindEvent();
        }
    }
}
