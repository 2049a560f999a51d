/*
 * Plays one video from a URL in a SmallVideoPlayer view, with a control bar, a seek bar, a
 * full-screen toggle and a vertical swipe that changes the volume. onResume posts START_PLAY_VIDEO
 * to PlayHandler, which checks the network and calls play(); play() then opens the URL or resumes
 * a pause, depending on mStateFlag. The player reports back through the VideoPlayerCallback
 * methods, which rewrite mStateFlag, the play button image, the buffering bar and the progress
 * label; onError restarts playback a bounded number of times. Orientation follows
 * isCurrentPortrait: lockPortrait and lockLandscape request the activity orientation, toggle the
 * window full-screen flag and resize the activity's video container, and an optional
 * FullScreenClickListener is told when full screen is entered or left. Listeners are attached in
 * onResume and removed in onPause, the player is paused in onStop and released in onDestroy.
 */
package com.yy.mobile.ui.sharpgirls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.ConnectivityEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.sdkwrapper.player.vod.SmallVideoPlayer;
import com.yy.mobile.sdkwrapper.player.vod.SmallVideoPlayerManager;
import com.yy.mobile.sdkwrapper.player.vod.VideoPlayerCallback;
import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.utils.TimeFormatter;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.InputMethodUtil;
import com.yy.mobile.util.NetworkUtils2;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yymobile.core.utils.IConnectivityCore;

import java.lang.ref.WeakReference;

/**
 * Acts as its own click listener, seek bar listener and player callback, so UI events and player
 * events all read and write the same state fields.
 */
public class VLCVideoSimpleFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, VideoPlayerCallback {
    private static final String TAG = "VLCVideoSimpleFragment";
    public static final String FRAGMENT_TAG = "com.yy.yyent.tag.yyplayVideoFragment";

    /**
     * Of these keys, this class reads only PARAM_VIDEO_URL and PARAM_VIDEO_FULL, from the
     * arguments in onCreate; PARAM_PORTRAIT_FULLSCREEN names the autowired field below.
     */
    public static final String PARAM_ANCHOR_NAME = "param_anchor_name";
    public static final String PARAM_VIDEOID = "param_videoid";
    public static final String PARAM_ANCHOR_UID = "param_uid";
    public static final String PARAM_COMMENT_QUANTITY = "param_comment_quantity";
    public static final String PARAM_COMEFROM = "param_comfrom";
    public static final String PARAM_VIDEO_URL = "param_video_url";
    public static final String PARAM_VIDEO_FULL = "param_video_full";
    public static final String PARAM_VISITCOUNT = "param_visitCount";
    public static final String PARAM_CREATE_TIME = "param_create_time";
    public static final String PARAM_PIC_URL = "param_pic_url";
    public static final String PARAM_PORTRAIT_FULLSCREEN = "param_portrait_fullscreen";

    /**
     * Kind of the current swipe, reset to 0 on each ACTION_DOWN and ACTION_UP; once one kind is
     * set, the other kind is blocked until the finger lifts. It is static, so every instance of
     * this fragment shares it.
     */
    private static int GESTURE_FLAG = 0;
    private static final int GESTURE_CHANNEL_CLOSE = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final float GESTURE_STEP_VOLUME = 10;
    private static final float GESTURE_STEP_CLOSE = 50;
    /**
     * Play states are stored in mStateFlag as single values. They are distinct bits (1, 2 and 64),
     * which lets safelyUnflag clear one by masking.
     */
    private static final int FLAG_PLAYING = 1;
    private static final int FLAG_PAUSE = 1 << 1;
    private static final int FLAG_STOP = 1 << 6;
    /**
     * Milliseconds that shown controls stay up before hideVideoCtrlRunnable hides them.
     */
    private static final int DEFAULT_HIDE_TIME = 5 * 1000;

    /**
     * Starts at FLAG_STOP, so the first play() call opens the URL instead of trying to resume.
     */
    private  int mStateFlag = FLAG_STOP;

    private SmallVideoPlayer mYYPlayer;

    /**
     * Message codes for mEventHandler. PlayHandler acts only on START_PLAY_VIDEO; the other codes
     * fall to its default branch.
     */
    private static final int START_PLAY_VIDEO = 100;
    private static final int STOP_PLAY_VIDEO = 101;
    private static final int HANDLER_TANMU = 102;

    private String mFilePath;
    private boolean isCurrentPortrait = true;

    /**
     * Position handed to seekTo when play() restarts from FLAG_STOP. Player progress and seek-bar
     * drags update it, and it is set to 0 when playback ends, or on stop while mIsClearTime is
     * set.
     */
    private int lastPlayTime = 0;

    private int cacheProgress;
    private int totalLength;

