package com.yy.mobile.ui.notify;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.yy.mobile.config.AppEnvironment;

/**
 * Whether the app may show notifications (the user's setting for the app).
 */
public final class NotificationPermissionChecker {
    private NotificationPermissionChecker() {
    }

    public static boolean isNotificationEnabled() {
        Context context = AppEnvironment.getInstance().getAppContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isEnabled() {
        return isNotificationEnabled();
    }
}
