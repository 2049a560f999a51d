/*
 * Scrolls queued barrage messages across the view in a fixed number of horizontal rows. Each
 * publish method offers a BarrageMessage to the ShellQueue and, while the switch is on, fireReal
 * starts a shell on every row whose AtomicBoolean lock is clear. A started ShellAnimation locks
 * its row, found from its y coordinate. When it ends, the row's ShellAnimationListener either
 * starts the next queued message on that row or clears the lock. Meanwhile frameDrew places a
 * follower shell behind a moving one once that shell has moved far enough left of the right edge.
 * Row y and row index are computed from each other through kTopMargin, bitmap height and
 * mShellGap.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.yy.mobile.AppContextHolder;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.richtext.RichTextUtils;
import com.yy.mobile.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 弹幕视图
 */
public class BarrageView extends IconAnimationView {
    private static final String TAG = "BarrageView";

    /**
     * Also sets the length of mLockers and mAnimationListenerImpl, so change it only through
     * setLines, which rebuilds both arrays to match.
     */
    private int kShellLineCount = 8;                            // 弹幕采用多少行显示
    /**
     * 弹幕距离上方留出的空间
     */
    private static final int DEFAULT_TOP_MARGIN = DensityUtils.dip2px(AppContextHolder.appContext, 4f);
    /**
     * Replaced by setTopMargin in pixels. Every row-to-y and y-to-row calculation reads it, so
     * changing it while shells run makes shellLineIndex map their y to different rows.
     */
    private int kTopMargin = DEFAULT_TOP_MARGIN;
    /**
     * 弹幕距离右边缘的空间，只有超过了这一段的空间，才有可能触发弹幕发射。
     */
    private static final int KShellSpace = DensityUtils.dip2px(AppContextHolder.appContext, 10f);
    /**
     * 无效常数。使用此常数创建弹幕时不设置y坐标
     */
    private static final float KInValid = -1f;
    /**
     * 限制弹幕可以显示的最多文字数目
     */
    private static final int KMaxTextLength = 20;

    /*同屏内弹幕间距*/
    private int mShellGap;
    /*弹幕中文字的大小*/
    private int mPowerTextSize = 18;
    /**
     * 是否是头像弹幕,false 为文本弹幕，true 为图片弹幕
     */
    private boolean mAvatarMode = false;
    /**
     * 是否是礼物弹幕,false 为其他弹幕，true 为礼物弹幕
     */
    private boolean mGiftMode = false;
    private ShellQueue mShells = null;                          // 弹幕队列
    private ShellBuilder mShellBuilder = null;                  // 弹幕对象的创建类
    /**
     * Holds a built shell across frames while no row can take it, so the message already polled
     * from the queue is kept; set back to null each time it is started.
     */
    private ShellAnimation mShellCache = null;                  // 下一个将要显示的 ShellAnimation

    /**
     * One listener per row, reused for every shell on that row; bindShell detaches the previous
     * shell so only the latest shell on a row frees that row.
     */
    private ShellAnimationListener[] mAnimationListenerImpl = new ShellAnimationListener[kShellLineCount];
    private AtomicBoolean[] mLockers = new AtomicBoolean[kShellLineCount];      // 每一个锁对应一行弹幕，用于判断是否可以进行发布弹幕

    private AtomicBoolean mOnOff = new AtomicBoolean(false);    // 弹幕开关状态

    private int mShellOrder = SHELL_ORDER_ASC;                  // 弹幕表现形式，两种排序表现形式 {@link #SHELL_ORDER_ASC} {@link #SHELL_ORDER_DESC}
    public static final int SHELL_ORDER_ASC = 1;         // 逐条正序显示
    public static final int SHELL_ORDER_DESC = 2;        // 逐条逆序显示
    /**
     * 设置当前弹幕的形式，富文本、表情，否则默认即可
     *
     * @param danmuType {@link com.yy.mobile.ui.shenqu.tanmu.ShellBuilder.DanmuType}
     */
    public void setCurruntDanmuType(ShellBuilder.DanmuType danmuType) {
        // setLines re-runs init, which builds a new ShellBuilder, so a type set before setLines
        // must be set again afterwards.
        if (mShellBuilder != null)
            mShellBuilder.setDanmuType(danmuType);
    }