    /**
     * Caps the automatic replays in onError; errorCount counts them and nothing here resets it, so
     * the cap holds for the fragment's lifetime.
     */
    private static final int MAX_RETRY = 5;
    private int errorCount = 0;
    private View mRootView;
    private TextView totalTime;
    private ImageView btnPlayPause;
    private SeekBar seekBar;
    private ImageView btnTanmu;
    private ImageView btnFullScreen;
    private View videoCtrl;
    private RelativeLayout vlcVideoContainer;
    private View mBack;
    private ProgressBar mVideoBufferingPBar;

    private boolean beginTongJi = true;
    private int openVideoTimes = 1;

    /**
     * Pixel thresholds converted from 10 dp and 50 dp in initGestureCtrl. A vertical swipe must
     * move at least mStepVolumePX before the volume changes, and a rightward swipe must exceed
     * mTouchClosePX to count as a close gesture.
     */
    private float mStepVolumePX;
    private float mTouchClosePX;
    private static final String CHANNEL_VIDEO_CURRENT_VOLUME = "channel_video_current_volume";
    private AudioManager mAudioManager;
    private int mMaxVolume;
    /**
     * Volume baseline for a swipe. It is read at init and refreshed only on ACTION_UP, so each
     * move event applies its step to the volume at the start of the gesture and the steps do not
     * stack.
     */
    private int mCurrentVolume;
    private int mScreenWidth;
    private int mMinFlingVelocit;
    private int mMaxFlingVelocit;
    private VelocityTracker mVelocityTracker;
    private int mFlingSlop;

    public boolean mShareBtnClick = false;
    /**
     * Once onPlayEnd sets this, stopVideo also resets lastPlayTime, so a later play() starts from
     * the beginning.
     */
    public boolean mIsClearTime = false;
    /**
     * True when the fragment was created with PARAM_VIDEO_FULL set. The back button then leaves
     * landscape first and only finishes the activity from portrait.
     */
    private boolean ifFromChannel = false;
    /**
     * When true, the portrait layout fills the parent; otherwise getProtraitLayoutParam sizes the
     * container to screen width and a 4:3 height.
     */
    @AutowiredDoc(desc = "竖屏播放的时候，是否视频全屏，默认为false，竖屏视频视图宽高比4：3", eg = "true", minVer = "7.9")
    @Autowired(name = PARAM_PORTRAIT_FULLSCREEN)
    boolean isPortraitFullscreen = false;

    private static final String PREF_MONTHLY_TRAFFIC_SHENQU_SHOW_RELOAD_MSG = "pref_monthly_traffic_shenqu_show_reload_msg";
    private static final String PREF_MONTHLY_TRAFFIC_SHENQU_SHOW_FREE_TEXT_DAY = "pref_monthly_traffic_shenqu_show_free_text_day";
    private static final int ORIENTATION_LANDSCAPE_OFFSET = 251;
    private static final int ORIENTATION_PORTRAIT_OFFSET = 143 ;
    private boolean isProxyEnabled = false;
    private View mTrafficFreeImage;
    private View mTrafficFreeTv;

