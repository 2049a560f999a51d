/*
 * Draws scrolling comment strips ("shells") across a set number of horizontal rows, each strip
 * moving from the right edge until it has fully left on the left. Incoming text becomes
 * BarrageMessage objects queued in mShells; fireReal starts one strip in each free row, and the
 * row's AtomicBoolean in mLockers records whether a strip is running there. ShellAnimation.start
 * sets that flag from the strip's y, and the row's ShellAnimationListener either chains the next
 * queued message into the same row when a strip ends or clears the flag. frameDrew, called after
 * each drawn frame, lets a second strip follow into a busy row once the leader has left room.
 * While mOnOff is false, new messages are only queued.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.yy.mobile.AppContextHolder;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.richtext.RichTextUtils;
import com.yy.mobile.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description：弹幕 TextureView
 */
public class BarrageTextureView extends IconAnimationTextureView {

    private static final String TAG = "BarrageTextureView";


    //弹幕行数
    private int kShellLineCount = 8;

    /**
     * Converted from dp once at class load with the application context, so it stays a fixed pixel
     * value afterwards.
     */
    private static final int DEFAULT_TOP_MARGIN = DensityUtils.dip2px(AppContextHolder.appContext, 4f);

    //弹幕距离顶部的距离
    private int kTopMargin = DEFAULT_TOP_MARGIN;
    /**
     * 2个弹幕之间间隔的最小像素
     */
    private static final int KShellSpace = DensityUtils.dip2px(AppContextHolder.appContext, 10f);

    /**
     * Sentinel y for createShellAnimation meaning "leave y unset"; frameDrew sets y later, once it
     * has chosen a row.
     */
    private static final float KInValid = -1f;
    /**
     * 弹幕消息文本长度限制
     */
    private static final int KMaxTextLength = 20;

    private int mShellGap;
    private int mPowerTextSize = 18;

    private boolean mAvatarMode = false;

    private boolean mGiftMode = false;

    private ShellQueue mShells = null;
    private ShellBuilder mShellBuilder = null;
    /**
     * A message already built into an animation that frameDrew is waiting to place; it is kept
     * across frames until a free row or a gap is found, so at most one message is held outside the
     * queue this way.
     */
    private ShellAnimation mShellCache = null;
    /**
     * Both per-row arrays are sized from kShellLineCount at construction (8) and replaced by
     * setLines; a row index addresses the same slot in both.
     */
    private ShellAnimationListener[] mAnimationListenerImpl = new ShellAnimationListener[kShellLineCount];
    private AtomicBoolean[] mLockers = new AtomicBoolean[kShellLineCount];
    private AtomicBoolean mOnOff = new AtomicBoolean(false);
    private int mShellOrder = SHELL_ORDER_ASC;
    public static final int SHELL_ORDER_ASC = 1;
    public static final int SHELL_ORDER_DESC = 2;
    private Context mContext;

    public void setCurruntDanmuType(ShellBuilder.DanmuType type) {
        if (mShellBuilder != null) {
            mShellBuilder.setDanmuType(type);
        }
    }

    public BarrageTextureView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public BarrageTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    /**
     * 设置弹幕行数
     * @param lines 弹幕行数
     */
    public void setLines(int lines) {
        // init also creates a fresh ShellQueue, so queued messages are dropped, and it restarts
        // firing. setLayoutParams reads kShellLineCount, so the view height follows the count in
        // effect when it is called.
        kShellLineCount = lines;
        mAnimationListenerImpl = new ShellAnimationListener[kShellLineCount];
        mLockers = new AtomicBoolean[kShellLineCount];
        init(mContext);
    }

    /**
     * 设置文本字体大小
     * @param textSize 文本字体大小
     */
    public void setPowerTextSize(int textSize) {
        mPowerTextSize = textSize;
    }

    /**
     * 设置弹幕间隔
     */
    public void setShellGap(int gap) {
        // Given in dp and stored in px; it affects rows placed afterwards and the height computed
        // by the next setLayoutParams.
        mShellGap = DensityUtils.dip2px(getContext(), gap);
    }

    /**
     * 设置弹幕时的排序规则(从上到下排列/从下到上排列)
     */
    public void setShellOrder(int order) {
        if (order != SHELL_ORDER_ASC && order != SHELL_ORDER_DESC) {
            return;
        }
        mShellOrder = order;
    }

