// Stand-in for the host's app-state holder: tells listeners when the app goes to the background or
// comes back (the host calls setForeground).
package com.yy.mobile.baseapi.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YYAppInfoHolder {
    public interface OnForegroundChangeListener {
        void back2Forground();

        void fore2Background();
    }

    private static final List<OnForegroundChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addOnForegroundChangeListener(OnForegroundChangeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeOnForegoundChangeListener(OnForegroundChangeListener listener) {
        LISTENERS.remove(listener);
    }

    public static void setForeground(boolean foreground) {
        for (OnForegroundChangeListener listener : LISTENERS) {
            if (foreground) {
                listener.back2Forground();
            } else {
                listener.fore2Background();
            }
        }
    }
}
