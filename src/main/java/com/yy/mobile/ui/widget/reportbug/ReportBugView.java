/*
 * Shows a draggable 48dp floating button in its own system-alert window and opens the feedback
 * page when it is tapped rather than dragged. The instance() method caches one view behind a soft
 * reference. addToStage places the window on the main thread and registers a foreground listener
 * that hides the button while the app is in the background; removeFormStage unregisters that
 * listener and removes the window. The touch listener records press and drag positions, moves the
 * window while dragging, and sets a flag on release that the click listener checks before
 * navigating.
 */
package com.yy.mobile.ui.widget.reportbug;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.baseapi.common.YYAppInfoHolder;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.Logger;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

/**
 * Only one instance is meant to exist at a time, reached through instance(); the constructor is
 * private.
 */
public class ReportBugView extends LinearLayout {

	final static byte[] lock = new byte[0];
	private static SoftReference<ReportBugView> instance = null;
	/**
	 * Used for drag updates and removal; addToWindow looks up its own manager from the view's
	 * context instead.
	 */
	private WindowManager wm = (WindowManager) this.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

	private static final String TAG = "ReportBugView";

	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
	private int statusBarHeight = 0;
	private Context mContext;
	private final String packageName = "com.duowan.mobile";

	private ImageView logo;

	private View viewTarget;

	/**
	 * Offset of the finger inside the view at press time, subtracted during drags so the grabbed
	 * point stays under the finger.
	 */
	private float xInView;
	private float yInView;
	/**
	 * Screen coordinates at press time, with y measured from below the status bar.
	 */
	private float xDownInScreen;
	private float yDownInScreen;
	/**
	 * Reset on ACTION_DOWN and set on ACTION_UP only for a short movement; onClick reads it
	 * afterwards.
	 */
	private boolean clickflag = false;

	/**
	 * Latest finger position, updated on press and on each move; if no move arrives it still
	 * equals the press position, so the release counts as a tap.
	 */
	private float xInScreen;
	private float yInScreen;

	private SafeDispatchHandler handler = new SafeDispatchHandler(Looper.getMainLooper());

	/**
	 * Returns the cached view while the soft reference still holds it; otherwise builds and caches
	 * a new one under the lock. The context and key only matter when a new view is built.
	 */
	public static ReportBugView instance(Context context, String key) {
		if (instance == null || instance.get() == null){
			synchronized (lock) {
				ReportBugView _instance = new ReportBugView(context, key);
				instance = new SoftReference<ReportBugView>(_instance);
				return instance.get();
			}
		}
		else{
			return instance.get();
		}
	}