    /**
     * 设置弹幕距离顶部的距离
     */
    public void setTopMargin(int margin) {
        kTopMargin = DensityUtils.dip2px(getContext(), margin);
    }

    /**
     * 设置弹幕是否显示头像
     */
    public void setAvatarMode(boolean b) {
        mAvatarMode = b;
    }

    public void setGiftMode(boolean b) {
        mGiftMode = b;
    }

    /**
     * 清空弹幕缓存的消息
     */
    public void clear() {
        if (mShells != null) {
            mShells.clear();
        }
    }

    /**
     * 点火
     */
    public void fire() {
        // Stopping first ends running strips and frees every row, so fireReal starts from a clean
        // state.
        ceaseFire();
        mOnOff.set(true);
        fireReal();
    }

    /**
     * 熄火
     */
    public void ceaseFire() {
        mOnOff.set(false);
        // resetLockers clears every row flag whether or not end callbacks ran for the strips just
        // ended.
        endAllAnimation();
        resetLockers();
    }

    @Override
    public FrameAnimation createAnimation(Bitmap bitmap) {
        return new ShellAnimation(bitmap);
    }

    /**
     * FrameAnimation 帧绘制完成
     */
    @Override
    protected void frameDrew(FrameAnimation anim, AnimationFrame frame) {
        if (!(anim instanceof ShellAnimation)) {
            return;
        }
        ShellAnimation cur = (ShellAnimation) anim;
        if (cur == null || cur.bitmap == null) {
            return;
        }
        // ##############################################################################
        // 当前弹幕尾部已留出足够空间
        // ##############################################################################
        if ((mShellBuilder.getScreenWidth() - cur.bitmap.getWidth()) > (frame.x + KShellSpace)) {
            // 该弹幕后已放置过弹幕
            if (cur.placed) {
                // Each strip admits at most one follower into its row; the flag is set once a
                // follower is placed behind it.
                return;
            }
            // ##############################################################################
            // 从队列中取弹幕
            // ##############################################################################
            if (mShellCache == null) {
                // Reached only when the leading strip's tail (x plus its width) is more than
                // KShellSpace left of the right edge. A message is polled and built only if no
                // prebuilt one is already waiting.
                BarrageMessage tmp = mShells.poll();
                if (tmp != null) {
                    mShellCache = createShellAnimation(mShellBuilder.build(tmp), KInValid);
                }
            }
            if (mShellCache == null) {
                // 弹幕队列为空
                return;
            }
            // ##############################################################################
            // 放弹幕
            // ##############################################################################
            // 按排序规则选择第一个空闲行
            for (int i = 0; i < mLockers.length; i++) {
                // A free row is preferred over sharing a busy one; rows are scanned top-down for
                // ASC and bottom-up for DESC.
                int index = 0;
                if (mShellOrder == SHELL_ORDER_ASC) {
                    index = i;
                } else {
                    index = mLockers.length - i - 1;
                }
                AtomicBoolean l = mLockers[index];
                if (!l.get()) {
                    // Row y is index*(strip height + gap) + top margin, the same formula fireReal
                    // uses; with height 45, gap 10 and margin 12, row 2 sits at 90 + 20 + 12 =
                    // 122. start() then locks that row.
                    mShellCache.setY(mShellCache.bitmap.getHeight() * index + mShellGap * index + kTopMargin).setOnEndListener(mAnimationListenerImpl[index]).start();
                    mShellCache = null;
                    return;
                }
            }
            // 待放弹幕不会追上当前弹幕时，放在当前弹幕所在行
            float t1 = (1f * cur.duration * (cur.totalFrames - cur.elapsedFrames) / cur.totalFrames);
            float t2 = 1f * mShellCache.duration * (float) (mShellBuilder.getScreenWidth() - KShellSpace) / (mShellBuilder.getScreenWidth() + mShellCache.bitmap.getWidth());
            // When t1 >= t2, mShellCache is kept and placed stays false, so the check repeats on
            // later frames.
            if (t1 < t2) {
                // The row comes from the leader's y rounded to the nearest pixel, so the follower
                // gets that row's listener and the row stays locked.
                int index = shellLineIndex((int) (frame.y + 0.5), cur.bitmap.getHeight());
                mShellCache.setY(frame.y).setOnEndListener(mAnimationListenerImpl[index]).start();
                mShellCache = null;
                // ##############################################################################
                // 对已经放置的弹幕做标记
                // ##############################################################################
                cur.placed = true;
            }
        }
    }


