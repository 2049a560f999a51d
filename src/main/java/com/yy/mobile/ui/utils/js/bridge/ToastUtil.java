/*
 * Posts toasts to the main looper, so callers on any thread can show them.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.yy.mobile.config.AppEnvironment;

/**
 * Shows a short toast on the main thread (bridge handlers run on the JS thread).
 */
public final class ToastUtil {
    /**
     * Created once when the class loads and bound to the main looper, so posted Runnables run on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void showToast(final String message) {
        final Context context = AppEnvironment.getInstance().getAppContext();
        // A null context or message drops the toast silently instead of throwing.
        if (context == null || message == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