    /**
     * The boolean is stored under PARAM_VIDEO_FULL. onCreate copies it into both ifFromChannel and
     * isCurrentPortrait.
     */
    public static VLCVideoSimpleFragment newInstance(String videoUrl, boolean ifFrom) {
        VLCVideoSimpleFragment fragment = new VLCVideoSimpleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_VIDEO_URL, videoUrl);
        bundle.putBoolean(PARAM_VIDEO_FULL, ifFrom);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments bundle from newInstance; if no arguments were set, getArguments()
        // returns null and this line throws.
        final String url = getArguments().getString(PARAM_VIDEO_URL);
        ifFromChannel = getArguments().getBoolean(PARAM_VIDEO_FULL);
        mFilePath = url;
        // The PARAM_VIDEO_FULL flag also picks the starting orientation: true starts in portrait,
        // false in landscape (see initScreenDirection).
        isCurrentPortrait = ifFromChannel;
        Logger.info(TAG , "onCreate isCurrentPortrait = %b, video url mFilePath=%s" , isCurrentPortrait , mFilePath);
        // oldTime is static, so each new fragment resets it; the first whole second of playback
        // then differs from it and is reported.
        oldTime = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.view_comm_video_control, container, false);
        // Order matters here. initCrtlView finds the controls and the activity's container. The
        // player must be found before initGestureCtrl attaches its touch listener.
        // initScreenDirection runs last because it resizes vlcVideoContainer and sets the
        // btnFullScreen image.
        initCrtlView(mRootView);
        mYYPlayer = (SmallVideoPlayer) mRootView.findViewById(R.id.surface);
        mYYPlayer.setPlayerCallback(this);
        initGestureCtrl();
        initScreenDirection();
        return mRootView;
    }

    /**
     * Applies the starting orientation from isCurrentPortrait; both branches also reset the window
     * full-screen flag and the container size.
     */
    private void initScreenDirection() {
        if (isCurrentPortrait) {
            lockPortrait();
        } else {
            lockLandscape();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(VLCVideoSimpleFragment.PARAM_VIDEO_URL, mFilePath);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");
        // Listeners are attached only while resumed, so taps and seek drags are ignored between
        // onPause and the next onResume.
        addInteractive();
        if (mShareBtnClick) {
            mShareBtnClick = false;
        }
        // Playback starts through the handler, not directly; after onStop has paused the player,
        // play() sees FLAG_PAUSE and resumes it.
        startPlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause");
        removeInteractive();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop");
        // Leaves mStateFlag at FLAG_PAUSE, so the next onResume resumes instead of reopening the
        // URL.
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        // Drops any pending START_PLAY_VIDEO and the hide runnable before release, so a delayed
        // message cannot call play() on a released player.
        if(mEventHandler != null) {
            mEventHandler.removeCallbacksAndMessages(null);
        }
        releasePlayer();
    }

    /**
     * Releases the view's player and also the shared SmallVideoPlayerManager instance, but only
     * when the player view was created. The back paths and onDestroy can both reach it.
     */
    private void releasePlayer() {
        if (mYYPlayer != null) {
            mYYPlayer.releasePlayer();
            SmallVideoPlayerManager.INSTANCE.releasePlayer();
        }
    }

    @Override
    public void onDestroyView() {
        Logger.info(TAG, "onDestroyView");
        // Restores portrait and the window flags while getActivity() and the views are still
        // available, before the base class tears the view down.
        forceLockProtrait();
        super.onDestroyView();
        if (mVLCVideoSimpleFragmentSniperEventBinder != null) {
            mVLCVideoSimpleFragmentSniperEventBinder.unBindEvent();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flag is set to the opposite of the new orientation on purpose. The toggle then lands
        // on the matching state: landscape sets true, and switchSrceenDirection calls
        // lockLandscape, which applies the landscape layout and sets it back to false.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            isCurrentPortrait = true;
            switchSrceenDirection();
        } else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            isCurrentPortrait = false;
            switchSrceenDirection();
        }
    }

    public void onBackPressed() {
        Logger.info(TAG, "VLCVideoFragment onBackPressed");
        // In landscape, back only returns to portrait and reports the full-screen exit; in
        // portrait it stops and releases the player and finishes the activity.
        if (!isCurrentPortrait) {
            switchSrceenDirection();
            btnFullScreen.setImageResource(R.drawable.button_fangda);

            if (mFullScrennClickListener != null) {
                mFullScrennClickListener.onExitFullScreen();
            }
        } else {
            stopVideo();
            releasePlayer();
            getActivity().finish();
        }
    }

    /**
     * Runs synchronously on the bus. When the network is lost, portrait shows the network check
     * through checkNetToast, while landscape only requests portrait orientation.
     */
    @BusEvent(sync = true)
    public void onConnectivityChange(ConnectivityEvent event) {
        event.getPreviousState();
        if (event.getCurrentState() == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                checkNetToast();
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initGestureCtrl() {
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Stores the music volume seen at init under CHANNEL_VIDEO_CURRENT_VOLUME.
        GlobalPreferences.instance().putInt(CHANNEL_VIDEO_CURRENT_VOLUME, mCurrentVolume);

        mStepVolumePX = ScreenUtil.dipToPx(GESTURE_STEP_VOLUME, getActivity());
        mTouchClosePX = ScreenUtil.dipToPx(GESTURE_STEP_CLOSE, getActivity());
        // The screen width is the divisor for the swipe step, so a drag the length of the screen
        // width changes the volume by mMaxVolume.
        mScreenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        // The system's touch slop and fling speed bounds gate both gestures, so slow drags and
        // flicks outside the fling range change nothing.
        ViewConfiguration configuration = ViewConfiguration.get(getActivity());
        mFlingSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocit = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocit = configuration.getScaledMaximumFlingVelocity();
        mVideoBufferingPBar = (ProgressBar)mRootView.findViewById(R.id.buffering_bar);
        if(mVideoBufferingPBar!=null) {
            mVideoBufferingPBar.setVisibility(View.GONE);
        }

        // The listener keeps its start point and pointer id per gesture; the deltas are measured
        // from ACTION_DOWN, not from the previous move.
        mYYPlayer.setOnTouchListener(new View.OnTouchListener() {
            float touchStartX;
            float touchStartY;
            float touchDeltaX;
            float touchDeltaY;
            int touchPointerId;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = event.getX();
                        touchStartY = event.getY();
                        touchPointerId = event.getPointerId(0);
                        GESTURE_FLAG = 0;
                        addVelocityTracker(event);
                        break;
                    // Has no break, so it falls into ACTION_CANCEL and the velocity tracker is
                    // recycled on both up and cancel.
                    case MotionEvent.ACTION_UP:
                        touchStartX = 0;
                        touchStartY = 0;
                        GESTURE_FLAG = 0;
                        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        mYYPlayer.setFocusable(true);
                        mYYPlayer.setFocusableInTouchMode(true);
                        mYYPlayer.requestFocus();
                    case MotionEvent.ACTION_CANCEL:
                        recycleVelocityTracker();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchDeltaX = event.getX() - touchStartX;
                        touchDeltaY = event.getY() - touchStartY;
                        final float dx = Math.abs(touchDeltaX);
                        final float dy = Math.abs(touchDeltaY);

                        addVelocityTracker(event);
                        // Velocity is in pixels per second (1000 ms) and uncapped, so the
                        // mMaxFlingVelocit comparison below is what limits it.
                        mVelocityTracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
                        final float xVelocity = Math.abs(mVelocityTracker.getXVelocity(touchPointerId));
                        final float yVelocity = Math.abs(mVelocityTracker.getYVelocity(touchPointerId));

                        // Vertical swipe adjusts the music stream volume
                        if (dy > dx
                                && GESTURE_FLAG != GESTURE_CHANNEL_CLOSE
                                && dy >= mStepVolumePX
                                && dy > mFlingSlop
                                && yVelocity <= mMaxFlingVelocit
                                && yVelocity >= mMinFlingVelocit) {
                            GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                            // Dragging up gives a negative delta and a positive step. Example:
                            // delta -270 px, width 1080, max 15 gives step 3.75; from volume 5 the
                            // stream is set to (int) 8.75 = 8, and a result at or below 0 is
                            // clamped to 0.
                            float step = -(touchDeltaY / mScreenWidth * mMaxVolume);
                            if (mCurrentVolume + step <= 0) {
                                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                            } else {
                                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (mCurrentVolume + step), 0);
                            }
                            // After the absolute set, adjustStreamVolume moves one more unit in
                            // the same direction and shows the system volume UI.
                            if (step < 0) {
                                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                            } else {
                                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                            }
                        } else if (dy < dx / 2 && GESTURE_FLAG != GESTURE_MODIFY_VOLUME
                                && touchDeltaX > mTouchClosePX
                                && dx > mFlingSlop
                                && xVelocity <= mMaxFlingVelocit
                                && xVelocity >= mMinFlingVelocit) {
                            // Horizontal swipe to the right is only recorded as a close gesture
                            GESTURE_FLAG = GESTURE_CHANNEL_CLOSE;
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the player view still gets its
                // click, which toggles the controls in onClick.
                return false;
            }
        });
    }

    /**
     * Only looks up views and wires the back button; the play, full-screen and seek listeners are
     * attached in addInteractive.
     */
    private void initCrtlView(View view) {
        btnPlayPause = (ImageView) view.findViewById(R.id.btn_play_pause);
        totalTime = (TextView) view.findViewById(R.id.time);
        seekBar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);

        btnFullScreen = (ImageView) view.findViewById(R.id.fullscreen);
        videoCtrl = view.findViewById(R.id.video_ctrl);

        // The container is looked up in the activity, not in this fragment's view, so the hosting
        // layout must contain video_view_container before onCreateView runs.
        vlcVideoContainer = (RelativeLayout) getActivity().findViewById(R.id.video_view_container);
        vlcVideoContainer.setLayoutParams(getProtraitLayoutParam());
        mBack = view.findViewById(R.id.btn_back_channel);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug(TAG,"BackBtnClick,ifFromChannel=%b,isCurrentPortrait=%b",ifFromChannel,isCurrentPortrait);
                    // When not opened with ifFromChannel, back always stops, releases and
                    // finishes, whatever the orientation.
                    if (ifFromChannel) {
                        if (isCurrentPortrait) {
                            stopVideo();
                            releasePlayer();
                            getActivity().finish();
                        } else {
                            btnFullScreen.setImageResource(R.drawable.button_fangda);
                            switchSrceenDirection();
                            if (mFullScrennClickListener != null)
                                mFullScrennClickListener.onExitFullScreen();
                        }
                    }else{
                        stopVideo();
                        releasePlayer();
                        getActivity().finish();
                    }
            }
        });
    }

    /**
     * Posts with a 10 ms delay, so play() runs on the handler after the current lifecycle step;
     * nothing is posted if the handler is null.
     */
    public void startPlayVideo() {
        if (mEventHandler != null) {
            mEventHandler.sendEmptyMessageDelayed(START_PLAY_VIDEO, 10);
        }
    }


    /**
     * Runs only when checkNetToast passes and a URL is set. From FLAG_STOP it opens the trimmed
     * URL and seeks to lastPlayTime if positive; from FLAG_PAUSE it resumes; in FLAG_PLAYING it
     * does nothing.
     */
    private void play() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "startPlay  mFilePath=%s, NetworkType=%d,(1:wifi 2:net_2G 3:net_3G 4:net_legacy 5:unknow)",
                    mFilePath, NetworkUtils2.getNetworkType(getContext()));
        }
        if (!checkNetToast()) {
            return;
        }
        // Returns only when the URL is empty and a player exists; with no player, the next check
        // skips everything anyway.
        if (StringUtils.isEmpty(mFilePath) && mYYPlayer != null) {
            return;
        }
        if (mYYPlayer != null) {
            if (mStateFlag == FLAG_STOP) {
                // The state is set before the player calls, so a repeated play() during startup
                // does not open the URL twice.
                mStateFlag = FLAG_PLAYING;
                mYYPlayer.play(mFilePath.trim());

                mYYPlayer.setScaleMode(ConstantsWrapper.ScaleMode.AspectFit);
                if (lastPlayTime > 0) {
                    mYYPlayer.seekTo(lastPlayTime);

                    if (Logger.isDebugEnabled()) {
                        Logger.debug(TAG, "YYPlayer setTime  time=%d ", lastPlayTime);
                    }
                }

            } else if (mStateFlag == FLAG_PAUSE) {
                mStateFlag = FLAG_PLAYING;
                mYYPlayer.resumePlayer();
                if (Logger.isDebugEnabled()) {
                    Logger.debug(TAG, "play  pause");
                }
            }
        }
    }


    /**
     * Divides the player time by 1000, as the progress label does before formatting seconds;
     * returns -1 when there is no player.
     */
    public int getCurrentTime(){
        if(mYYPlayer!=null){
            return (int) (mYYPlayer.getTime()/1000);
        }else{
            return -1;
        }
    }

    /**
     * Sets FLAG_STOP so the next play() reopens the URL; lastPlayTime is kept unless mIsClearTime
     * is set, so playback resumes where it stopped.
     */
    private void stopVideo() {
        Logger.debug(TAG, "stopVideo()");
        if (mYYPlayer != null) {
            if (mIsClearTime) {
                lastPlayTime = 0;
            }
            mStateFlag = FLAG_STOP;
            mYYPlayer.stopPlayer();
        }
        // Clears the last reported second, so the next progress tick posts a HANDLER_TANMU message
        // even for second 0's neighbours.
        oldTime = 0;
    }

    private void pauseVideo() {
        Logger.debug(TAG, "pauseVideo()");
        if (mYYPlayer != null) {
            mStateFlag = FLAG_PAUSE;
            mYYPlayer.pausePlayer();
        }
    }

    /**
     * Lazily obtains a tracker. It is recycled on up or cancel, and the next ACTION_DOWN obtains a
     * fresh one.
     */
    private void addVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Example for the non-fullscreen case: a 1080 px screen width gives width 1080 and height 1080
     * / 4 * 3 = 810.
     */
    private ViewGroup.LayoutParams getProtraitLayoutParam() {
        // Edits the container's existing params object, keeping its class and its other fields,
        // and returns that same object.
        ViewGroup.LayoutParams lp = vlcVideoContainer.getLayoutParams();
        if (isPortraitFullscreen) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            int width = ScreenUtil.getScreenWidth(getActivity());
            lp.height = (int) (width / 4f * 3f);
            lp.width = width;
        }
        return lp;
    }

    private ViewGroup.LayoutParams getLandscapeLayoutParam() {
        ViewGroup.LayoutParams lp = vlcVideoContainer.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return lp;
    }

    public void setShare(boolean value) {
        mShareBtnClick = true;
    }

    /**
     * Created with the fragment, so it is never null in practice; onDestroy clears its queue.
     */
    private Handler mEventHandler = new PlayHandler(this);

    /**
     * Holds the fragment only weakly, so a queued message does not keep a destroyed fragment
     * alive; a cleared reference makes handleMessage return.
     */
    private static final class PlayHandler extends SafeDispatchHandler {
        WeakReference<VLCVideoSimpleFragment> fragmentRef;

        PlayHandler(VLCVideoSimpleFragment fragment) {
            fragmentRef = new WeakReference<VLCVideoSimpleFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final VLCVideoSimpleFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case START_PLAY_VIDEO:
                    if (fragment.checkNetToast()) {
                        // openVideoTimes starts at 1 and is not changed here, so the
                        // mobile-network check runs before each start.
                        if (fragment.openVideoTimes == 1) {
                            NetworkUtils2.checkMobileNetwork(fragment.getContext());
                        }
                        fragment.play();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only user drags are handled. Progress set by updateProgressState arrives with fromUser
     * false, which avoids a feedback loop into lastPlayTime.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            lastPlayTime = progress;
            updateProgressState(totalLength, progress, cacheProgress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The seek happens only on release, and only when the network check passes; the cache value is
     * zeroed because the buffered range no longer applies.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mYYPlayer != null && checkNetToast()) {
            cacheProgress = 0;
            lastPlayTime = seekBar.getProgress();
            updateProgressState(totalLength, lastPlayTime, cacheProgress);
            mYYPlayer.seekTo(lastPlayTime);
            Logger.debug(TAG, "onProgressChanged seekTo=%d", lastPlayTime);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click first hides the soft keyboard.
        InputMethodUtil.hideSoftInput(getActivity());
        if (v == btnFullScreen) {
            Logger.debug(TAG, "onClick isCurrentPortrait=%b" , isCurrentPortrait);
            // The icon and the listener callback follow the orientation being left;
            // switchSrceenDirection then flips isCurrentPortrait.
            if (isCurrentPortrait) {
                btnFullScreen.setImageResource(R.drawable.button_suoxiao);
                if (mFullScrennClickListener != null)
                    mFullScrennClickListener.onEnterFullScreen();
            } else {
                btnFullScreen.setImageResource(R.drawable.button_fangda);
                if (mFullScrennClickListener != null)
                    mFullScrennClickListener.onExitFullScreen();
            }
            switchSrceenDirection();
            return;
        }
        if (v == btnPlayPause) {

            if (mYYPlayer != null) {
                // Decides from the player first, then from mStateFlag: playing pauses, paused
                // resumes, and stopped reopens through play().
                if (mYYPlayer.isPlaying()) {
                    mYYPlayer.pausePlayer();
                    mStateFlag = FLAG_PAUSE;
                } else if (mStateFlag == FLAG_PAUSE) {
                    mStateFlag = FLAG_PLAYING;
                    mYYPlayer.resumePlayer();
                } else if (mStateFlag == FLAG_STOP) {

                    play();
                }
            }
            // Updates the icon at once from mStateFlag; the player callbacks set it again when
            // they arrive.
            updatePlayButtonState();
            return;
        }
        if (v == mYYPlayer) {
            showAndDelayHideVideoCtrl();
        }
    }

    /**
     * Toggles the controls. Showing them schedules a hide after DEFAULT_HIDE_TIME, and removing
     * the old runnable first stops an earlier pending hide from cutting the new interval short.
     */
    private void showAndDelayHideVideoCtrl() {
        if (videoCtrl.getVisibility() == View.VISIBLE) {
            mEventHandler.removeCallbacks(hideVideoCtrlRunnable);
            videoCtrl.setVisibility(View.GONE);
        } else {
            videoCtrl.setVisibility(View.VISIBLE);
            mEventHandler.removeCallbacks(hideVideoCtrlRunnable);
            mEventHandler.postDelayed(hideVideoCtrlRunnable, DEFAULT_HIDE_TIME);
        }
    }

    private Runnable hideVideoCtrlRunnable = new Runnable() {
        @Override
        public void run() {
            // Also hides mTrafficFreeImage when it is set, so both disappear together.
            videoCtrl.setVisibility(View.GONE);
            if (mTrafficFreeImage != null) {
                mTrafficFreeImage.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Last whole second sent as HANDLER_TANMU; static, so all instances share it.
     */
    private static int oldTime = -1;
    /**
     * Mirrors the player time into the seek bar and label. The label update is wrapped in a try,
     * so a formatting error only logs and the second-change message is still posted.
     */
    private Runnable progressUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mYYPlayer != null) {
                seekBar.setProgress((int) mYYPlayer.getTime());
                if (Logger.isDebugEnabled()) {
                    Logger.debug(TAG, "progressUpdateRunnable total=%d,current=%d",
                            mYYPlayer.getLength(), mYYPlayer.getTime());
                }
                try {
                    totalTime.setText(TimeFormatter.formatSeconds((int) mYYPlayer.getTime() / 1000)
                            + "/" + TimeFormatter.formatSeconds((int) mYYPlayer.getLength() / 1000));
                    changeTextColor();
                } catch (Exception e) {
                    Logger.warn(TAG, e.toString());
                }
                if (mEventHandler != null) {
                    int newTime = (int) (mYYPlayer.getTime()/1000);
                    // Sends one message per whole second. Example: times 12.3 s and 12.9 s both
                    // give 12, so only the first posts.
                    if(newTime != oldTime) {
                        oldTime = newTime;
                        Message msg = mEventHandler.obtainMessage();
                        msg.arg1 = newTime;
                        msg.what = HANDLER_TANMU;
                        mEventHandler.sendMessage(msg);
                    }
                }
            }
        }
    };


    private FullScreenClickListener mFullScrennClickListener;
    private EventBinder mVLCVideoSimpleFragmentSniperEventBinder;

    /**
     * Toggles on the current flag; lockLandscape and lockPortrait set isCurrentPortrait to the new
     * state.
     */
    private void switchSrceenDirection() {
        if (isCurrentPortrait) {
            lockLandscape();
        } else {
            lockPortrait();
        }
    }

    /**
     * Divides both lengths by 1000 before formatting. Example: total 200000 and position 65000
     * format seconds 65 and 200, joined by a slash. Skipped when there is no player.
     */
    private void updateProgressState(int totalLength, int playLength, int cacheProgress) {
        if (mYYPlayer != null) {
            seekBar.setMax(totalLength);

            seekBar.setProgress(playLength);
            totalTime.setText(TimeFormatter.formatSeconds(playLength / 1000)
                    + "/"
                    + TimeFormatter.formatSeconds(totalLength / 1000));

            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "updateProgressState time=%s", totalTime.getText());
            }
            changeTextColor();
        }
    }

    /**
     * Only FLAG_PLAYING shows the pause icon; both pause and stop show the play icon.
     */
    private void updatePlayButtonState() {
        if (mStateFlag == FLAG_PLAYING) {
            btnPlayPause.setImageResource(R.drawable.mn_video_btn_pause);
        } else {
            btnPlayPause.setImageResource(R.drawable.mn_video_btn_play);
        }
    }

    /**
     * Clears a bit only if all of it is set. Example: state 2 (FLAG_PAUSE) with flag 2 gives 0,
     * and flag 1 leaves 2 unchanged.
     */
    private void safelyUnflag(int flag) {
        if ((mStateFlag & flag) == flag) {
            mStateFlag &= ~flag;
        }
    }

    @Override
    public void onVideoLoadStart() {
        Logger.debug(TAG, "onVideoLoadStart");
        mVideoBufferingPBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoLoadFinished() {
        Logger.debug(TAG, "onVideoLoadFinished");
        mVideoBufferingPBar.setVisibility(View.GONE);
    }

    @Override
    public void onVideoPlayerPosition(int width, int height, int visibleWidth, int visibleHeight) {
        Logger.debug(TAG, "onVideoPlayerPosition");
    }

    @Override
    public void onVideoPlayStart() {
        Logger.info(TAG, "onPlayerEvent onVideoPlayStart");
        mStateFlag = FLAG_PLAYING;
        updatePlayButtonState();
    }

    @Override
    public void onTotalTime(int totalTime) {
        Logger.debug(TAG, "onTotalTime: " + totalTime);
    }

    @Override
    public void onProgressUpdate(int totalLength, int playProgress) {
        // The player's position becomes lastPlayTime, so a later stop and restart seeks back here.
        this.totalLength = totalLength;
        this.lastPlayTime = playProgress;
        updateProgressState(totalLength, playProgress, cacheProgress);
    }

    @Override
    public void onBuffering() {
        Logger.info(TAG, "onBuffering");
        mVideoBufferingPBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCacheUpdate(int progress) {
        Logger.debug(TAG, "onCacheUpdate");
        // Redraws with the stored total and position; cacheProgress is passed through to
        // updateProgressState.
        cacheProgress = progress;
        updateProgressState(totalLength, lastPlayTime, cacheProgress);
    }



    /**
     * Each error stops the player and shows the play icon, then replays from lastPlayTime while
     * errorCount is below MAX_RETRY.
     */
    @Override
    public void onError(int errorCode) {
        Logger.info(TAG, "onError errorCode=%d, errorCount=%d", errorCode, errorCount);

        stopVideo();
        mStateFlag = FLAG_STOP;
        updatePlayButtonState();

        // Post-increment: counts 0 to 4 pass, so five replays are tried and the sixth error leaves
        // playback stopped.
        if (errorCount++ < MAX_RETRY) {
            play();
        }
    }



    @Override
    public void onRepeatlyPlayVideo(long time) {
        Logger.info(TAG, "onRepeatlyPlayVideo");

    }

    @Override
    public void onPlayEnd() {
        Logger.info(TAG, "onPlayEnd");
        mVideoBufferingPBar.setVisibility(View.GONE);
        mStateFlag = FLAG_STOP;
        lastPlayTime = 0;
        mIsClearTime = true;
        updatePlayButtonState();
        videoCtrl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoPlayPause() {
        mStateFlag = FLAG_PAUSE;
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "onPlayerEvent  onVideoPlayPause");
        }
        updatePlayButtonState();
    }

    @Override
    public void onPlayVideoSize(float width, float height) {
        Logger.info(TAG, "onPlayVideoSize");
    }

    @Override
    public void onVideoPlayStop() {
        Logger.info(TAG, "onVideoPlayStop");
        mStateFlag = FLAG_STOP;
        updatePlayButtonState();
    }

    /**
     * showAndDelayHideVideoCtrl toggles, so controls that are already visible are hidden here
     * rather than kept.
     */
    @Override
    public void onVideoPlaying() {
        Logger.info(TAG, "onVideoPlaying");
        mStateFlag = FLAG_PLAYING;
        updatePlayButtonState();
        showAndDelayHideVideoCtrl();
    }

    /**
     * Paired with removeInteractive in onPause; both must list the same views.
     */
    private void addInteractive() {
        seekBar.setOnSeekBarChangeListener(this);
        btnPlayPause.setOnClickListener(this);
        btnFullScreen.setOnClickListener(this);
        mYYPlayer.setOnClickListener(this);
    }

    private void removeInteractive() {
        seekBar.setOnSeekBarChangeListener(null);
        btnPlayPause.setOnClickListener(null);
        btnFullScreen.setOnClickListener(null);
        mYYPlayer.setOnClickListener(null);
    }

    /**
     * Requests portrait only if the configuration is landscape, but applies the portrait layout
     * either way; does nothing without an activity.
     */
    public void lockPortrait() {
        if (getActivity() == null) {
            return;
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        applyPortrait();

    }

    /**
     * Clears the window full-screen flags, then resizes the container. If that throws, the error
     * is logged and isCurrentPortrait and the icon stay as they were.
     */
    private void applyPortrait() {
        resumeStatusBarAndActionBar();
        try {
            vlcVideoContainer.setLayoutParams(getProtraitLayoutParam());
            isCurrentPortrait = true;
            btnFullScreen.setImageResource(R.drawable.button_fangda);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }

    }

    /**
     * Acts only in landscape. It switches to portrait and then explicitly requests portrait
     * orientation, even if the configuration already reports portrait.
     */
    public void forceLockProtrait(){
        if (getActivity() == null) {
            Logger.warn(TAG   , "Video force lock protrait fail.");
            return;
        }
        if(!isCurrentPortrait) {
            switchSrceenDirection();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * The mirror of lockPortrait: requests landscape only from a portrait configuration, then
     * always applies the landscape layout.
     */
    public void lockLandscape() {
        if (getActivity() == null) {
            return;
        }


        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        applyLandscape();
    }

    /**
     * Sets window full screen first, then fills the parent; the flag and icon change only if
     * resizing succeeds.
     */
    private void applyLandscape() {
        noStatusBarAndActionBar();
        try {
            vlcVideoContainer.setLayoutParams(getLandscapeLayoutParam());
            isCurrentPortrait = false;
            btnFullScreen.setImageResource(R.drawable.button_suoxiao);

        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }


    private void noStatusBarAndActionBar() {


        // The mask is FLAG_FULLSCREEN alone, so no other window flag changes.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    /**
     * Clears FLAG_FULLSCREEN through the attributes and also FLAG_LAYOUT_NO_LIMITS, which
     * noStatusBarAndActionBar never sets, so both are off afterwards.
     */
    private void resumeStatusBarAndActionBar() {
        WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().setAttributes(attrs);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    /**
     * Colours the text before the slash with common_color_11 and the slash and rest with
     * common_color_10. Example: for 01:05/03:20, index 5 gives ranges [0,5) and [5,11). With no
     * slash the index is -1, setSpan throws, and the caught text is set back without colours.
     */
    private void changeTextColor() {
        if (totalTime != null) {
            String text = totalTime.getText().toString();
            SpannableString spanStr = new SpannableString(text);
            int index = text.indexOf("/");
            try {
                if (index != 0) {
                    spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_11)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_color_10)), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                Logger.warn(TAG, e.toString());
            }
            totalTime.setText(spanStr);
        }
    }

    /**
     * One listener at most; a later call replaces it, and null turns the callbacks off.
     */
    public void setFullScrennClickListener(FullScreenClickListener listener) {
        this.mFullScrennClickListener = listener;
    }

    /**
     * Binds bus events before the base class runs; onDestroyView unbinds them, and the binder is
     * reused across view recreations.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mVLCVideoSimpleFragmentSniperEventBinder == null) {
            mVLCVideoSimpleFragmentSniperEventBinder = new VLCVideoSimpleFragment$$EventBinder();
        }
        mVLCVideoSimpleFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Called by the full-screen button and the back paths when the orientation changes, before
     * switchSrceenDirection runs.
     */
    public interface FullScreenClickListener {
        void onExitFullScreen();

        void onEnterFullScreen();
    }

}