    /**
     * Allocates a locker and a listener for each row, a new queue, and a ShellBuilder sized to the
     * current display width, then starts firing through initBarrage.
     */
    private void init(Context context) {
        setUpdateModel(1);

        for (int i = 0; i < kShellLineCount; i++) {
            mLockers[i] = new AtomicBoolean(false);
            mAnimationListenerImpl[i] = new ShellAnimationListener();
        }

        mShells = new ShellQueue();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mShellBuilder = new ShellBuilder(dm.widthPixels);

        initBarrage();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShellBuilder != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Keeps the start x and the timing checks in frameDrew in step with the display width
            // after a configuration change.
            mShellBuilder.setScreenWidth(dm.widthPixels);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        // Height comes from a sample one-character message built with the current text size
        // (avatar mode takes precedence over gift mode): (strip height + gap) * rows + top margin,
        // e.g. (45 + 10) * 8 + 12 = 452. With no bitmap a 45 px strip is assumed; with no builder
        // the params pass through unchanged.
        BarrageMessage tmp = null;
        if (mShellBuilder != null) {
            if (mAvatarMode) {
                tmp = new BarrageMessage(BarrageMessage.TYPE_PLAIN, "A", 4000, mPowerTextSize, -1, mAvatarMode, null);
            } else if (mGiftMode) {
                tmp = new BarrageMessage(BarrageMessage.TYPE_PLAIN, "A", 4000, mPowerTextSize, -1, mGiftMode, null , null);
            } else {
                tmp = new BarrageMessage(BarrageMessage.TYPE_PLAIN, "A", 4000, (float) mPowerTextSize, -1, (Vector<Bitmap>) null);
            }
            ShellBuilder.ShellBuildResult result = mShellBuilder.build(tmp);
            if (result != null && result.bitmap != null) {
                params.height = (result.bitmap.getHeight() + mShellGap) * kShellLineCount + kTopMargin;
            } else {
                params.height = (45 + mShellGap) * kShellLineCount + kTopMargin;
            }
        }
        super.setLayoutParams(params);
    }

    /**
     * 设置弹幕View的大小
     */
    public void setBarrageViewLayoutParams(ViewGroup.LayoutParams params) {
        // Hands the params straight to the parent, skipping the row-based height that
        // setLayoutParams computes.
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        super.setLayoutParams(params);
    }

    /**
     * 弹幕所在行 0,1,2...
     */
    private int shellLineIndex(int y, int shellHeight) {
        // Inverse of the row y formula, with integer division flooring: with height 45, gap 10 and
        // margin 12, y = 122 gives (122 - 12) / 55 = 2.
        return (y - kTopMargin) / (shellHeight + mShellGap);
    }

    private void fireReal() {
        for (int i = 0; i < mLockers.length; i++) {
            int index = 0;
            if (mShellOrder == SHELL_ORDER_ASC) {
                index = i;
            } else {
                index = mLockers.length - i - 1;
            }
            AtomicBoolean l = mLockers[index];
            // Only free rows take a message; an empty poll skips the row but the loop goes on, so
            // later free rows also poll.
            if (!l.get()) {
                BarrageMessage tmp = mShells.poll();
                if (tmp == null) {
                    continue;
                }
                ShellBuilder.ShellBuildResult result = mShellBuilder.build(tmp);
                if (result.bitmap != null) {
                    ShellAnimation ani = createShellAnimation(result, (mShellGap + result.bitmap.getHeight()) * index + kTopMargin);
                    if (ani != null) {
                        ani.setOnEndListener(mAnimationListenerImpl[index]).start();
                    }
                }
            }
        }
    }

    private ShellAnimation createShellAnimation(ShellBuilder.ShellBuildResult result, float y) {
        ShellAnimation ani = null;
        if (result.bitmap == null) {
            return ani;
        }
        ani = (ShellAnimation) createAnimation(result.bitmap);
        if (ani == null) {
            return ani;
        }
        ani.highlight = result.highlight;
        // The strip travels from x = screen width (just off the right edge) to minus its own width
        // (fully off the left) over result.duration.
        ani.setX(mShellBuilder.getScreenWidth(), -result.bitmap.getWidth()).setDuration(result.duration);
        if (KInValid != y) {
            ani.setY(y);
        }
        return ani;
    }

