// Stand-in for the host's subscription (follow) service: the listeners told of follow results.
package com.yymobile.core.subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscribeManager {
    private static final List<SubscribeListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addListener(SubscribeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(SubscribeListener listener) {
        LISTENERS.remove(listener);
    }

    static void notifySubscribeResult(long uid, boolean succeeded, String hint) {
        for (SubscribeListener listener : LISTENERS) {
            listener.onSubscribeResult(uid, succeeded, hint);
        }
    }

    static void notifyUnSubscribeResult(long uid, boolean succeeded) {
        for (SubscribeListener listener : LISTENERS) {
            listener.onUnSubscribeResult(uid, succeeded);
        }
    }
}
