// Stand-in for the host's H5 push service: keeps the registrations; dispatch (the host's push
// channel, here called by a host example or test) hands a push to the matching listeners.
package com.yymobile.core.h5push;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5PushManager {
    private static final H5PushManager INSTANCE = new H5PushManager();
    private final List<H5PushRegisterInfo> registered = new CopyOnWriteArrayList<>();

    public static H5PushManager getInstance() {
        return INSTANCE;
    }

    public void register(H5PushRegisterInfo info) {
        Log.i("H5PushManager", "register " + info);
        if (info != null) {
            registered.add(info);
        }
    }

    public void unregister(H5PushRegisterInfo info) {
        Log.i("H5PushManager", "unregister " + info);
        registered.remove(info);
    }

    public int dispatch(String pushType, String data) {
        int count = 0;
        for (H5PushRegisterInfo info : registered) {
            boolean matches = info.pushType == null || info.pushType.isEmpty() || info.pushType.equals(pushType);
            if (matches && info.pushListener != null) {
                info.pushListener.onPushReceived(new H5PushResult(pushType, data));
                count++;
            }
        }
        return count;
    }
}
