// Stand-in for the host's subscription listener registry: the follow service answers the
// listeners added here.
package com.yymobile.core.subscribe;

import java.util.ArrayList;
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

    /** A copy, so that a listener may remove itself while it is answered. */
    static List<SubscribeListener> listeners() {
        return new ArrayList<>(LISTENERS);
    }
}
