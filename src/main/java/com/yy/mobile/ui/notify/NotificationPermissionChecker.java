/*
 * Reports whether the app may show notifications, reading the system switch when it can.
 */
package com.yy.mobile.ui.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.yy.mobile.config.AppEnvironment;

/**
 * Whether the app may show notifications (the system's per-app switch); true when it cannot be
 * asked (no context, or a system older than Android 7).
 */
public final class NotificationPermissionChecker {
    private NotificationPermissionChecker() {
    }

    public static boolean isEnabled() {
        Context context = AppEnvironment.getInstance().getAppContext();
        // Without a context, or below Android 7 (API 24) where areNotificationsEnabled is missing,
        // the answer defaults to true.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null manager also counts as enabled, so only an explicit system off returns false.
        return manager == null || manager.areNotificationsEnabled();
    }

    /**
     * Gives the same answer as isEnabled under a second name.
     */
    public static boolean isNotificationEnabled() {
        return isEnabled();
    }
}
