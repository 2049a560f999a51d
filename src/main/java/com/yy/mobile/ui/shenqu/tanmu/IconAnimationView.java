/*
 * Callers build an AnimationBase with createAnimation, set its path, speed, y and listener, then
 * call start(). start() stamps the start time and adds the animation to the shared list, launching
 * AnimationThread if none is running. The thread runs about one frame every 17 ms: step() swaps
 * out the list, moves each animation by elapsed time, draws it, calls frameDrew and puts back
 * those still running. The thread stops by itself when the list is empty, when the activity is
 * finishing, or after endAllAnimation; a later start() launches a new one. The view's monitor
 * guards the list and the thread field.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SurfaceView twin of {@link IconAnimationTextureView}: bitmaps that move from a start x to an end
 * x at a fixed y over a given time, drawn on a thread of their own. Each frame reports to
 * {@link #frameDrew}; an animation that has run its time reports to its listener.
 */
public class IconAnimationView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "IconAnimationView";
    /**
     * The frame budget in ms; after each frame the thread sleeps for whatever is left of it.
     */
    private static final int TIME_IN_FRAME = 17;

    public static final int FULL_UPDATE = 1;
    public static final int Minimal_Update = 2;

    public interface AnimationListener {
        void onAnimationEnd(AnimationBase animation);
    }

    /** Where an animation stands in the frame being drawn. */
    protected static class FrameInfo {
        public Bitmap bitmap;
        public float x;
        public float y;
    }

    /** A bitmap moving horizontally; speed is the time in ms to go from the start x to the end x. */
    public class AnimationBase {
        public Bitmap bitmap;
        public long speed = 4000L;
        /** Distance from the start x to the end x. */
        public float totalDistance;
        /** Distance travelled so far. */
        public float startPosition;
        private float fromX;
        private float toX;
        private float y;
        private long startTime;
        private AnimationListener listener;

        public AnimationBase(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Example: 100 to 900 gives a totalDistance of 800. Right to left works too, since
         * currentX uses the signed difference.
         */
        public AnimationBase setPosition(float fromX, float toX) {
            this.fromX = fromX;
            this.toX = toX;
            this.totalDistance = Math.abs(fromX - toX);
            return this;
        }

        public AnimationBase setSpeed(long speed) {
            this.speed = speed;
            return this;
        }

        public AnimationBase setY(float y) {
            this.y = y;
            return this;
        }

        public AnimationBase setListener(AnimationListener listener) {
            this.listener = listener;
            return this;
        }

        /** The current {x, y}. */
        public float[] getPosition() {
            return new float[]{currentX(), y};
        }

        float currentX() {
            // Applies the travelled share to the signed path. With fromX 900 and toX 100, 200 of
            // 800 done gives 900 - 800 * 0.25 = 700. A zero distance counts as done, which avoids
            // dividing by zero.
            return fromX + (toX - fromX) * (totalDistance == 0 ? 1 : startPosition / totalDistance);
        }

        /** Moves to where it stands at the given time; false once it has run its time. */
        boolean advance(long now) {
            long elapsed = now - startTime;
            // With speed 4000 and 1000 ms elapsed, the share is 0.25. It is capped at 1, and a
            // speed of 0 or less jumps straight to the end.
            float share = speed <= 0 ? 1f : Math.min(1f, 1f * elapsed / speed);
            startPosition = totalDistance * share;
            // The frame that passes speed is still drawn, at the end x, before step reports the
            // end.
            return elapsed <= speed;
        }

        public void start() {
            // uptimeMillis is the same clock step uses, and changes to the wall clock do not
            // affect it.
            startTime = SystemClock.uptimeMillis();
            startPosition = 0;
            startAnimation(this);
        }
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Swapped by popAll during each frame and only touched under the view's lock.
     */
    private LinkedList<AnimationBase> mAnimations = new LinkedList<>();
    private AnimationThread mThread;
    /**
     * Written by the surface callbacks and read by the animation thread, hence volatile.
     */
    private volatile boolean mSurfaceReady;
    private int mUpdateModel = Minimal_Update;

    public IconAnimationView(Context context) {
        super(context);
        init();
    }

    public IconAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * The animation is not started; call start() after setting it up.
     */
    public AnimationBase createAnimation(Bitmap bitmap) {
        return new AnimationBase(bitmap);
    }

    /** Hook run on the animation thread after each frame of an animation. */
    protected void frameDrew(AnimationBase animation, FrameInfo frame) {
    }

    public void setUpdateModel(int model) {
        mUpdateModel = model;
    }

    /**
     * Clearing the flag lets the thread finish its current frame and leave at the next loop check.
     * The list is emptied without any listener calls.
     */
    public synchronized void endAllAnimation() {
        if (mThread != null) {
            mThread.running.set(false);
        }
        mAnimations.clear();
    }

    public synchronized boolean isThreadStopped() {
        // Also true before any animation has ever started.
        return mThread == null || !mThread.running.get();
    }

    /** What the next frame shows: each running animation's bitmap and position. */
    public synchronized List<FrameInfo> currentFrames() {
        // A snapshot of positions from the last step; it advances nothing.
        List<FrameInfo> frames = new ArrayList<>();
        for (AnimationBase a : mAnimations) {
            FrameInfo f = new FrameInfo();
            f.bitmap = a.bitmap;
            f.x = a.currentX();
            f.y = a.y;
            frames.add(f);
        }
        return frames;
    }

    private synchronized void startAnimation(AnimationBase animation) {
        mAnimations.add(animation);
        // Checked under the same lock the thread holds when it decides it is finished. So an
        // animation added just as the old thread gives up still gets a new thread.
        if (mThread == null || !mThread.running.get()) {
            mThread = new AnimationThread();
            mThread.start();
        }
    }

    private synchronized LinkedList<AnimationBase> popAll() {
        // Swapping in a fresh list lets listeners or frameDrew start new animations during a frame
        // without changing the list being walked.
        LinkedList<AnimationBase> all = mAnimations;
        mAnimations = new LinkedList<>();
        return all;
    }

    private synchronized void addAll(List<AnimationBase> run) {
        // Survivors go in front, so any animation started during this frame ends up after them and
        // the list stays in start order.
        mAnimations.addAll(0, run);
    }

    private synchronized boolean isFinished() {
        return mAnimations.isEmpty();
    }

    /** One frame: moves every animation, draws it if there is a canvas, ends those that are done. */
    private synchronized void step(Canvas canvas) {
        if (canvas != null) {
            // The surface is translucent, so the last frame is cleared to transparent pixels
            // rather than painted over.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        long now = SystemClock.uptimeMillis();
        LinkedList<AnimationBase> run = new LinkedList<>();
        for (AnimationBase a : popAll()) {
            // A null or recycled bitmap drops the animation silently, with no listener call.
            if (a.bitmap == null || a.bitmap.isRecycled()) {
                continue;
            }
            boolean alive = a.advance(now);
            FrameInfo frame = new FrameInfo();
            frame.bitmap = a.bitmap;
            frame.x = a.currentX();
            frame.y = a.y;
            if (canvas != null) {
                // Drawn at its own pixel size, with its top-left corner at (x, y).
                canvas.drawBitmap(a.bitmap, null, new RectF(frame.x, frame.y,
                        frame.x + a.bitmap.getWidth(), frame.y + a.bitmap.getHeight()), mPaint);
            }
            frameDrew(a, frame);
            if (alive) {
                run.add(a);
            } else if (a.listener != null) {
                // Runs on the animation thread while the view's lock is held.
                a.listener.onAnimationEnd(a);
            }
        }
        if (!run.isEmpty()) {
            addAll(run);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Until this runs, or after surfaceDestroyed, frames still advance but draw nothing.
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
    }

    class AnimationThread extends Thread {
        final AtomicBoolean running = new AtomicBoolean(true);

        AnimationThread() {
            super("IconAnimationView Animation Thread");
        }

        @Override
        public void run() {
            while (running.get()) {
                // The empty check and clearing the flag happen under the lock startAnimation
                // takes. So startAnimation never sees a running thread that is about to leave
                // while the list still holds work.
                synchronized (IconAnimationView.this) {
                    if (isFinished()) {
                        running.set(false);
                        break;
                    }
                }
                // A finishing host activity ends every animation without listener calls.
                if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                    endAllAnimation();
                    break;
                }
                long frameStart = SystemClock.uptimeMillis();
                Canvas canvas = null;
                SurfaceHolder holder = getHolder();
                try {
                    if (mSurfaceReady) {
                        canvas = holder.lockCanvas();
                    }
                    // step runs even without a canvas, so animations keep time and end on schedule
                    // while the surface is gone.
                    step(canvas);
                } catch (Exception e) {
                    // An exception is logged and the loop goes on to the next frame.
                    Logger.error(TAG, e);
                } finally {
                    if (canvas != null) {
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (Throwable e) {
                            Logger.error(TAG, e);
                        }
                    }
                }
                // Example: a frame that took 5 ms sleeps for 12 ms; one that took over 17 ms
                // starts the next frame at once.
                long left = TIME_IN_FRAME - (SystemClock.uptimeMillis() - frameStart);
                if (left > 0) {
                    try {
                        Thread.sleep(left);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread.
                        break;
                    }
                }
            }
            // Cleared on every way out of the loop, so isThreadStopped and startAnimation see the
            // thread as gone.
            running.set(false);
        }
    }
}
