/*
 * Layout that takes the Back key before the input method sees it, so one Back press both hides the
 * soft keyboard and calls onBackPressed on the host activity. It acts only when its context is an
 * Activity; otherwise Back gets the default handling.
 */
package com.yy.mobile.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * 自定义LinearLayout布局组件，捕获Back键点击事件来关闭当前Activity
 */
public class SearchActivityLayout extends LinearLayout {
    public SearchActivityLayout(Context context) {
        super(context);
    }

    public SearchActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取包含该组件的activity
     */
    private Activity getActivity() {
        Context c = getContext();
        // Null when the view was inflated with a non-Activity context, which disables the Back
        // interception.
        return (c instanceof Activity ? (Activity) c : null);
    }

    /**
     * 隐藏弹出式输入法
     */
    protected void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * 在输入法处理前拦截Back键：按下时开始跟踪，抬起时隐藏输入法并回调onBackPressed()
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        Activity a = getActivity();
        if (a != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (state != null) {
                // Consuming the first down starts tracking, so the matching up can be recognised.
                // Repeated downs from a held key fall through to super.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    state.startTracking(event, this);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && state.isTracking(event)) {
                    // only when KEY_UP
                    hideInputMethod();
                    a.onBackPressed();
                    return true;
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
