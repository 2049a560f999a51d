// Stand-in for the host app's handler that survives exceptions thrown by its messages (logged).
package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class SafeDispatchHandler extends Handler {
    public SafeDispatchHandler() {
        super(Looper.getMainLooper());
    }

    public SafeDispatchHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            Log.e("SafeDispatchHandler", "message " + msg.what + " failed", t);
        }
    }
}
