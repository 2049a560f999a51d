/*
 * Shows the personal page of one anchor, chosen by uid. The header holds the name, signature,
 * avatar, age, level, noble badges, fan count, follow button and live status, and a pager below it
 * holds a works tab and a document tab. When the view is created, the fragment binds its bus
 * handlers, reads the uid and the starting tab, and calls requestInfo, which sends requests to
 * several cores. Their answers come back as bus events; each handler checks the uid and then
 * updates views through requireView, so handlers only run while the view exists, between bindEvent
 * and onDestroyView. Follow state lives in isFollowed and mFanNum, and the subscribe and
 * unsubscribe result events change both.
 */
package com.yy.mobile.ui.profile.anchor

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.trello.rxlifecycle2.android.FragmentEvent
import com.unionyy.mobile.spdt.annotation.SpdtInject
import com.unionyy.mobile.spdt.CoreProxy
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.image.ImageOptions
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.memoryrecycle.views.YYImageView
import com.yy.mobile.memoryrecycle.views.YYLinearLayout
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent
import com.yy.mobile.plugin.main.events.ConnectivityEvent
import com.yy.mobile.plugin.main.events.NobleInfoEvent
import com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent
import com.yy.mobile.plugin.main.events.FansNumEvent
import com.yy.mobile.plugin.main.events.ProfileEvent
import com.yy.mobile.plugin.main.events.SubscribeResultEvent
import com.yy.mobile.plugin.main.events.UnSubscribeResultEvent
import com.yy.mobile.plugin.main.events.DetailUserInfoEvent
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.BaseFragmentKt
import com.yy.mobile.ui.channel.sendheart.SendHeartLevelIcons
import com.yy.mobile.ui.home.FaceHelperFactory
import com.yy.mobile.ui.home.FaceLoader
import com.yy.mobile.ui.pop.ThemeHelper
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo
import com.yy.mobile.ui.utils.ResourceHelper
import com.yy.mobile.ui.utils.AgeUtils
import com.yy.mobile.ui.widget.MarqueeTextView
import com.yy.mobile.ui.widget.PagerSlidingTabStrip
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.union.UnionResource
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.StringUtils2
import com.yymobile.core.CoreError
import com.yymobile.core.CoreManager2
import com.yymobile.core.CoreManager3
import com.yymobile.core.Proxy.CommandProxy
import com.yymobile.core.artist.TabInfo
import com.yymobile.core.artistname.ArtistNameInfo
import com.yymobile.core.artistname.ArtistNameCore
import com.yymobile.core.authv.AuthCore
import com.yymobile.core.im.request.QueryUsersRequest
import com.yymobile.core.mobilelive.LiveReplayModule
import com.yymobile.core.mobilelive.MobileLiveRoomCore
import com.yymobile.core.profile.EntUserInfo
import com.yymobile.core.profile.EntProfileCore
import com.yymobile.core.statistic.FragmentStatisticService
import com.yymobile.core.subscribe.SubscribeCore
import com.yymobile.core.subscribe.SubscribeUtils
import com.yymobile.core.user.Gender
import com.yymobile.core.user.UserInfo
import com.yymobile.core.utils.IConnectivityCore
import com.yymobile.core.vip.VipIconHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Many of its handlers and helpers call requireView, so they must not run before onViewCreated or
 * after onDestroyView.
 */
class New1PersonPageFragment : BaseFragmentKt() {

    private var mRootView: View? = null
    private var mUserInfo: UserInfo? = null //用戶data
    private var vipIconDisposable: Disposable? = null //會員信息
    /**
     * Uid of the page owner. Every per-user handler compares incoming ids against it, and it stays
     * 0 when neither the arguments nor the saved state supply one.
     */
    internal var mAnchorUid :Long=0L
    /**
     * Starting tab position, read from the arguments with a default of 0. showTab ignores values
     * outside the tab list.
     */
    private var tabId: Int = 0
    private var mIsMySelf: Boolean = false
    /**
     * The noble, level and profile handlers return early when this is false.
     */
    private var shouldHandleData: Boolean = true
    /**
     * Set only through setLiveShowStatus.
     */
    internal var isLivingState: Boolean = false
    /**
     * Decides what a tap on the follow button does and whether a subscribe or unsubscribe result
     * changes mFanNum by one.
     */
    internal var isFollowed: Boolean = false
    /**
     * When its artistName is non-empty, it takes priority over the user's nickname and reserve1 as
     * the shown name.
     */
    private var mArtistNameInfo: ArtistNameInfo? = null