    private void resetLockers() {
        for (AtomicBoolean i : mLockers) {
            i.set(false);
        }
    }

    private void initBarrage() {
        int config = getResources().getConfiguration().orientation;
        fire();
    }

    public void onPubText(String text, int duration) {
        // Every onPubText overload and both send methods follow this pattern: queue, then fill
        // free rows if firing is on. If the render thread has stopped, no end callbacks will free
        // rows, so all strips are ended and the lockers cleared first.
        mShells.add(new BarrageMessage(BarrageMessage.TYPE_TEXT, text, duration));

        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String text, int duration, int textColor, Bitmap cover) {
        mShells.add(new BarrageMessage(BarrageMessage.TYPE_TEXT, text, duration, mPowerTextSize, textColor, cover));

        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String text, int duration, int textColor, Bitmap cover, int from) {
        BarrageMessage tmp = new BarrageMessage(BarrageMessage.TYPE_TEXT, text, duration, mPowerTextSize, textColor, cover);
        tmp.priority = from;
        mShells.add(tmp);

        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String text, int duration, int textColor, Bitmap cover, int from, boolean higLight) {
        // Null text is ignored and a non-positive duration becomes 4000. Rich content is cut to
        // KMaxTextLength by RichTextUtils; plain text longer than the shenqu_maxtextlength
        // resource is cut to that length with "..." appended.
        if (text == null) {
            return;
        }
        if (duration <= 0) {
            duration = 4000;
        }
        String tmpText = text;
        if (RichTextUtils.hasRichContent(text, AppContextHolder.appContext)) {
            tmpText = RichTextUtils.truncate(text, KMaxTextLength, 1);
        } else if (text.length() > getResources().getInteger(R.integer.shenqu_maxtextlength)) {
            tmpText = text.substring(0, getResources().getInteger(R.integer.shenqu_maxtextlength)) + "...";
        }

        BarrageMessage tmp = new BarrageMessage(BarrageMessage.TYPE_TEXT, tmpText, duration, mPowerTextSize, textColor, cover);
        tmp.speed = 10.0F;
        tmp.priority = from;
        // Highlighting switches the message to the rich type and replaces the caller's textColor
        // with orange.
        if (higLight) {
            tmp.type = BarrageMessage.TYPE_RICH;
            tmp.highlighted = higLight;
            tmp.textColor = 0xFFFF8900;
        }
        mShells.add(tmp);

        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    public void onPubText(String text, int duration, int textColor, Bitmap cover, Bitmap ava) {
        mShells.add(new BarrageMessage(BarrageMessage.TYPE_TEXT, text, duration, mPowerTextSize, textColor, cover, ava));

        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 富文本 TYPE_RICH
     */
    public void onPubText(String text, int duration, int textColor, Vector<Bitmap> cover) {
        mShells.add(new BarrageMessage(BarrageMessage.TYPE_RICH, text, duration, mPowerTextSize, textColor, cover));
        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 即将发送的弹幕
     */
    public void onTextCommentToSend(String comment, int speed, boolean isAdmin, boolean fromAnchor, String tag) {
        if (comment == null) {
            return;
        }
        // Converts speed to milliseconds with integer division: 45 gives 4 * 1000 = 4000, and any
        // speed below 10 gives 0, which falls back to 4000.
        int duration = speed / 10 * 1000;
        if (duration <= 0) {
            duration = 4000;
        }
        String tmpComment = comment;
        if (RichTextUtils.hasRichContent(comment, AppContextHolder.appContext)) {
            tmpComment = RichTextUtils.truncate(comment, KMaxTextLength, 2);
        } else if (comment.length() > getResources().getInteger(R.integer.shenqu_maxtextlength)) {
            tmpComment = comment.substring(0, getResources().getInteger(R.integer.shenqu_maxtextlength)) + "...";
        }
        BarrageMessage bm = new BarrageMessage(BarrageMessage.TYPE_TEXT, tmpComment, duration);
        if (fromAnchor) {
            bm.textColor = Color.YELLOW;
        }
        // Checked after fromAnchor, so the admin colour wins when both are true.
        if (isAdmin) {
            bm.textColor = 0xFFFF8900;
        }

        if (tag != null && tag.length() > 0) {
            bm.setTag(tag);
        }
        mShells.add(bm);

        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 即将发送的超级弹幕
     */
    public void onTextAboutToSend(String comment, int speed, boolean fromAnchor) {
        if (comment == null) {
            return;
        }
        String tmpComment = comment;
        if (RichTextUtils.hasRichContent(comment, getContext())) {
            tmpComment = RichTextUtils.truncate(comment, KMaxTextLength, 2);
        } else if (comment.length() > getResources().getInteger(R.integer.shenqu_maxtextlength)) {
            tmpComment = comment.substring(0, getResources().getInteger(R.integer.shenqu_maxtextlength)) + "...";
        }
        // Unlike onTextCommentToSend, speed is passed on unchanged as the duration argument.
        BarrageMessage bm = new BarrageMessage(BarrageMessage.TYPE_RICH, tmpComment, speed);
        bm.textColor = 0xFFFF0000;
        bm.highlighted = true;
        if (fromAnchor) {
            bm.textColor = 0xFFFF8900;
        }
        mShells.add(bm);
        if (mOnOff.get()) {
            // 弹幕渲染线程已经停止
            // 弹幕调度器正在运行中
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 弹幕开关
     */
    public void onBarrageSwitch(Boolean onOff) {
        if (onOff) {
            fire();
        } else {
            ceaseFire();
        }
    }

    /**
     * FrameAnimation实现类
     */
    public class ShellAnimation extends FrameAnimation {
        /**
         * Set by frameDrew once a follower has been put in this strip's row.
         */
        private boolean placed = false;
        private Boolean highlight = false;
        private String text = "";

        @Override
        public FrameAnimation setOnEndListener(OnAnimationEndListener listener) {
            FrameAnimation animation = super.setOnEndListener(listener);
            if (listener instanceof ShellAnimationListener) {
                ((ShellAnimationListener) listener).bindAnimation(animation);
            }
            return animation;
        }

        @Override
        public void start() {
            super.start();
            // The row is derived from the y set before start, rounded to the nearest pixel, so y
            // must be set before start for the right row to be locked.
            int shellIndex = shellLineIndex((int) (getY()[0] + 0.5), bitmap.getHeight());
            mLockers[shellIndex].set(true);
        }

        private ShellAnimation(Bitmap bitmap) {
            super(bitmap);
        }

    }

    /**
     * FrameAnimation监听实现类
     */
    public class ShellAnimationListener implements OnAnimationEndListener {
        /**
         * Weak so a finished strip can be collected; one listener per row is reused for every
         * strip that runs in that row.
         */
        private WeakReference<FrameAnimation> animationRef = null;

        public void bindAnimation(FrameAnimation animation) {
            // A row listener serves one strip at a time: the strip bound before loses its end
            // listener, so it cannot later fire this row's callback.
            if (animationRef != null) {
                FrameAnimation previous = animationRef.get();
                if (previous != null) {
                    previous.setOnEndListener(null);
                }
            }
            animationRef = new WeakReference<FrameAnimation>(animation);
        }

        @Override
        public void onAnimationEnd(FrameAnimation animation) {
            // The ended strip's bitmap is recycled first; the row is then found from the bound
            // strip's y.
            if (animation != null && animation.bitmap != null && !animation.bitmap.isRecycled()) {
                animation.bitmap.recycle();
            }

            FrameAnimation ani = animationRef.get();
            if (ani == null) {
                return;
            }
            int index = shellLineIndex((int) (ani.getY()[0] + 0.5), ani.bitmap.getHeight());
            // 弹幕队列中有新的弹幕等待被渲染
            BarrageMessage tmp = mShells.poll();
            if (tmp != null) {
                ShellBuilder.ShellBuildResult result = mShellBuilder.build(tmp);
                ShellAnimation shell = createShellAnimation(result, ani.getY()[0]);
                if (shell != null) {
                    shell.setOnEndListener(mAnimationListenerImpl[index]).start();
                }
                return;
            }
            mLockers[index].set(false);
        }
    }
}