    /**
     * Kept so setLines can re-run init with the same context.
     */
    private Context mContext;
    public BarrageView(Context context) {
        super(context);
        this.mContext=context;
        init(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init(context);
    }

    /**
     * 设置同一时间弹幕最多允许的行数
     */
    public void setLines(int lineCount) {
        // Rebuilds the row arrays and re-runs init. init also creates a new queue and builder, so
        // queued messages and the danmu type are dropped, and it fires again in landscape.
        kShellLineCount = lineCount;
        mAnimationListenerImpl = new ShellAnimationListener[kShellLineCount];
        mLockers = new AtomicBoolean[kShellLineCount];
        init(mContext);
    }
    /**
     * 设置弹幕中文本的字体大小,默认为18
     */
    public void setPowerTextSize(int textSize) {
        mPowerTextSize = textSize;
    }

    /**
     * 设置同屏弹幕的间距,dp单位
     */
    public void setShellGap(int shellGap) {
        // Stored in pixels and used both for the layout height and for every row y, so set it
        // before setLayoutParams measures the view.
        mShellGap = DensityUtils.dip2px(getContext(), shellGap);
    }

    /**
     * 设置同屏弹幕样式
     */
    public void setShellOrder(int shellOrder) {
        // Any other value is ignored, so the index mirroring in fireReal and frameDrew only ever
        // sees the two known orders.
        if (shellOrder != SHELL_ORDER_ASC && shellOrder != SHELL_ORDER_DESC) return;
        this.mShellOrder = shellOrder;
    }

    /**
     * 设置弹幕顶部的间距，dp单位
     */
    public void setTopMargin(int topMargin) {
        this.kTopMargin = DensityUtils.dip2px(getContext(),topMargin);
    }

    /**
     * 设置当前弹幕是否为头像弹幕显示
     */
    public void setAvatarMode(boolean headIconMode) {
        this.mAvatarMode = headIconMode;
    }

    /**
     * 设置当前弹幕是否为礼物弹幕显示
     */
    public void setGiftMode(boolean giftMode) {
        this.mGiftMode = giftMode;
    }
    /**
     * 清空待发布的弹幕队列
     */
    public void clear() {
        // Only pending messages are dropped; shells already on screen keep running.
        if (null != mShells) mShells.clear();
    }


    /**
     * 重新启动弹幕系统
     */
    public void fire() {
        // Stopping first ends every running animation and clears all locks, so fireReal starts
        // from empty rows; calling fire while already on restarts the display.
        ceaseFire();
        mOnOff.set(true);
        fireReal();
    }

    /**
     * 停止发布弹幕
     */
    public void ceaseFire() {
        mOnOff.set(false);
        // Locks are cleared only after the animations are ended, leaving every row free for the
        // next fire.
        endAllAnimation();
        resetLockers();
    }

    @Override
    public AnimationBase createAnimation(Bitmap bitmap) {
        // Every bitmap animation of this view is a ShellAnimation, which the cast in
        // createShellAnimation depends on.
        return new ShellAnimation(bitmap);
    }

    /**
     * Receives an animation with its current frame position and uses it to place the next queued
     * shell: on a free row if there is one, otherwise behind this shell on the same row when the
     * timing check allows it.
     */
    @Override
    protected void frameDrew(AnimationBase animation, FrameInfo frame) {
        if (animation instanceof ShellAnimation) {
            // Right-edge check example: screen width 1080, bitmap width 300 and KShellSpace 30 px
            // pass only once frame.x is below 750, i.e. the shell's tail has moved at least
            // KShellSpace left of the screen edge.
            ShellAnimation shell = (ShellAnimation) animation;
            // 未初始化完成的Shell，返回
            if (null == shell || null == shell.bitmap) return;

            // 如果还没有离开右边缘足够的距离，也返回
            if (!(mShellBuilder.getScreenWidth() - shell.bitmap.getWidth() > frame.x + KShellSpace)) return;

            // 已经在该弹幕之后发布过弹幕
            if (shell.placed) return;

            // The cache is filled at most once; if no row takes it, it waits here for a later
            // frame instead of another message being polled.
            if (null == mShellCache) {
                BarrageMessage message = mShells.poll();
                if (null != message) {
                    // KInValid leaves y unset because the row is chosen in the loop below.
                    mShellCache = createShellAnimation(mShellBuilder.buildShell(message), KInValid);
                }
            }

            // 没有待发布的弹幕
            if (null == mShellCache) return;

            // 首先判断是否可以顺利发布(search free lock && mShellCache)
            for (int i = 0; i < mLockers.length; i++) {
                // 如果按照逆序，找第一个空闲位置输出弹幕
                int index = (SHELL_ORDER_ASC == mShellOrder) ? i : mLockers.length - i - 1;
                // Row y example: bitmap height 40, gap 6 and top margin 4 put row 2 at 2 * 46 + 4
                // = 96. With 8 rows in SHELL_ORDER_DESC, index 7 is tried first.
                if (!mLockers[index].get()) {
                    mShellCache.setY(index * (mShellCache.bitmap.getHeight() + mShellGap) + kTopMargin)
                            .setListener(mAnimationListenerImpl[index])
                            .start();
                    // Once started, the shell belongs to the animation; start has also locked its
                    // row.
                    mShellCache = null;
                    return;
                }
            }

            // 没有空闲行时，判断待发布弹幕能否跟随当前弹幕在同一行发布而不追上它
            float startTime = 1f * shell.speed * (shell.totalDistance - shell.startPosition) / shell.totalDistance;
            // Follows only when the leading shell's value (its speed scaled by the share of
            // totalDistance not yet covered from startPosition) is below the cached shell's (its
            // speed scaled by screen width minus KShellSpace over screen width plus its bitmap
            // width). Otherwise the cache waits for a later frame.
            float endTime = 1f * mShellCache.speed * (mShellBuilder.getScreenWidth() - KShellSpace) / (mShellBuilder.getScreenWidth() + mShellCache.bitmap.getWidth());
            if (startTime < endTime) {
                // Adding 0.5 rounds the float y before the row is derived from the leading shell's
                // height. A row index past mLockers leaves the cache waiting.
                int lineIndex = shellLineIndex((int) (frame.y + 0.5), shell.bitmap.getHeight());
                if (lineIndex >= mLockers.length) return;
                mShellCache.setY(frame.y)
                        .setListener(mAnimationListenerImpl[lineIndex])
                        .start();
                mShellCache = null;
                // Marking the leader as placed stops later frames from adding a second follower
                // behind it. setListener has rebound the row listener to the follower, detaching
                // it from the leader.
                shell.placed = true;
            }
        }
    }

    /**
     * Creates one lock and one listener per row, a new queue and a builder sized to the display
     * width, then fires at once in landscape. It runs from both constructors after the field
     * initializers have sized the arrays, and again from setLines.
     */
    private void init(Context context) {
        setZOrderOnTop(true);
        setUpdateModel(1);
        for (int i = 0; i < kShellLineCount; ++i) {
            mLockers[i] = new AtomicBoolean(false);
            mAnimationListenerImpl[i] = new ShellAnimationListener();
        }

        mShells = new ShellQueue();
        mShellBuilder = new ShellBuilder(getResources().getDisplayMetrics().widthPixels);
        initBarrage();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the builder width in step with the display after a rotation; it feeds the start x,
        // the right-edge check and the follow timing.
        if (null != mShellBuilder)
            mShellBuilder.setScreenWidth(getResources().getDisplayMetrics().widthPixels);

    }

    /**
     * 调用该方法设置BarrageView的Layout参数
     */
    public void setBarrageViewLayoutParams(ViewGroup.LayoutParams newLayoutParams) {
        if (newLayoutParams == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }
        // Calling the superclass directly skips this class's height calculation, so the caller's
        // height is kept as given.
        super.setLayoutParams(newLayoutParams);
    }

    /**
     * 根据单条弹幕的高度和行数计算视图高度
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }

        // Measures a one-character sample message built for the current mode, so the height
        // matches real shells; mode, text size, gap, top margin and line count must be set before
        // this runs.
        if (null != mShellBuilder) {
            BarrageMessage message;
            if(mAvatarMode){
                message=new BarrageMessage(BarrageMessage.TYPE_AVATAR,"A",4*1000,mPowerTextSize,-1,mAvatarMode,null);
            }else if(mGiftMode){
                message=new BarrageMessage(BarrageMessage.TYPE_AVATAR,"A",4*1000,mPowerTextSize,-1,mGiftMode,null,null);
            }else{
                message=new BarrageMessage(BarrageMessage.TYPE_AVATAR,"A",4*1000,(float) mPowerTextSize,-1,(Vector<Bitmap>) null);
            }

            ShellBuilder.ShellBuildResult result = mShellBuilder.buildShell(message);

            if (null != result && null != result.bitmap) {
                // Example: shell height 40, gap 6, 8 lines and top 4 give 46 * 8 + 4 = 372 pixels.
                params.height = (result.bitmap.getHeight() + mShellGap) * kShellLineCount + kTopMargin;
            } else {
                // With no bitmap built, 45 takes the place of the shell height in the same
                // formula.
                params.height = (45 + mShellGap) * kShellLineCount + kTopMargin;
            }
        }
        super.setLayoutParams(params);
    }

    /**
     * 计算相对于弹幕视图的相对的（y）坐标，返回 Shell 属于的行索引
     * @param y
     * @return 行索引（0，1，2...）
     */
    private int shellLineIndex(int y, int shellHeight) {
        // Reverses the row y formula, e.g. (96 - 4) / 46 = 2. Integer division truncates, so every
        // y inside a row band maps to that row.
        return (y - kTopMargin) / (shellHeight + mShellGap);
    }

    /**
     * Fills only rows whose lock is clear, one message per row in the configured order; busy rows
     * get their next message from onAnimationEnd or frameDrew. A message that builds no bitmap is
     * dropped and its row stays free.
     */
    private void fireReal() {
        for (int i = 0; i < mLockers.length; i++) {
            // 如果设置为逆序，从最后一行开始输出弹幕
            int lineIndex = (SHELL_ORDER_ASC == mShellOrder) ? i : mLockers.length - i - 1;
            if (!mLockers[lineIndex].get()) {
                BarrageMessage message = mShells.poll();
                if (null == message) continue;

                ShellBuilder.ShellBuildResult result = mShellBuilder.buildShell(message);
                ShellAnimation shellAnimation;
                if (null == result.bitmap || null == (shellAnimation = createShellAnimation(result, (result.bitmap.getHeight() + mShellGap) * lineIndex + kTopMargin)))
                    continue;

                shellAnimation
                        .setListener(mAnimationListenerImpl[lineIndex])
                        .start();
            }
        }
    }


    /**
     * Returns null when the build has no bitmap. setPosition gets the screen width and the negated
     * bitmap width, and the speed comes from the build result; a y of KInValid is left for the
     * caller to set.
     */
    private ShellAnimation createShellAnimation(ShellBuilder.ShellBuildResult shellBuildResult, float y) {
        if (null == shellBuildResult.bitmap) {
            return null;
        }
        ShellAnimation shellAnimation = (ShellAnimation) createAnimation(shellBuildResult.bitmap);
        if(null == shellAnimation)
            return null;
        shellAnimation.highlight = shellBuildResult.highlight;
        shellAnimation.setPosition(mShellBuilder.getScreenWidth(), -shellBuildResult.bitmap.getWidth())
                .setSpeed(shellBuildResult.speed);
        if (KInValid != y)
            shellAnimation.setY(y);
        return shellAnimation;
    }

    private void resetLockers() {
        for (AtomicBoolean l : mLockers) {
            l.set(false);
        }
    }

    /**
     * Adds the placed flag read by frameDrew, binds the row listener back to itself in
     * setListener, and locks its row on start.
     */
    public class ShellAnimation extends AnimationBase {
        /**
         * Set once a follower has been started behind this shell on the same row.
         */
        private boolean placed = false;
        private Boolean highlight = false;
        private String label = "";

        private ShellAnimation(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public AnimationBase setListener(AnimationListener listener) {
            AnimationBase result = super.setListener(listener);
            if (listener instanceof ShellAnimationListener) {
                ((ShellAnimationListener) listener).bindShell(result);
            }
            return result;
        }

        @Override
        public void start() {
            super.start();
            // 发布后，锁住该行
            int lineIndex = shellLineIndex((int) (getPosition()[1] + 0.5), bitmap.getHeight());
            mLockers[lineIndex].set(true);
        }
    }

    public class ShellAnimationListener implements AnimationListener {
        /**
         * Tracks the latest shell on this row without keeping it alive.
         */
        private WeakReference<AnimationBase> animationRef = null;  // 当前绑定的 Animation
        public void bindShell(AnimationBase animation) {
            // 解除之前动画的监听
            if (null != animationRef) {
                final AnimationBase prevAnimation = animationRef.get();
                // Detaching the previous shell means only the most recent shell on the row reports
                // its end, so the row is handled once, after its last shell.
                if (null != prevAnimation) prevAnimation.setListener(null);
            }
            animationRef = new WeakReference<>(animation);
        }

        @Override
        public void onAnimationEnd(AnimationBase animation) {
            // Recycles the bitmap of the animation that ended.
            if (null != animation && null != animation.bitmap && !animation.bitmap.isRecycled())  {
                animation.bitmap.recycle();
            }
            // The row is taken from the bound animation, which is the latest shell started on this
            // row.
            final AnimationBase finalAnimation = animationRef.get();
            if (null == finalAnimation) return;

            int lineIndex = shellLineIndex((int) (finalAnimation.getPosition()[1] + 0.5), finalAnimation.bitmap.getHeight());
            if (lineIndex >= mLockers.length) return;

            // Reuses the freed row straight away for the next queued message. The lock is released
            // when the queue is empty or the next message builds no shell.
            BarrageMessage message = mShells.poll();
            if (null != message) {
                ShellBuilder.ShellBuildResult result = mShellBuilder.buildShell(message);
                ShellAnimation shellAnimation;
                // The new shell gets the same y, so it lands on the same row; its start sets the
                // already set lock again.
                if (null == (shellAnimation = createShellAnimation(result, finalAnimation.getPosition()[1]))) {
                    mLockers[lineIndex].set(false);
                    return;
                }
                shellAnimation
                        .setListener(mAnimationListenerImpl[lineIndex])
                        .start();
            } else {
                mLockers[lineIndex].set(false);
            }
        }
    }

    private void initBarrage() {
        // Shells start on their own only in landscape; in other orientations fire or
        // onBarrageSwitch must be called.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            fire();
        }
    }

    /**
     * 发布文本弹幕
     * @param content 发言的内容 {@link String}
     * @param duration 弹幕将要存在的时间 {@link int} 单位毫秒
     */
    public void onPubText(String content, int duration) {
        // Every publish method queues first. While switched on, it ends all animations and clears
        // the locks when isThreadStopped reports true, then fills free rows.
        mShells.offer(new BarrageMessage(BarrageMessage.TYPE_TEXT, content, duration));
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 发布带标签图标的弹幕
     * @param content 发言的内容 {@link String}
     * @param duration 弹幕将要存在的时间 {@link int} 单位毫秒
     * @param textColor 弹幕文本的颜色
     * @param labelIcon 弹幕的标签图标
     */
    public void onPubText(String content, int duration, int textColor, Bitmap labelIcon) {
        mShells.offer(new BarrageMessage(BarrageMessage.TYPE_TEXT, content, duration, mPowerTextSize, textColor, labelIcon));
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 发布带标签图标和权重的弹幕，内容过长时截断
     * @param content 发言的内容 {@link String}
     * @param duration 弹幕将要存在的时间 {@link int} 单位毫秒，不大于0时使用4秒
     * @param textColor 弹幕文本的颜色
     * @param labelIcon 弹幕的标签图标
     * @param shellWeight 弹幕的权重
     * @param mainowner 是否为主播弹幕
     */
    public void onPubText(String content, int duration, int textColor, Bitmap labelIcon, int shellWeight,boolean mainowner) {
        // Null content is ignored without queuing anything.
        if (null == content)
            return;
        if (duration <= 0)
            duration = 4 * 1000;
        // Rich text is cut by truncateRichText to KMaxTextLength. Plain text longer than the
        // shenqu_maxtextlength resource, e.g. a limit of N with N + 1 characters, keeps its first
        // N characters plus "...".
        String realContent = RichTextUtils.hasRichText(content, AppContextHolder.appContext) ? RichTextUtils.truncateRichText(content, KMaxTextLength, 1) : (content.length() <= getResources().getInteger(R.integer.shenqu_maxtextlength) ? content :
                content.substring(0, getResources().getInteger(R.integer.shenqu_maxtextlength)) + "...");
        BarrageMessage message = new BarrageMessage(BarrageMessage.TYPE_TEXT, realContent, duration, mPowerTextSize, textColor, labelIcon);
        message.scale = 10;
        message.priority = shellWeight;
        // A main-owner message becomes TYPE_MULTI_BITMAP with emphasis, and its fixed color
        // replaces textColor.
        if(mainowner){
            message.type=BarrageMessage.TYPE_MULTI_BITMAP;
            message.isEmphasis=mainowner;
            message.textColor=0xFFFF8900;
        }

        mShells.offer(message);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 发布带标签图标和权重的弹幕
     * @param content 发言的内容 {@link String}
     * @param duration 弹幕将要存在的时间 {@link int} 单位毫秒
     * @param textColor 弹幕文本的颜色
     * @param labelIcon 弹幕的标签图标
     * @param shellWeight 弹幕的权重
     */
    public void onPubText(String content, int duration, int textColor, Bitmap labelIcon, int shellWeight) {
        BarrageMessage message = new BarrageMessage(BarrageMessage.TYPE_TEXT, content, duration, mPowerTextSize, textColor, labelIcon);
        message.priority = shellWeight;
        mShells.offer(message);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 发布带两个标签图标的弹幕
     * @param content 发言的内容 {@link String}
     * @param duration 弹幕将要存在的时间 {@link int} 单位毫秒
     * @param textColor 弹幕文本的颜色
     * @param labelIcon 弹幕的标签头像图标(该弹幕为头像弹幕)
     * @param newLabelIcon 弹幕的标签图标（可为null）
     */
    public void onPubText(String content, int duration, int textColor, Bitmap labelIcon, Bitmap newLabelIcon) {
        mShells.offer(new BarrageMessage(BarrageMessage.TYPE_TEXT, content, duration, mPowerTextSize, textColor, labelIcon, newLabelIcon));
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 发布带多张图片的弹幕
     * @param content 发言的内容 {@link String}
     * @param duration 弹幕将要存在的时间 {@link int} 单位毫秒
     * @param textColor 弹幕文本的颜色
     * @param labelIcons 弹幕图片数组
     */
    public void onPubText(String content, int duration, int textColor, Vector<Bitmap> labelIcons) {
        mShells.offer(new BarrageMessage(BarrageMessage.TYPE_MULTI_BITMAP, content, duration, mPowerTextSize, textColor, labelIcons));
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 发布评论弹幕，内容过长时截断
     * @param text 弹幕内容
     * @param duration 按 duration / 10 秒计算存在时间，结果不大于0时使用4秒
     * @param hasFullTone 是否有权限全频道说话
     * @param mMainOwner 是否为主播专属弹幕
     * @param eventPro 事件
     */
    public void onTextCommentToSend(String text, int duration, boolean hasFullTone,boolean mMainOwner,String eventPro) {
        if (null == text)
            return;
        // The value is divided by 10 and then turned into whole seconds: 45 gives 4 * 1000 = 4000
        // ms, while 5 gives 0 and falls back to 4000 ms.
        duration = duration / 10 * 1000;
        if (duration <= 0)
            duration = 4 * 1000;
        String realContent = RichTextUtils.hasRichText(text, AppContextHolder.appContext)
                ? RichTextUtils.truncateRichText(
                text, KMaxTextLength, 2)
                : (text.length() <= getResources()
                .getInteger(R.integer.shenqu_maxtextlength) ? text
                : text.substring(0, getResources()
                .getInteger(R.integer.shenqu_maxtextlength))
                + "...");

        BarrageMessage message = new BarrageMessage(BarrageMessage.TYPE_TEXT, realContent, duration);
        if(mMainOwner) {
            message.textColor = 0xFFFFFF00;
        }
        // Applied after the main-owner color, so this color wins when both flags are true.
        if(hasFullTone){
            message.textColor=0xFFFF8900;
        }

        // The tag is set only for a non-empty eventPro.
        if(eventPro!=null&&eventPro.length()>0){
            message.setCommentTag(eventPro);
        }

        mShells.offer(message);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 发布突出显示的弹幕，内容过长时截断
     * @param content 发言的内容 {@link String}
     * @param duration 弹幕将要存在的时间 {@link int} 单位毫秒
     * @param hasFullTone 是否有发送全部频道的权限
     */
    public void onTextAboutToSend(String content, int duration, boolean hasFullTone) {
        if (null == content)
            return;
        // Truncation follows the same rules as onPubText, but duration is passed on as given, with
        // no default for values at or below zero.
        String realContent = RichTextUtils.hasRichText(content, getContext()) ? RichTextUtils.truncateRichText(content, KMaxTextLength, 2) : (content.length() <= getResources().getInteger(R.integer.shenqu_maxtextlength) ? content :
                content.substring(0, getResources().getInteger(R.integer.shenqu_maxtextlength)) + "...");
        BarrageMessage message = new BarrageMessage(BarrageMessage.TYPE_MULTI_BITMAP, realContent, duration);
        message.textColor = 0xffff0000;
        message.isEmphasis=true;
        // Replaces the emphasis color set just above.
        if(hasFullTone){
            message.textColor=0xFFFF8900;
        }

        mShells.offer(message);
        if (mOnOff.get()) {
            if (isThreadStopped()) {
                endAllAnimation();
                resetLockers();
            }
            fireReal();
        }
    }

    /**
     * 弹幕开关事件
     * @param iSOn 是否打开弹幕
     */
    public void onBarrageSwitch(Boolean iSOn) {
        // A null iSOn throws NullPointerException when it is unboxed.
        if (iSOn) {
            fire();
        } else {
            ceaseFire();
        }
    }

}