    /**
     * Last resolved display name. It is passed to SubscribeUtils.notifySubscribed after a
     * successful follow.
     */
    private var mNickName: String = ""
    /**
     * 頻道id
     */
    internal var mSignChLong: Long = 0

    /**
     * Fan count from the last accepted FansNumEvent, then moved up or down by one by follow
     * results.
     */
    private var mFanNum: Int = 0
    /**
     * 用戶信息
     */
    private var mAnchorInfo: EntUserInfo? = EntUserInfo()

    /**
     * Holds the document tab fragment most recently built by TabPagerAdapter.getItem.
     */
    private var mAnchorDocumentFragment: AnchorDocumentFragment? = null
    /**
     * Assigned in initView, so showTab can only be reached after initView has run.
     */
    private lateinit var mAdapter: TabPagerAdapter
    private var mViewPager: ViewPager? = null
    private var mPagerTab: PagerSlidingTabStrip? = null

    companion object {
        const val TAG = "New1PersonPageFragment"
        /**
         * Map key under which each statistic report carries the anchor uid as a string.
         */
        const val KEY_1 = "key1"
        /**
         * Pager positions checked in onPageSelected. They match the order of mDefaultTabs.
         */
        const val TAB_WORK = 0
        const val TAB_DOCUMENT = 1

        fun newInstance() = New1PersonPageFragment()

        /**
         * A null bundle leaves arguments unset, so initUserInfo then falls back to the saved state
         * for the uid.
         */
        fun newInstanceWithArgs(bundle: Bundle?): New1PersonPageFragment {
            val fragment = New1PersonPageFragment()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * The type field (1 or 2) selects which fragment getItem builds, and the list order fixes the
     * positions to 0 and 1.
     */
    private val mDefaultTabs = arrayListOf(TabInfo(1, "作品", 1, null), TabInfo(2, "资料", 1, null))

    /**
     * Filled by CoreProxy.inject in onCreate. initView and setLiveShowStatus read it, so injection
     * must happen before either runs.
     */
    @SpdtInject
    lateinit var resource:UnionResource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreProxy.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_new_person_page, container, false)
        return mRootView
    }