	//在指定上下文创建ReportBugView对象
	private ReportBugView(Context context, String serverkey) {
		super(context);
		mContext = context.getApplicationContext();
		this.setBackgroundColor(0x00000000);
		this.getBackground().setAlpha(200);
		logo = new ImageView(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		logo.setLayoutParams(lp);
		logo.setImageResource(R.drawable.me_quick_report);
		viewTarget = logo;
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(0x00000000);
		viewTarget.setBackgroundDrawable(shape);

		viewTarget.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickflag) {
					openBigWindow(mContext);
				}
			}
		});

		viewTarget.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// 手指松开 移动距离很小时视为点击
					if (Math.abs(xDownInScreen - xInScreen) < 50 && Math.abs(yDownInScreen - yInScreen) < 50) {
						clickflag = true;
					}
					break;
				case MotionEvent.ACTION_DOWN:
					// 手指按下 拖动即将开始
					// 记录手指位置数据
					xInView = event.getX();
					yInView = event.getY();
					xDownInScreen = event.getRawX();
					yDownInScreen = event.getRawY() - getStatusBarHeight();
					xInScreen = event.getRawX();
					yInScreen = event.getRawY() - getStatusBarHeight();
					clickflag = false;
					break;
				case MotionEvent.ACTION_MOVE:
					// 正在拖动中
					xInScreen = event.getRawX();
					yInScreen = event.getRawY() - getStatusBarHeight();
					// 刷新浮层位置
					updateViewPosition();
					// Consuming move events keeps a drag from being handled as anything else.
					return true;
				}
				return false;
			}
		});
		addView(viewTarget);
	}

	private int dpToPx(Context context, int dp) {
		// Rounds to the nearest pixel, e.g. 48dp at density 3.0 gives 144.5, truncated to 144.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void removeFormStage() {
		Logger.info(TAG, "removeFormStage");
		try {
			if (getParent() != null) {
				Logger.info(TAG, "wm.removeViewImmediate(this);");
				// Unregisters the foreground listener first so it can no longer toggle the
				// visibility of a detached view.
				stop();
				wm.removeViewImmediate(this);
			}
		} catch (Throwable e) {
			Logger.logThrowable(TAG, e);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (Throwable e) {
			Logger.logThrowable(TAG, e);
		}
	}

	//获得状态栏的高度

	private int getStatusBarHeight() {
		// Zero means the value was never read, so a failed lookup is retried on the next call and
		// y values stay unadjusted meanwhile.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				Logger.logThrowable(TAG, e);
			}
		}
		return statusBarHeight;
	}

	private void openBigWindow(Context context) {
		Logger.info(TAG, "click()");
		Activity activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
		if (activity == null) {
			return;
		}
		String className = activity.getLocalClassName();
		// Tapping does nothing while the suggest activity is already on top.
		if (className.endsWith("suggest.SuggestActivity")) {
			return;
		}
		ARouter.getInstance().build("/PersonalCenter/Feed_Back")
				.withBoolean("bug_report_entry", true)
				.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.navigation(context);
	}

	/**
	 * 添加到窗口，不在UI线程时延迟2秒后在主线程添加
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void addToStage(int left, int top, int right, int bottom) {
		Logger.info(TAG, "addToStage");
		// Off the main thread the add is posted to the main looper after 2000ms; the bound
		// arguments are not read.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			addToWindow();
		} else {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					addToWindow();
				}
			}, 2000);
		}
	}

	private void addToWindow() {
		WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
		if(wm == null){
			Logger.warn(TAG, "wm is null");
			return;
		}
		// A view can only be added to the window manager while it has no parent, so any earlier
		// window is removed first.
		if (getParent() != null) {
			Logger.info(TAG, "wm.removeView(this)");
			wm.removeView(this);
		}
		int w_screenWidth = wm.getDefaultDisplay().getWidth();
		int w_screenHeight = wm.getDefaultDisplay().getHeight();

		if(wmParams == null){
			wmParams = new WindowManager.LayoutParams();
		}

		// A system-alert window drawn over application windows; not focusable and not touch-modal,
		// so keys and touches outside the button reach the windows behind it.
		wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		wmParams.format = PixelFormat.RGBA_8888; // 表示窗口透明。

		// 设置Window flag
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
		// 以屏幕左上角为原点，设置x、y初始值
		wmParams.width = dpToPx(mContext, 48);
		wmParams.height = dpToPx(mContext, 48);
		Logger.info(TAG, wmParams.width + " " + wmParams.height);
		Logger.info(TAG, viewTarget.getWidth() + " " + viewTarget.getHeight());
		// With LEFT|TOP gravity these are offsets from the top-left corner: on a 1080x1920 display
		// the button starts at x=1080 and y=960.
		wmParams.x = w_screenWidth;
		wmParams.y = w_screenHeight / 2;

		// 显示悬浮窗
		wm.addView(this, wmParams);

		// The visibility listener is registered only once the window exists; removeFormStage
		// undoes it.
		start();
	}

	private void updateViewPosition() {
		// 更新浮动窗口位置参数
		wmParams.x = (int) (xInScreen - xInView);
		wmParams.y = (int) (yInScreen - yInView);
		// 手指移动的时候更新小悬浮窗。
		wm.updateViewLayout(this, wmParams);
	}


	/**
	 * Shows the button while the app is in the foreground and hides it in the background, without
	 * removing the window.
	 */
	private YYAppInfoHolder.OnForegroundChangeListener onChangeListener = new YYAppInfoHolder.OnForegroundChangeListener() {

		@Override
		public void back2Forground() {
			Logger.info(TAG, "--> in front");
			setVisibility(VISIBLE);
			postInvalidate();
		}

		@Override
		public void fore2Background() {
			Logger.info(TAG, "--> not in front");
			setVisibility(INVISIBLE);
			postInvalidate();
		}

	};

	private void stop() {
		YYAppInfoHolder.removeOnForegoundChangeListener(onChangeListener);
	}

	private void start() {
		YYAppInfoHolder.addOnForegroundChangeListener(onChangeListener);
	}
}
