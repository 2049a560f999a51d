/*
 * Shows a bar for the channel the user is in, filled with a description, a performer name and a
 * picture, and lets the user tap it to rejoin the room or close it to leave. checkChannelState
 * reads the channel link core's state. It either hides the bar, or shows it: it dispatches a
 * ChannelLivingVisibleAction to the store, broadcasts a ChannelLivingEvent, requests anchor info
 * and starts a 7-second timer. setAnchorLiveInfo fills the bar, either from the
 * ChannelAnchorInfoEvent reply, which cancels the timer, or from an empty AnchorLiveInfo when the
 * timer fires first. Event delivery is bound in init through ChannelLivingLayoutEventBinder and
 * unbound when an activity-destroy state arrives.
 */
package com.yy.mobile.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.EventCenter
import com.yy.mobile.baseapi.model.store.YYState
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.event.ui.ChannelLivingEvent
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.plugin.homeapi.action.ChannelLivingVisibleAction
import com.yy.mobile.plugin.homeapi.model.ActivityStateEvent
import com.yy.mobile.plugin.main.events.ChannelAnchorInfoEvent
import com.yy.mobile.plugin.main.events.ChannelLeaveEvent
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.home.image.HomeImageLoader
import com.yy.mobile.util.SafeDispatchHandler
import com.yy.mobile.util.log.Logger
import com.yymobile.core.CoreManager
import com.yymobile.core.CoreManager2
import com.yymobile.core.basechannel.BaseChannelService
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.channel.micinfo.MicInfoCore
import com.yymobile.core.channel.micinfo.MicTopInfo
import com.yymobile.core.live.LiveCore.JoinChannelIntent
import com.yymobile.core.live.LiveCore.LiveUidsCore
import com.yymobile.core.live.gson.AnchorLiveInfo
import com.yymobile.core.mobilelive.MobileLiveRoomCore
import com.yymobile.core.statistic.StatisticCore
import com.yymobile.core.user.UserInfo

/**
 * A RelativeLayout that inflates its own content and receives bus events through EventCompat; the
 * constructor binds events at once, so each instance stays subscribed until an ACTIVITY_ONDESTROY
 * state reaches it.
 */