    /**
     * Handlers are bound before anything else so answers to the requests sent by initUserInfo can
     * be received. initUserInfo must run before initView because initView uses mAnchorUid and
     * tabId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindEvent()
        super.onViewCreated(view, savedInstanceState)

        initUserInfo(savedInstanceState)
        initView()
    }

    /**
     * Re-reads the cached user info and artist name, then sends them through the same path as a
     * DetailUserInfoEvent, so the header is redrawn from the cache on every resume. The artist
     * name only replaces the field when the core returns one, so an earlier value survives a null
     * lookup.
     */
    override fun onResume() {
        super.onResume()
        mUserInfo = CoreManager2.getUserCore().getUserInfo(mAnchorUid)
        if (CoreManager2.getCore(ArtistNameCore::class.java).getArtistNameInfo(mAnchorUid) != null) {
            mArtistNameInfo = CoreManager2.getCore(ArtistNameCore::class.java).getArtistNameInfo(mAnchorUid)
        }
        onRequestDetailUserInfo(mAnchorUid, mUserInfo, true, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the arguments, but initUserInfo reads the saved state only when the
        // fragment has no arguments.
        outState.putLong("extra_anchor_uid", mAnchorUid)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the VIP icon load started in initUserInfo.
        vipIconDisposable?.let {
            it.dispose()
        }
    }

    private fun initView() {
        mPagerTab = mRootView?.findViewById(R.id.mStickyNavView)
        mPagerTab?.setUnderlineColorResource(resource.getBackgroundColorRes())

        mViewPager = mRootView?.findViewById(R.id.mStickyContentView)
        mAdapter = TabPagerAdapter(childFragmentManager, mDefaultTabs)
        // Keeps both tabs alive while the other tab is shown.
        mViewPager?.offscreenPageLimit = 2
        mViewPager?.adapter = mAdapter
        mPagerTab?.setViewPager(mViewPager)
        mPagerTab?.setOnPageChangeListener(object : PagerSlidingTabStrip.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Clears the red mark on the chosen tab. Only the document tab sends a statistic
            // report, with the uid under KEY_1.
            override fun onPageSelected(oldPosition: Int, position: Int) {
                mPagerTab?.showOrHideRed(position, false)
                when (position) {
                    TAB_WORK -> {

                    }
                    TAB_DOCUMENT -> {
                        var statisticService: FragmentStatisticService = CoreManager2.getCore(FragmentStatisticService::class.java)
                        statisticService.reportEvent("10101", "0005", HashMap<String, String>().apply { put(KEY_1, mAnchorUid.toString()) })
                    }
                }


            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // showTab also checks the upper bound, so with two tabs a tabId of 5 leaves the pager on
        // its first page.
        if (tabId >= 0) {
            mAdapter.showTab(tabId)
        }

        // The users query is sent only for a positive uid, so a page opened without a uid skips
        // it.
        if (mAnchorUid > 0L) {
            var uids = arrayListOf(mAnchorUid)
            YYStore.dispatch(QueryUsersRequest(uids))
        }

        // The back button finishes the hosting activity rather than popping this fragment.
        requireView().findViewById<SimpleTitleBar>(R.id.mStickyTitleBar).setLeftBtn(R.drawable.icon_nav_back, object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.let {
                    it.finish()
                }
            }
        })

        requireView().findViewById<SimpleTitleBar>(R.id.mStickyTitleBar).viewTreeObserver.addOnGlobalLayoutListener(InitViewGlobalLayoutListener(this))
        requireView().findViewById<YYLinearLayout>(R.id.mLiveStatusLayout).setOnClickListener(LiveStatusClickListener(this))
        // Checks in order: network first, then follow state, then login. Following an anchor only
        // sends the request; the label and count change later, in the SubscribeResultEvent
        // handler.
        requireView().findViewById<TextView>(R.id.mFollowStatus).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!this@New1PersonPageFragment.isNetworkAvailable) {
                    toast("网络不可用")
                    return
                }

                if (this@New1PersonPageFragment.isFollowed) {
                    showUnSubscribeConfirmDialog()
                } else {
                    if (!LoginUtil.isLogined()) {
                        showLoginDialog()
                    } else {
                        CoreManager2.getCore(SubscribeCore::class.java).subscribe(mAnchorUid)
                    }
                }
            }
        })
        // INVISIBLE keeps the button's space in the layout on the user's own page.
        requireView().findViewById<TextView>(R.id.mFollowStatus).visibility = if (isMyself(mAnchorUid)) View.INVISIBLE else View.VISIBLE
    }

    private fun showUnSubscribeConfirmDialog() {
        // The confirm button takes main_bg_color when a context is attached, else 0.
        // UnSubscribeConfirmListener receives this fragment.
        DialogLinkManager(context).showDialogItem(ConfirmDialogInfo(
                "确定不再关注吗？",
                "确定",
                if (null != context) ContextCompat.getColor(context!!, R.color.main_bg_color) else 0,
                "取消", 0, true, true, UnSubscribeConfirmListener(this)
        ))
    }

    /**
     * Arguments take priority: when they exist, the saved state is ignored even if it holds a uid,
     * and tabId falls back to 0.
     */
    private fun initUserInfo(savedInstanceState: Bundle?) {
        arguments?.let {
            mAnchorUid = it.getLong("extra_anchor_uid", 0L)
            tabId = it.getInt("extra_tab_id", 0)
        } ?: let {
            mAnchorUid = savedInstanceState?.getLong("extra_anchor_uid", 0L) ?: 0L
        }

        var statisticService: FragmentStatisticService = CoreManager2.getCore(FragmentStatisticService::class.java)
        statisticService.reportEvent("10101", "0001", HashMap<String, String>().apply { put(KEY_1, mAnchorUid.toString()) })

        // Unlike isMyself, this compares uids without checking the login state.
        mIsMySelf = mAnchorUid == LoginUtil.getUid()

        // Requests go out before the cached user info is read, so the cache may still be stale
        // here. The fresh data arrives later through DetailUserInfoEvent.
        requestInfo()

        mUserInfo = CoreManager2.getUserCore().getUserInfo(mAnchorUid)

        // The returned Disposable is kept so onDestroy can stop the load.
        vipIconDisposable = VipIconHelper.loadVipIcon(mAnchorUid, requireView().findViewById(R.id.mVipIcon))
    }


    /**
     * Re-sends all requests only when the network goes from unavailable to any other state. For
     * example, unavailable to available triggers requestInfo, while available to unavailable only
     * logs.
     */
    @BusEvent(sync = true)
    fun onConnectivityChange(event: ConnectivityEvent) {
        val previousState = event.previousState
        val currentState = event.currentState
        Logger.info(TAG, "onConnectivityChange previousState = ${previousState.name}, currentState = ${currentState.name}")

        if (previousState == IConnectivityCore.ConnectivityState.NetworkUnavailable
                && currentState != IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            requestInfo()
        }
    }

    @BusEvent
    fun onRequestDetailUserInfo(event: DetailUserInfoEvent) {
        onRequestDetailUserInfo(event.userId, event.info, event.isLocalData, event.error)
    }


    /**
     * Ignores events for other uids and events with null info; only userId and info decide what
     * happens. The name is chosen in this order: a non-empty artist name, then non-empty reserve1,
     * then nickName. For example, with no artist name, reserve1 "A" and nickName "B", "A" is
     * shown. If all three are empty, mNickName keeps its previous value.
     */
    private fun onRequestDetailUserInfo(userId: Long, info: UserInfo?, isLocalData: Boolean, error: CoreError?) {
        if (mAnchorUid == userId) {
            info?.let {
                mUserInfo = info
                showAge()

                if (mArtistNameInfo != null && !TextUtils.isEmpty(mArtistNameInfo?.artistName)) {
                    // 使用美名
                    mNickName = mArtistNameInfo?.artistName ?: ""
                } else {
                    mUserInfo?.let {
                        // 没有美名
                        if (!TextUtils.isEmpty(it.nickName) || !TextUtils.isEmpty(it.reserve1)) {
                            mNickName = if (!TextUtils.isEmpty(it.reserve1)) it.reserve1 else it.nickName
                        }
                    }
                }

                Logger.info(TAG, "mNickName'value is $mNickName")
                setNickName()
                // An empty description shows the placeholder text. A null description sets the
                // text to null.
                requireView().findViewById<TextView>(R.id.mTxtPersonalSignature).text = mUserInfo?.description?.let {
                    if (it.isEmpty()) "还没填写任何签名..." else it
                }
                Logger.info(TAG, "info description's value is ${mUserInfo?.description}")

                // A missing icon index falls back to 0, and default_portrait is the placeholder
                // image.
                FaceLoader.load(mUserInfo?.iconUrl_100_100, mUserInfo?.iconIndex
                        ?: 0, FaceHelperFactory.FaceType.FriendFace, requireView().findViewById(R.id.mIconHead), ImageOptions.getDefault(),
                        R.drawable.default_portrait)

            }
        }
    }

    @BusEvent(sync = true)
    fun onNNobleInfoNotify(event: NobleInfoEvent) {
        // Both values are read between prepare and finish.
        event.prepare()
        val nobleLevel = event.nobleLevel
        val nobleGrade = event.nobleGrade
        event.finish()
        if (isHidden) {
            return
        }
        if (!shouldHandleData) {
            return
        }
        // Three cases. Levels 1 to 999 skip this block and show only the noble icon, taken from
        // vulgarResId. Levels above 1000 show both the icon and a grade image from vulgarLevel.
        // Levels of 0 or below, and exactly 1000, hide the whole noble layout. For example, 5
        // shows one icon, 1001 shows two, and 0 hides both.
        if (nobleLevel <= 0 || 999 < nobleLevel) {
            if (nobleLevel > 1000) {
                requireView().findViewById<View>(R.id.mNobleLayout).visibility = View.VISIBLE
                requireView().findViewById<RecycleImageView>(R.id.mHeaderNobleIcon).visibility = View.VISIBLE
                requireView().findViewById<RecycleImageView>(R.id.mHeaderNobleLevel).visibility = View.VISIBLE
                ImageLoader.display(vulgarResId(nobleLevel), requireView().findViewById(R.id.mHeaderNobleIcon), ImageOptions.getDefault())
                ImageLoader.display(vulgarLevel(nobleGrade), requireView().findViewById(R.id.mHeaderNobleLevel), ImageOptions.getDefault())
            } else {
                requireView().findViewById<RecycleImageView>(R.id.mHeaderNobleIcon).visibility = View.GONE
                requireView().findViewById<RecycleImageView>(R.id.mHeaderNobleLevel).visibility = View.GONE
                requireView().findViewById<View>(R.id.mNobleLayout).visibility = View.GONE
            }
            return
        }
        requireView().findViewById<View>(R.id.mNobleLayout).visibility = View.VISIBLE
        requireView().findViewById<RecycleImageView>(R.id.mHeaderNobleIcon).visibility = View.VISIBLE
        requireView().findViewById<RecycleImageView>(R.id.mHeaderNobleLevel).visibility = View.GONE
        ImageLoader.display(vulgarResId(nobleLevel), requireView().findViewById(R.id.mHeaderNobleIcon), ImageOptions.getDefault())
    }

    @BusEvent(sync = true)
    fun onQueryUserInfoSucceed(event: QueryUserInfoSucceedEvent) {
        // anchorLevel is read after prepare, refresh and release, and totalExp after reset and
        // clear. The level alone picks the icon; totalExp is only logged.
        event.prepare()
        event.refresh()
        event.release()
        val zhubolevel = event.anchorLevel
        event.reset()
        event.clear()
        val allZuan = event.totalExp
        if (!shouldHandleData) {
            return
        }
        Logger.info(TAG, "shobal onQueryUserInfoSucceed zhubolevel=" + zhubolevel + ",totalExp=" + allZuan)
        requireView().findViewById<View>(R.id.mAnchorLevel).visibility = View.VISIBLE
        ImageLoader.display(SendHeartLevelIcons.getEuLevelIcon(zhubolevel), requireView().findViewById(R.id.mAnchorLevel), ImageOptions.getDefault())
    }

    @SuppressLint("SetTextI18n")
    @BusEvent(sync = true)
    fun onQueryFansNum(event: FansNumEvent) {
        val result = event.resultCode
        val anchorId = event.uid
        val fansNum = event.fansNum
        if (mAnchorUid == anchorId) {
            if (result.toInt() == 0 && fansNum >= 0) {
                mFanNum = fansNum
                requireView().findViewById<TextView>(R.id.mTxtFansNum).text = "粉丝：$fansNum"
            }
        }
    }

    @BusEvent(sync = true)
    fun onRequestProfile(event: ProfileEvent) {
        val profile = event.info


        if (!shouldHandleData) {
            return
        }

        if (profile == null) {
            return
        }

        // The stored profile's nickname is replaced by reserve1 when user info is loaded and
        // reserve1 is non-empty. Only isLiving == 1 changes the live display; any other value
        // leaves the current live state as it is.
        if (mAnchorUid == profile.uid) {

            mAnchorInfo = profile


            mAnchorInfo?.let {
                if (mUserInfo != null) {
                    it.nickName = if (TextUtils.isEmpty(mUserInfo?.reserve1))
                        profile.nickName else mUserInfo?.reserve1
                }
            }

            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "liveStatusTv ${mAnchorInfo?.isLiving},直播间：${mAnchorInfo?.roomId}")
            }

            if (mAnchorInfo == null) {
                return
            }

            if (mAnchorInfo?.isLiving == 1) {
                setLiveShowStatus(true)
            }
        }


    }

    @BusEvent(sync = true)
    fun onGetChannelIdByUidRsp(event: ChannelIdByUidRspEvent) {
        if (mUserInfo == null) {
            return
        }
        val result = event.resultCode
        val anchorId = event.channelId
        event.markHandled()
        // mSignChLong is reset to 0 on a non-zero result, when the loaded user is not the anchor,
        // or when the channel id is 0 or negative. Otherwise it keeps the channel id.
        if (result.toInt() != 0 || mAnchorUid != mUserInfo?.userId || anchorId <= 0L) {
            mSignChLong = 0
            return
        }
        mSignChLong = anchorId

    }

    @BusEvent
    fun onSubscribeResult(event: SubscribeResultEvent) {
        val mTarget = event.anchorUid
        val mResult = event.success
        val mErrMsg = event.error
        onSubscribeResult(mTarget, mResult, mErrMsg)
    }

    @BusEvent(sync = true)
    fun onUnSubscribeResult(event: UnSubscribeResultEvent) {
        onUnSubscribeResult(event.anchorUid, event.success)
    }


    /**
     * The count drops only if isFollowed was true, so a repeated success does not count twice. For
     * example, 10 fans while followed gives 9, and a second success keeps 9. Toasts appear only
     * while the fragment is resumed.
     */
    @SuppressLint("SetTextI18n")
    fun onUnSubscribeResult(anchorUid: Long, success: Boolean) {
        if (mAnchorUid == anchorUid) {
            if (success) {
                var statisticService: FragmentStatisticService = CoreManager2.getCore(FragmentStatisticService::class.java)
                statisticService.reportEvent("10101", "0003", HashMap<String, String>().apply { put(KEY_1, anchorUid.toString()) })
                requireView().findViewById<TextView>(R.id.mFollowStatus).text = "关注"
                if (isFollowed) {
                    mFanNum -= 1
                }
                isFollowed = false
                requireView().findViewById<TextView>(R.id.mTxtFansNum).text = "粉丝：$mFanNum"
                SubscribeUtils.onUnsubscribed(anchorUid)
                if (isResumed) {
                    toast("取消关注成功")
                }
            } else {
                if (isResumed) {
                    toast("取消关注失败")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onSubscribeResult(mTarget: Long, mResult: Boolean, mErrMsg: String) {
        if (mAnchorUid == mTarget) {
            if (mResult) {
                var statisticService: FragmentStatisticService = CoreManager2.getCore(FragmentStatisticService::class.java)
                statisticService.reportEvent("10101", "0002", HashMap<String, String>().apply { put(KEY_1, mTarget.toString()) })
                Logger.info(TAG, "onSubscribeResult: $isFollowed")
                requireView().findViewById<TextView>(R.id.mFollowStatus).text = "取消关注"
                if (!isFollowed) {
                    mFanNum += 1
                }
                requireView().findViewById<TextView>(R.id.mTxtFansNum).text = "粉丝：$mFanNum"
                isFollowed = true
                // Sends the resolved nickname and the current theme id along with the new follow.
                SubscribeUtils.notifySubscribed(this, mTarget, mNickName, ThemeHelper.instance.themeId)
                if (isResumed) {
                    toast("关注成功")
                }
            } else {
                if (isResumed) {
                    toast(mErrMsg)
                }
            }
        }
    }

    /**
     * 是否在直播状态
     * @param status
     */
    private fun setLiveShowStatus(status: Boolean) {
        // The audio stream view must hold an AnimationDrawable, or the cast below throws. Its
        // animation runs only while the anchor is shown as living.
        Logger.info(TAG,  "isLiveShowStatus = $status")
        requireView().findViewById<YYImageView>(R.id.mIvAudioStream).visibility = View.VISIBLE
        val liveStatusTextView = requireView().findViewById<YYTextView>(R.id.mLiveStatus)
        val mLiveAnimation = requireView().findViewById<YYImageView>(R.id.mIvAudioStream).drawable as AnimationDrawable
        isLivingState = status
        if (isLivingState) {
            requireView().findViewById<YYLinearLayout>(R.id.mLiveStatusLayout).setBackgroundResource(resource.getButtonDrawableRes())
            val drawable = resources.getDrawable(R.drawable.mn_page_icon_live_arrow_living)
            // setCompoundDrawables does not set bounds itself, so they are set to the drawable's
            // minimum size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<YYImageView>(R.id.mIvAudioStream).visibility = View.VISIBLE
            liveStatusTextView.setCompoundDrawables(null, null, drawable, null)
            requireView().findViewById<YYTextView>(R.id.mLiveStatus).setPadding(ScreenUtil.dipToPx(6f, context).toInt(), 0, 0, 0)
            requireView().findViewById<YYTextView>(R.id.mLiveStatus).text = getString(R.string.str_living)
            requireView().findViewById<YYTextView>(R.id.mLiveStatus).setTextColor(resources.getColor(resource.getTextColorRes()))
            mLiveAnimation.start()
        } else {
            requireView().findViewById<YYImageView>(R.id.mIvAudioStream).visibility = View.GONE
            mLiveAnimation.stop()
            requireView().findViewById<YYLinearLayout>(R.id.mLiveStatusLayout).setBackgroundResource(R.drawable.mn_btn_person_page_living_selector)
            val drawable = resources.getDrawable(R.drawable.mn_page_icon_live_arrow_not_living)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            liveStatusTextView.setCompoundDrawables(null, null, drawable, null)
            requireView().findViewById<YYTextView>(R.id.mLiveStatus).text = getString(R.string.str_live_room)
            requireView().findViewById<YYTextView>(R.id.mLiveStatus).setPadding(0, 0, 0, 0)
            requireView().findViewById<YYTextView>(R.id.mLiveStatus).setTextColor(-0x222223)
        }
    }

    /**
     * Only sends requests; every answer comes back through one of the bus handlers above. The
     * noble command, live replay and live room calls are skipped when their core is missing.
     */
    private fun requestInfo() {
        CoreManager2.getCore(AuthCore::class.java).requestAuth(mAnchorUid, null) // 认证
        CoreManager2.getCore(EntProfileCore::class.java).requestEntProfile(mAnchorUid)
        CoreManager2.getUserCore().requestUserInfo(mAnchorUid, false)
        CoreManager2.getCore(EntProfileCore::class.java).requestEntDetail(mAnchorUid)

        //贵族
        if (CoreManager3.getCore(CommandProxy::class.java) != null) {
            CoreManager3.getCore(CommandProxy::class.java).sendCommand("cmdQueryUserNobleInfo", mAnchorUid)
        }
        if (CoreManager3.getCore(LiveReplayModule::class.java) != null) {
            CoreManager3.getCore(LiveReplayModule::class.java).requestLiveReplay(mAnchorUid)
        }
        // The subscription check runs only for other users' pages. It is dropped at DESTROY_VIEW
        // and delivered on the main thread to SubscribeStatusConsumer.
        if (!isMyself(mAnchorUid)) {
            CoreManager2.getCore(SubscribeCore::class.java)
                    .checkSubscribed(mAnchorUid)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubscribeStatusConsumer(this), SubscribeErrorConsumer.instance)
        }

        // The artist name is requested when there is no cached info or its name is empty.
        mArtistNameInfo = CoreManager2.getCore(ArtistNameCore::class.java).getArtistNameInfo(mAnchorUid)
        if (mArtistNameInfo != null) {
            if (StringUtils.isEmpty(mArtistNameInfo?.artistName)) {
                CoreManager2.getCore(ArtistNameCore::class.java).requestArtistName(null)
            }
        } else {
            CoreManager2.getCore(ArtistNameCore::class.java).requestArtistName(null)
        }

        if (CoreManager2.getCore(MobileLiveRoomCore::class.java) != null) {
            CoreManager2.getCore(MobileLiveRoomCore::class.java).requestLiveRoom(mAnchorUid)
        }
    }

    private fun setNickName() {
        requireView().findViewById<MarqueeTextView>(R.id.mNickNameV).text = mNickName
    }

    /**
     * The background follows the gender, and other genders hide the view. In every case the text
     * ends up as the age from the birthday.
     */
    private fun showAge() {
        mUserInfo?.let {
            if (it.gender == Gender.Male) {
                requireView().findViewById<YYTextView>(R.id.mUserAge).visibility = View.VISIBLE
                requireView().findViewById<YYTextView>(R.id.mUserAge).setBackgroundResource(R.drawable.bg_personal_page_male)
            } else if (it.gender == Gender.Female) {
                requireView().findViewById<YYTextView>(R.id.mUserAge).visibility = View.VISIBLE
                requireView().findViewById<YYTextView>(R.id.mUserAge).setBackgroundResource(R.drawable.bg_personal_page_female)
            } else {
                requireView().findViewById<YYTextView>(R.id.mUserAge).visibility = View.GONE
                requireView().findViewById<YYTextView>(R.id.mUserAge).text = ""
            }
            requireView().findViewById<YYTextView>(R.id.mUserAge).text = AgeUtils.getAgeText(it.birthday)
        }
    }

    /**
     * 是否是自己
     */
    private fun isMyself(userId: Long): Boolean {
        // Needs a login as well as a matching uid, so a user who is not logged in never counts as
        // the page owner.
        if (isLogined && LoginUtil.getUid() == userId) {
            return true
        }
        return false
    }

    /**
     * Grades 1 to 4 map to their own images; any other grade falls back to noble_1.
     */
    private fun vulgarLevel(tag: Int): Int {
        return when (tag) {
            1 -> R.drawable.noble_1
            2 -> R.drawable.noble_2
            3 -> R.drawable.noble_3
            4 -> R.drawable.noble_4
            else -> R.drawable.noble_1
        }
    }

    /**
     * Starts at 1000 and is replaced by the command result parsed as an int. A result of 0 maps
     * back to 1000, and so does a missing CommandProxy.
     */
    private fun getTypeTag(): Int {
        var typeTag = 1000
        if (CoreManager3.getCore(CommandProxy::class.java) != null) {
            val `object` = CoreManager3.getCore(CommandProxy::class.java).sendCommandForResult("cmdGetVulgarTag")
            typeTag = StringUtils2.toInt(`object`)
            if (typeTag == 0) {
                typeTag = 1000
            }
        }
        return typeTag
    }

    /**
     * With a type tag of 1000: 1001 gives the fu icon, 1002 the qi icon, 50 goes to
     * ResourceHelper.getVulgarIcon with 120, and 1000 or 1003 gives 0. The string comparisons
     * match the same cases as integer equality.
     */
    private fun vulgarResId(grade: Int): Int {
        var vulgarResId = 0
        val typeTag = getTypeTag()
        val fuLevel = typeTag + 1
        val qiLevel = typeTag + 2
        if (grade.toString() == fuLevel.toString()) {
            vulgarResId = R.drawable.icon_noble_fu_57
        } else if (grade.toString() == qiLevel.toString()) {
            vulgarResId = R.drawable.icon_noble_qi_57
        } else if (grade < typeTag) {
            vulgarResId = ResourceHelper.getVulgarIcon(grade, 120)
        }
        return vulgarResId
    }

    /**
     * 顯示登錄窗口
     */
    private fun showLoginDialog() {
        // Assumes the host activity is a BaseActivity.
        if (activity != null) {
            (activity as BaseActivity).showLoginDialog()
        }
    }


    /******************************************event**********************************************/
    private var mNew1PersonPageFragmentSniperEventBinder: EventBinder<New1PersonPageFragment>? = null

    /**
     * Unbinds here and rebinds in onViewCreated, so the handlers only run while a view exists. The
     * binder object itself is kept and reused.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mNew1PersonPageFragmentSniperEventBinder != null) {
            mNew1PersonPageFragmentSniperEventBinder?.unBindEvent()
        }
    }

    /**
     * Creates the binder only once, then binds this fragment again each time a view is created.
     */
    private fun bindEvent() {
        if (mNew1PersonPageFragmentSniperEventBinder == null) {
            mNew1PersonPageFragmentSniperEventBinder = `New1PersonPageFragment$$EventBinder`()
        }
        mNew1PersonPageFragmentSniperEventBinder?.bindEvent(this)
    }


    /**
     * An inner class, so it reads the fragment's mAnchorUid and mViewPager directly.
     */
    inner class TabPagerAdapter(fm: FragmentManager, private var mData: ArrayList<TabInfo>) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = mData.size

        /**
         * Type 1 builds the works fragment and type 2 builds the document fragment, which is also
         * stored in mAnchorDocumentFragment. Both get the current mAnchorUid.
         */
        override fun getItem(position: Int) =
                when (mData[position].type) {
                    1 -> AnchorWorksFragment.newInstance(mAnchorUid)
                    2 -> {
                        mAnchorDocumentFragment = AnchorDocumentFragment.newInstance(mAnchorUid)
                        mAnchorDocumentFragment
                    }
                    else -> null
                }

        override fun getPageTitle(position: Int) = mData[position].title

        /**
         * Does nothing for an empty tab list or a position outside it.
         */
        fun showTab(tabId: Int) {
            if (StringUtils.isCollectionEmpty(mData)) {
                return
            }
            if (tabId >= 0 && tabId < mData.size) {
                mViewPager?.setCurrentItem(tabId)
            }
        }
    }

}
