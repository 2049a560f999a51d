/*
 * Draws bitmap animations onto a transparent TextureView from a background thread, pacing frames
 * by TIME_IN_FRAME milliseconds. Callers build a FrameAnimation with createAnimation, set
 * per-property values and a duration, then start it. Starting queues it in the shared mAnimations
 * list and launches an AnimationThread if none is running. Each loop of that thread locks the
 * canvas, erases the previous drawing (whole canvas or the tracked dirty area), interpolates and
 * draws every queued animation, and requeues those not yet finished. The thread stops when the
 * list empties or running is cleared, and the list is guarded by the view's monitor because the
 * caller's thread and the animation thread both touch it.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.TextureView;

import com.yy.mobile.util.log.Logger;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registers itself as its own SurfaceTextureListener in init, so surface creation and destruction
 * stop the drawing thread and clear the canvas.
 */
public class IconAnimationTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "IconAnimationTextureView";

    /**
     * Called on the animation thread when an animation passes its last frame, and from
     * FrameAnimation.end on the caller's thread.
     */
    public interface OnAnimationEndListener {
        void onAnimationEnd(IconAnimationTextureView.FrameAnimation animation);
    }

    /**
     * Fired at most once, after the animation thread exits because running was cleared rather than
     * because the list ran empty.
     */
    public interface OnAllAnimationsEndListener {
        void onAllAnimationsEnd();
    }

    public interface OnAnimationStartListener {
        void onAnimationStart(IconAnimationTextureView.FrameAnimation animation);
    }

    // 绘制属性
    private static final int X = 0;
    /**
     * Together with X, these indices are the SparseArray keys under which FrameAnimation stores
     * values and which setFrameHolds maps to AnimationFrame fields.
     */
    private static final int Y = 1;
    private static final int ROTATION = 2;
    private static final int SCALE_X = 3;
    private static final int SCALE_Y = 4;
    private static final int ALPHA = 5;

    //动画刷新策略
    public static final int FULL_UPDATE = 1;  //全屏刷新
    public static final int Minimal_Update = 2;  //最小化刷新，脏区域刷新

    /**
     * In Minimal_Update mode only the union of recent dirty rectangles is cleared each frame; in
     * FULL_UPDATE mode the whole canvas is cleared.
     */
    private int mUpdateModel = Minimal_Update; //默认最小化刷新

    //动画模式
    public static final int HIGH_PERFORMANCE = 1;  //高性能
    public static final int HIGH_QUALITY = 2;   //高画质

    /**
     * Read when an AnimationThread is constructed, so a change affects only threads started
     * afterwards.
     */
    private int mAnimationModel = HIGH_QUALITY;     //默认高画质动画

    private Paint mPaint;

    private Paint mClearPaint;

    /**
     * Replaced by startAnimation whenever it is missing or has stopped; other code only flips its
     * flags.
     */
    private AnimationThread mThread;

    private SurfaceTexture mSurfaceTexture;
    /**
     * The thread calls this at most once and then sets it to null.
     */
    OnAllAnimationsEndListener mAnimationEndCallback;


    // 当前帧动画脏区域
    private RectF mDirtyRF = new RectF();

    // 上一帧动画脏区域
    private RectF mLastDirtyRF = new RectF();

    // 上上一帧动画脏区域
    private RectF mLastLastDirtyRF = new RectF();

    // 当前正在运行的动画的集合
    private LinkedList<IconAnimationTextureView.FrameAnimation> mAnimations = new LinkedList<IconAnimationTextureView.FrameAnimation>();

    /**
     * Static, so setAnimationModel on one view changes frame timing for every instance, and
     * FrameAnimation.setDuration converts milliseconds to frames using whatever value it holds at
     * call time.
     */
    private static int TIME_IN_FRAME = 17;


    public IconAnimationTextureView(Context context) {
        super(context);
        init();
    }

    public IconAnimationTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconAnimationTextureView.FrameAnimation createAnimation(Bitmap bitmap) {
        IconAnimationTextureView.FrameAnimation a = new IconAnimationTextureView.FrameAnimation(bitmap);
        return a;
    }

    //停止所有动画
    public void endAllAnimation() {
        endAllAnimation(null);
    }

    //停止所有动画，动画线程结束后回调
    public void endAllAnimation(OnAllAnimationsEndListener callback) {
        // Passing null, as endAllAnimation() does, also discards a callback registered earlier.
        mAnimationEndCallback = callback;
        // This only signals the thread; it finishes its current frame and then leaves its loop.
        if (mThread != null)
            mThread.running.set(false);
        // This clears the list under the same lock that the synchronized accessors use.
        clearAnimations();
    }

    // 设置帧更新模式
    public void setUpdateModel(int model) {
        mUpdateModel = model;
    }

    // 设置动画模式
    public void setAnimationModel(int model) {
        mAnimationModel = model;
        if (HIGH_PERFORMANCE == mAnimationModel) {
            // For example, setDuration(1000) then yields 1000 / 34 = 29 frames, against 1000 / 17
            // = 58 in high quality.
            TIME_IN_FRAME = 34; // 每秒30帧
        } else {
            TIME_IN_FRAME = 17;
        }
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Kept so the thread and clearCanvas can tell whether a surface exists before locking the
        // canvas.
        mSurfaceTexture = surface;
        // Any thread left from an earlier surface is told to stop and dropped, so the next
        // startAnimation creates a fresh one.
        if (mThread != null) {
            mThread.running.set(false);
            mThread = null;
        }
        clearCanvas();
    }

    /**
     * Setting cancelled first makes the exiting thread skip clearCanvas on the surface being
     * destroyed; returning true lets TextureView release the SurfaceTexture.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mThread != null) {
            mThread.cancelled.set(true);
        }
        endAllAnimation();
        return true;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    protected synchronized void clearAnimations() {
        mAnimations.clear();
    }

    private synchronized boolean isFinished() {
        if (0 == mAnimations.size()) {
            return true;
        } else {
            return false;
        }
    }

    private synchronized void addAnimation(IconAnimationTextureView.FrameAnimation anim) {
        mAnimations.add(anim);
    }

    /**
     * Swaps in a fresh list so drawing happens outside the lock; animations started meanwhile land
     * in the new list, and survivors are appended after them by addAnimations.
     */
    private synchronized LinkedList<IconAnimationTextureView.FrameAnimation> popAllAnimaiton() {
        LinkedList<IconAnimationTextureView.FrameAnimation> all = mAnimations;
        mAnimations = new LinkedList<IconAnimationTextureView.FrameAnimation>();
        return all;
    }

    private synchronized void addAnimations(LinkedList<IconAnimationTextureView.FrameAnimation> run) {
        mAnimations.addAll(run);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // SRC_OVER blends each bitmap over what is already drawn, while mClearPaint's CLEAR mode
        // wipes the pixels it covers to transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mClearPaint = new Paint();
        mClearPaint.setColor(Color.TRANSPARENT);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setSurfaceTextureListener(this);
        // Non-opaque so views behind this one show through cleared areas.
        setOpaque(false);
    }

    private void drawAnimations(Canvas canvas) {
        if (canvas == null)
            return;
        // Runs before drawing so that last frame's images are erased before the new positions are
        // painted.
        clearDirty(canvas);
        LinkedList<IconAnimationTextureView.FrameAnimation> run = new LinkedList<IconAnimationTextureView.FrameAnimation>();
        LinkedList<IconAnimationTextureView.FrameAnimation> all = popAllAnimaiton();
        while (!all.isEmpty()) {
            IconAnimationTextureView.FrameAnimation a = all.pop();
            // Animations with no bitmap or no properties are dropped without being requeued and
            // without calling their end listener.
            if (null == a.bitmap || a.properties.size() == 0)
                continue;
            IconAnimationTextureView.AnimationFrame frame = getCurrentFrame(a);
            drawFrame(canvas, frame);
            frameDrew(a, frame);
            // Infinite animations never advance elapsedFrames, so they stay on their first values
            // until ended.
            if (a.totalFrames == -1) {
                run.add(a);
                continue;
            }
            // Frames are drawn for elapsedFrames 0 through totalFrames, so the default of 40 draws
            // 41 frames, the last at the end values.
            a.elapsedFrames++;
            if (a.elapsedFrames <= a.totalFrames) {
                run.add(a);
            } else {
                if (a.endListener != null)
                    a.endListener.onAnimationEnd(a);
            }
        }
        if (run.size() != 0) {
            addAnimations(run);
        }
    }

    /**
     * Subclass hook, called on the animation thread after each frame is drawn and before
     * elapsedFrames advances.
     */
    protected void frameDrew(IconAnimationTextureView.FrameAnimation animation, IconAnimationTextureView.AnimationFrame frame) {
    }

    /**
     * True when no thread exists or its running flag has been cleared, even if that thread is
     * still finishing its last loop.
     */
    public synchronized boolean isThreadStopped() {
        if (mThread == null) {
            return true;
        }
        if (!mThread.running.get()) {
            return true;
        }
        return false;
    }

    // 局部清屏
    private void clearDirty(Canvas canvas) {
        // Full mode clears everything and leaves the dirty rectangles untouched.
        if (FULL_UPDATE == mUpdateModel) {
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mClearPaint);
            return;
        }
        // Clears the union of the dirty rectangles from this frame and the two before it, so an
        // area drawn up to two frames back is erased too.
        float left = MathUtils.min(mDirtyRF.left, mLastDirtyRF.left, mLastLastDirtyRF.left);
        float top = MathUtils.min(mDirtyRF.top, mLastDirtyRF.top, mLastLastDirtyRF.top);
        float right = MathUtils.max(mDirtyRF.right, mLastDirtyRF.right, mLastLastDirtyRF.right);
        float bottom = MathUtils.max(mDirtyRF.bottom, mLastDirtyRF.bottom, mLastLastDirtyRF.bottom);
        canvas.drawRect(left, top, right, bottom, mClearPaint);
        mLastLastDirtyRF.set(mLastDirtyRF);
        mLastDirtyRF.set(mDirtyRF);
        // Resets to an inverted rectangle, with left at the width and right at 0, so the first min
        // and max in calcDirtyRect take the bounds of the first bitmap drawn.
        mDirtyRF.left = canvas.getWidth();
        mDirtyRF.top = canvas.getHeight();
        mDirtyRF.right = 0;
        mDirtyRF.bottom = 0;
    }

    private void drawFrame(Canvas canvas, IconAnimationTextureView.AnimationFrame frame) {
        Bitmap bitmap = frame.bitmap;
        float x = frame.x;
        float y = frame.y;
        // Rotation (degrees) turns the bitmap about its centre; alpha (0 to 1) sets its opacity.
        float width = bitmap.getWidth() * frame.scaleX;
        float height = bitmap.getHeight() * frame.scaleY;
        float right = x + width;
        float bottom = y + height;
        // 画bitmap
        mPaint.setAlpha((int) (frame.alpha * 255));
        // Save and restore keep the rotation from carrying over to the next animation drawn on the
        // same canvas.
        canvas.save();
        canvas.rotate(frame.rotation, x + width / 2, y + height / 2);
        canvas.drawBitmap(bitmap, null, new RectF(x, y, right, bottom), mPaint);
        canvas.restore();

        // 计算脏区域
        if (Minimal_Update == mUpdateModel)
            calcDirtyRect(x, y, right, bottom);
    }

    // 计算脏区域
    private void calcDirtyRect(float left, float top, float right, float bottom) {
        // Grows the accumulated rectangle to cover this bitmap before padding it.
        mDirtyRF.left = Math.min(left, mDirtyRF.left);
        mDirtyRF.top = Math.min(top, mDirtyRF.top);
        mDirtyRF.right = Math.max(right, mDirtyRF.right);
        mDirtyRF.bottom = Math.max(bottom, mDirtyRF.bottom);
        // 在脏区域边缘留白
        double pad = Math.sqrt(mDirtyRF.width() / 2 * mDirtyRF.height() / 2);
        mDirtyRF.left -= pad;
        mDirtyRF.top -= pad;
        mDirtyRF.right += pad;
        mDirtyRF.bottom += pad;
    }

    private IconAnimationTextureView.AnimationFrame getCurrentFrame(IconAnimationTextureView.FrameAnimation a) {
        // A fresh AnimationFrame starts at position 0 with no rotation, scale 1 and alpha 1, so
        // unset properties keep those values.
        IconAnimationTextureView.AnimationFrame frame = new IconAnimationTextureView.AnimationFrame();
        frame.bitmap = a.bitmap;
        final SparseArray<float[]> properties = a.properties;
        final int size = properties.size();
        for (int i = 0; i < size; i++) {
            final int propName = properties.keyAt(i);
            final float[] values = properties.get(propName);
            float value = getCurrentValue(values, a.elapsedFrames, a.totalFrames);
            setFrameHolds(frame, propName, value);
        }
        return frame;
    }

    private float getCurrentValue(float[] values, long elapsedFrames, long totalFrames) {
        // A single value holds for the whole animation.
        if (values.length == 1)
            return values[0];
        float from = values[0];
        // Infinite animations have no end frame to move toward, so they use the start value.
        if (FrameAnimation.INFINITE_FRAMES == totalFrames)
            return from;
        float to = values[1];
        // Linear interpolation: from 0 to 100 over 40 frames gives 25 at elapsed frame 10. Values
        // after the second are ignored.
        float value = from + (to - from) * elapsedFrames / totalFrames;
        return value;
    }

    private void setFrameHolds(IconAnimationTextureView.AnimationFrame frame, int propName, float value) {
        // Keys other than the six property indices are ignored.
        switch (propName) {
            case X:
                frame.x = value;
                break;
            case Y:
                frame.y = value;
                break;
            case ROTATION:
                frame.rotation = value;
                break;
            case SCALE_X:
                frame.scaleX = value;
                break;
            case SCALE_Y:
                frame.scaleY = value;
                break;
            case ALPHA:
                frame.alpha = value;
                break;
            default:
                break;
        }
    }

    /**
     * Runs under the same lock as the thread's empty check, so an added animation cannot be
     * missed: either the thread sees the new entry, or this method sees running cleared and starts
     * another thread.
     */
    private synchronized void startAnimation(IconAnimationTextureView.FrameAnimation animation) {
        addAnimation(animation);
        if (null == mThread || !mThread.running.get()) {
            mThread = null;
            mThread = new AnimationThread();
            mThread.start();
        }
    }

    /**
     * Ends every queued animation, not only the one passed in.
     */
    private void endAnimation(IconAnimationTextureView.FrameAnimation animation) {
        // 停止当前线程
        endAllAnimation();
    }

    // 动画属性保持
    protected static class AnimationFrame {
        public Bitmap bitmap;
        public float x = 0;
        public float y = 0;
        public float rotation = 0;
        public float scaleX = 1;
        public float scaleY = 1;
        public float alpha = 1;
    }

    // 帧动画类
    public class FrameAnimation {
        public static final long INFINITE = -1L;

        private static final long INFINITE_FRAMES = -1L;

        /**
         * Used when setDuration is never called, giving 40 frame steps, about 680 ms at 17 ms
         * each.
         */
        private static final long DEFAULT_TOTAL_FRAMES = 40L;

        public Bitmap bitmap;

        public long elapsedFrames = 0L;

        public long totalFrames = DEFAULT_TOTAL_FRAMES;

        public long duration = 0L;

        private SparseArray<float[]> properties = new SparseArray<float[]>();

        private IconAnimationTextureView.OnAnimationEndListener endListener;

        private IconAnimationTextureView.OnAnimationStartListener startListener;

        protected FrameAnimation(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public IconAnimationTextureView.FrameAnimation setX(float... values) {
            properties.put(X, values);
            return this;
        }

        public IconAnimationTextureView.FrameAnimation setY(float... values) {
            properties.put(Y, values);
            return this;
        }

        public float[] getY(){
            return properties.get(Y);
        }

        public IconAnimationTextureView.FrameAnimation setRotation(float... values) {
            properties.put(ROTATION, values);
            return this;
        }

        public IconAnimationTextureView.FrameAnimation setScaleX(float... values) {
            properties.put(SCALE_X, values);
            return this;
        }

        public IconAnimationTextureView.FrameAnimation setScaleY(float... values) {
            properties.put(SCALE_Y, values);
            return this;
        }

        public IconAnimationTextureView.FrameAnimation setAlpha(float... values) {
            properties.put(ALPHA, values);
            return this;
        }

        public IconAnimationTextureView.FrameAnimation setDuration(long duration) {
            this.duration = duration;
            if (duration == INFINITE) {
                totalFrames = INFINITE_FRAMES;
            } else {
                // Integer division drops the remainder; for example, 500 ms at 17 ms per frame
                // gives 29 frames.
                totalFrames = duration / TIME_IN_FRAME;
            }
            return this;
        }

        public IconAnimationTextureView.FrameAnimation setOnEndListener(IconAnimationTextureView.OnAnimationEndListener endListener) {
            this.endListener = endListener;
            return this;
        }

        public IconAnimationTextureView.FrameAnimation setOnStartListener(IconAnimationTextureView.OnAnimationStartListener startListener) {
            this.startListener = startListener;
            return this;
        }

        /**
         * Queues this animation on the owning view and starts the drawing thread if needed.
         */
        public void start() {
            startAnimation(this);
        }

        public void startDelayed(long delayed){
            if(0L == delayed) {
                this.start();
                return;
            }
            // new Handler() binds to the calling thread's Looper, so the calling thread must have
            // one, and the delayed start runs on that thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IconAnimationTextureView.FrameAnimation.this.start();
                }
            }, delayed);
        }

        /**
         * Stops all animations of the view, then notifies only this animation's end listener.
         */
        public void end() {
            endAnimation(this);
            if (endListener != null)
                endListener.onAnimationEnd(this);
        }

    }

    class AnimationThread extends Thread {

        /**
         * running is cleared by the thread itself or by other threads to request a stop; cancelled
         * marks that the surface is gone.
         */
        private AtomicBoolean running = new AtomicBoolean(true);
        private AtomicBoolean cancelled = new AtomicBoolean(false);

        AnimationThread() {
            super("client IconAnimationTextureView Animation Thread");
            // 如果是高性能模式，则降低线程优先级
            if (HIGH_PERFORMANCE == mAnimationModel)
                setPriority(4);
        }

        public void run() {
            long frameTime = System.currentTimeMillis();
            boolean emptied = false;
            while (running.get() && !cancelled.get()) {
                // Checking for an empty list and clearing running under the view's lock pairs with
                // startAnimation.
                synchronized (IconAnimationTextureView.this) {
                    if (isFinished()) {
                        emptied = true;
                        running.set(false);
                        break;
                    }
                }
                // The context is cast to Activity here; once that activity is finishing, the queue
                // is cleared and the loop exits.
                if (getContext() != null && ((Activity) getContext()).isFinishing()) {
                    endAllAnimation();
                    break;
                }
                Canvas canvas = null;
                // Read once into a local so the null check is not repeated against a field the UI
                // thread may reassign.
                SurfaceTexture surfaceTexture = mSurfaceTexture;
                try {
                    if (surfaceTexture != null)
                        canvas = lockCanvas();
                    if (canvas != null) {
                        drawAnimations(canvas);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e);
                } finally {
                    // Posting in finally releases a locked canvas even when drawing throws.
                    if (canvas != null)
                        try {
                            unlockCanvasAndPost(canvas);
                        } catch (Throwable e) {
                            Logger.error(TAG, e);
                        }
                }
                // If a frame took less than TIME_IN_FRAME, the thread sleeps the remainder and
                // advances frameTime by one period; with 17 ms and 5 ms of drawing, it sleeps 12
                // ms. A slow frame resets frameTime to now instead of catching up.
                long now = System.currentTimeMillis();
                long elapsedTime = (int) (now - frameTime);
                if (elapsedTime < TIME_IN_FRAME) {
                    try {
                        Thread.sleep(TIME_IN_FRAME - elapsedTime);
                    } catch (InterruptedException e) {
                        Logger.error(TAG, e);
                    }
                    frameTime += TIME_IN_FRAME;
                } else
                    frameTime = now;
            }

            // The end callback fires only when running was cleared from outside, by
            // endAllAnimation or surface destruction, and not when the list simply ran empty.
            if (!emptied && !running.get() && mAnimationEndCallback != null) {
                mAnimationEndCallback.onAllAnimationsEnd();
                mAnimationEndCallback = null;
            }
            // Skipped after surface destruction, since that surface must not be drawn to.
            if (!cancelled.get())
                clearCanvas();
            running.set(false);

        }

    }

    /**
     * Wipes the whole canvas to transparent; used when a surface becomes available and when the
     * thread exits without being cancelled.
     */
    private void clearCanvas() {
        Canvas canvas = null;
        try {
            if (mSurfaceTexture != null)
                canvas = lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        } finally {
            if (canvas != null)
                try {
                    unlockCanvasAndPost(canvas);
                } catch (Throwable e) {
                    Logger.error(TAG, e);
                }
        }
    }

}