class ChannelLivingLayout(context: Context) :
    RelativeLayout(context),
    EventCompat {

    val TAG = "ChannelLivingLayout"
    /**
     * inflate with attachToRoot true returns the root, so this is the layout itself; the id set in
     * init and the visibility set by changeChannelLivingVisible apply to the whole widget.
     */
    private var mChannelLiving: ViewGroup
    private var mChannelLivingImage: CircleImageView
    private var mChannelLivingDescribe: TextView
    private var mChannelLivingArtisName: TextView
    private var mMusicGif: ImageView
    private var mChannelLivingCloseView: View
    /**
     * Main-looper handler that holds the anchor-info timeout; the show path removes any pending
     * timeout before posting, so only one is queued at a time.
     */
    private val mHandler = SafeDispatchHandler(Looper.getMainLooper())

    /**
     * Created on the first bind and then kept, so a later onEventBind reuses the same binder.
     */
    private var mChannelLivingLayoutSniperEventBinder: EventBinder<ChannelLivingLayout>?= null

    init {
        val inflater = LayoutInflater.from(context)
        mChannelLiving = inflater.inflate(R.layout.channel_living_layout, this, true) as ViewGroup
        mChannelLiving.id = R.id.channelliving_relativelayout
        mChannelLivingImage =
            mChannelLiving.findViewById<View>(R.id.channelliveing_img) as CircleImageView
        mChannelLivingCloseView =
            mChannelLiving.findViewById<View>(R.id.channelliving_colse_view)!!
        mChannelLivingDescribe =
            mChannelLiving.findViewById<View>(R.id.channelliveing_miaoshu) as TextView
        // Looked up on this layout rather than on mChannelLiving; both are the same view group, so
        // the result is the same.
        mChannelLivingArtisName =
            findViewById<View>(R.id.channelliveing_artisname) as TextView
        mMusicGif = mChannelLiving.findViewById<View>(R.id.gif_playing) as ImageView
        // A failure to set the animation drawable is only logged; the show and hide helpers skip
        // their animation calls unless the drawable is an AnimationDrawable.
        try {
            mMusicGif.setImageResource(R.drawable.living_music_anim)
        } catch (e: Throwable) {
            Logger.error(TAG, e)
        }
        // Starts hidden with the animation stopped; the animation only appears once
        // checkChannelState reaches the in-channel show path.
        hideMusicGif()
        setChannelLivingClickListener()
        // Binding in the constructor means events can arrive before the view is attached to a
        // window.
        onEventBind();
    }

    /**
     * Fallback for when no ChannelAnchorInfoEvent arrives in time: it passes a fresh
     * AnchorLiveInfo, so setAnchorLiveInfo uses channel, user and mic data for any field the
     * anchor info lacks.
     */
    private val getAnchorInfoRunnableTimeOut = Runnable { setAnchorLiveInfo(AnchorLiveInfo()) }

    /**
     * The binder's bindEvent ignores repeat calls once it is bound, so calling this twice
     * subscribes only once.
     */
    final override fun onEventBind() {
        if (mChannelLivingLayoutSniperEventBinder == null) {
            mChannelLivingLayoutSniperEventBinder = ChannelLivingLayoutEventBinder()
        }
        mChannelLivingLayoutSniperEventBinder?.bindEvent(this)
    }

    /**
     * Only releases the subscriptions; the binder instance is kept for a later onEventBind.
     */
    final override fun onEventUnBind() {
        if (mChannelLivingLayoutSniperEventBinder != null) {
            mChannelLivingLayoutSniperEventBinder?.unBindEvent()
        }
    }

    /**
     * A pause only stops the animation and keeps the subscriptions; a destroy also unbinds, so no
     * further state or anchor events reach this view. Other states are ignored.
     */
    @BusEvent
    fun homeActivityStateChanged(event: ActivityStateEvent) {
        when (event.activityState) {
            "ACTIVITY_ONPAUSE" -> hideMusicGif()
            "ACTIVITY_ONDESTROY" -> {
                hideMusicGif()
                onEventUnBind()
            }
        }
    }

    /**
     * INVISIBLE keeps the icon's layout space, and stopping the AnimationDrawable stops its frames
     * from running while hidden.
     */
    private fun hideMusicGif() {
        mMusicGif.visibility = View.INVISIBLE
        val drawable = mMusicGif.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
    }

    /**
     * The drawable is made to loop, and setVisible(true, true) restarts it from its first frame
     * before start, so each show begins the animation afresh.
     */
    private fun showMusicGif() {
        mMusicGif.visibility = View.VISIBLE
        val drawable = mMusicGif.drawable
        if (drawable is AnimationDrawable) {
            drawable.isOneShot = false
            drawable.setVisible(true, true)
            drawable.start()
        }
    }

    private fun setChannelLivingClickListener() {
        // A tap hides the bar through the store action and a ChannelLivingEvent, whose last flag
        // is true here and false on the close button. Only when already In_Channel does it build a
        // join intent from the current channel's ids, uid and extras to return to the room.
        mChannelLiving.setOnClickListener(View.OnClickListener {
            YYStore.INSTANCE.dispatch(
                ChannelLivingVisibleAction(
                    mChannelLiving,
                    false,
                    6,
                    true
                )
            )
            EventCenter.getInstance().sendEvent(ChannelLivingEvent(false, true))
            // 有频道信息首先进入房间
            if (CoreManager2.getChannelLinkCore().channelState == ChannelState.In_Channel) {
                val channelInfo: ChannelInfo =
                    CoreManager2.getChannelLinkCore().currentChannelInfo
                val intent = JoinChannelIntent.create(channelInfo.topSid, channelInfo.subSid)
                    .setSource("7").setUid(
                        CoreManager2.getChannelLinkCore().currentUid
                    ).setExtras(
                        CoreManager2.getChannelLinkCore().extras
                    ).build()
                intent.join(context)
                CoreManager.getCore(StatisticCore::class.java).reportEvent("0105", "0002")
            }
        })
        // Close cancels the pending timeout, stops the animation and hides the bar. It then leaves
        // the channel in every state other than No_Channel, so a session that is still entering is
        // also left.
        mChannelLivingCloseView.setOnClickListener {
            mHandler.removeCallbacks(getAnchorInfoRunnableTimeOut)
            hideMusicGif()
            YYStore.INSTANCE.dispatch(
                ChannelLivingVisibleAction(
                    mChannelLiving,
                    false,
                    6,
                    false
                )
            )
            EventCenter.getInstance().sendEvent(ChannelLivingEvent(false, false))
            CoreManager.getCore(StatisticCore::class.java).reportEvent("0105", "0003");
            if (CoreManager2.getChannelLinkCore().channelState != ChannelState.No_Channel) {
                CoreManager2.getChannelLinkCore().leaveChannel()
                EventCenter.getInstance().sendEvent(ChannelLeaveEvent())
            }
        }
    }

    /**
     * Fills the bar, choosing each field from several sources in priority order. The uid used for
     * the user and mic lookups is the first entry of the mic queue, or 0 when the queue is null or
     * empty.
     */
    private fun setAnchorLiveInfo(anchorInfo: AnchorLiveInfo?) {
        val channelLinkCore: BaseChannelService =
            CoreManager2.getChannelLinkCore()
        val channelInfo: ChannelInfo? = channelLinkCore.currentChannelInfo
        val micQ: List<Long>? = channelLinkCore.currentMicQueue
        var uid: Long = 0
        if (micQ != null && micQ.size > 0) {
            uid = micQ[0]
        }
        val topInfo: MicTopInfo? =
            CoreManager2.getCore(MicInfoCore::class.java).getMicTopInfo(uid)
        val userInfo: UserInfo? = CoreManager2.getUserCore().getUserInfo(uid)
        // Set name
        var describe = ""
        // Description priority: live description, then channel name, then user nickname, then mic
        // top name; if all are empty, the text is set to an empty string, which clears old text.
        // Example: liveDesc empty and channelName set, so the channel name is shown even when a
        // nickname exists.
        if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.liveDesc)) describe =
            anchorInfo.liveDesc else if (channelInfo != null && !TextUtils.isEmpty(
                channelInfo.channelName
            )
        ) describe =
            channelInfo.channelName else if (userInfo != null && !TextUtils.isEmpty(userInfo.nickName)) describe =
            userInfo.nickName else if (topInfo != null && !TextUtils.isEmpty(topInfo.name)) describe =
            topInfo.name
        mChannelLivingDescribe.text = describe
        // The artist name never uses the channel name: it takes the anchor artistName, then the
        // nickname, then the mic top name. With none of these, it turns INVISIBLE but keeps its
        // previous text.
        if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.artistName)) {
            mChannelLivingArtisName.visibility = View.VISIBLE
            mChannelLivingArtisName.text = anchorInfo.artistName
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.nickName)) {
            mChannelLivingArtisName.visibility = View.VISIBLE
            mChannelLivingArtisName.text = userInfo.nickName
        } else if (topInfo != null && !TextUtils.isEmpty(topInfo.name)) {
            mChannelLivingArtisName.visibility = View.VISIBLE
            mChannelLivingArtisName.text = topInfo.name
        } else {
            mChannelLivingArtisName.visibility = View.INVISIBLE
        }

        // Set image
        if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.imageUrl)) {
            HomeImageLoader.load(
                context,
                anchorInfo.imageUrl,
                mChannelLivingImage,
                R.drawable.default_portrait
            )
        } else if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.coverUrl)) {
            HomeImageLoader.load(
                context,
                anchorInfo.coverUrl,
                mChannelLivingImage,
                R.drawable.default_portrait
            )
        } else if (topInfo != null && !TextUtils.isEmpty(topInfo.logo)) {
            HomeImageLoader.load(
                context,
                topInfo.logo,
                mChannelLivingImage,
                R.drawable.default_portrait
            )
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.iconUrl)) {
            HomeImageLoader.load(
                context,
                userInfo.iconUrl,
                mChannelLivingImage,
                R.drawable.default_portrait
            )
        } else {
            HomeImageLoader.load(
                context,
                CoreManager2.getChannelLinkCore().currentChannelInfo.channelLogo,
                mChannelLivingImage,
                R.drawable.default_portrait
            )
        }
    }

    /**
     * Reply to requestAnchorInfo: it cancels the timeout first, so the fallback cannot later
     * overwrite this data. The event is not checked against the mic id that was requested.
     */
    @BusEvent
    fun onRequestChannelAnchorInfo(event: ChannelAnchorInfoEvent) {
        val anchorInfo = event.anchorInfo
        mHandler.removeCallbacks(getAnchorInfoRunnableTimeOut)
        setAnchorLiveInfo(anchorInfo)
    }

    /**
     * Public entry point: it does nothing until the BaseChannelService darts are ready, then
     * checks the state using the channel core's top mic id.
     */
    fun checkChannelState() {
        if (DartsApi.queryDartsDone(BaseChannelService::class.java)) {
            checkChannelState(CoreManager2.getChannelLinkCore().topMicId)
        }
    }

    /**
     * Each named state branch returns after acting; only other states, or a null core, fall
     * through to the hide steps at the end.
     */
    private fun checkChannelState(topMicId: Long) {
        Logger.info("mbgtest", "checkChannelState->${topMicId}")
        if (CoreManager2.getChannelLinkCore() == null) return
        Logger.info(
            "mbgtest",
            "checkChannelState->${CoreManager2.getChannelLinkCore().channelState}"
        )

        CoreManager2.getChannelLinkCore()?.let {
            when (it.channelState) {
                // 在线
                ChannelState.In_Channel -> {
                    // A logged-in user who is broadcasting in a mobile live room gets no change at
                    // all: no view, store or event update.
                    if (LoginUtil.isLogined() && DartsApi.queryDartsDone(MobileLiveRoomCore::class.java)) {
                        if (CoreManager2.getCore(MobileLiveRoomCore::class.java).isLiving) {
                            return
                        }
                    }
                    val state: YYState = YYStore.INSTANCE.state
                    // When the store says the bar should not show, only the view is set to GONE;
                    // no store action or event is sent and the timer is left as it is.
                    if (!state.isShouldChannelLivingShow) {
                        Logger.info(
                            TAG,
                            "checkChannelState: isShouldChannelLivingShow = false"
                        )
                        changeChannelLivingVisible(true)
                        return
                    } else {
                        // Shows the view, then tells the store and the listeners that the bar is
                        // visible.
                        changeChannelLivingVisible(false)
                        YYStore.INSTANCE.dispatch(
                            ChannelLivingVisibleAction(
                                mChannelLiving,
                                true,
                                6,
                                true
                            )
                        )
                        EventCenter.getInstance().sendEvent(ChannelLivingEvent(true, true))
                        // Requests anchor info for the top mic and the current uid, then arms a
                        // 7000 ms fallback. Removing before posting keeps a single pending timeout
                        // even when checkChannelState runs again.
                        CoreManager2.getCore(LiveUidsCore::class.java).requestAnchorInfo(
                            topMicId,
                            CoreManager2.getChannelLinkCore().currentUid
                        )
                        mHandler.removeCallbacks(getAnchorInfoRunnableTimeOut)
                        mHandler.postDelayed(getAnchorInfoRunnableTimeOut, 7000)
                        showMusicGif()
                        return
                    }
                }
                // 频道离线状态下直接隐藏
                ChannelState.No_Channel -> {
                    // Also cancels the timeout and stops the animation, so the fallback does not
                    // run after the bar is hidden.
                    mHandler.removeCallbacks(getAnchorInfoRunnableTimeOut)
                    hideMusicGif()
                    YYStore.INSTANCE.dispatch(
                        ChannelLivingVisibleAction(
                            mChannelLiving,
                            false,
                            6,
                            false
                        )
                    )
                    EventCenter.getInstance().sendEvent(ChannelLivingEvent(false, false))
                    return
                }
                // 频道进入中直接隐藏
                ChannelState.Entering_Channel -> {
                    // Unlike No_Channel, this branch leaves the timeout and the animation as they
                    // are.
                    YYStore.INSTANCE.dispatch(
                        ChannelLivingVisibleAction(
                            mChannelLiving,
                            false,
                            6,
                            false
                        )
                    )
                    EventCenter.getInstance().sendEvent(ChannelLivingEvent(false, false))
                    return
                }
                else -> {}
            }
        }

        // Reached for states not named above or when the core is null; it does the same hide steps
        // as No_Channel.
        mHandler.removeCallbacks(getAnchorInfoRunnableTimeOut)
        hideMusicGif()
        YYStore.INSTANCE.dispatch(ChannelLivingVisibleAction(mChannelLiving, false, 6, false))
        EventCenter.getInstance().sendEvent(ChannelLivingEvent(false, false))
    }

    /**
     * Changes only this view's visibility, with no store action or event; true means GONE.
     */
    private fun changeChannelLivingVisible(shouldHide: Boolean) {
        mChannelLiving.visibility = if (shouldHide) GONE else VISIBLE
    }
}
