/*
 * Shows short toasts from a string resource or from raw text; every overload ends in
 * showToastText, which always uses the application context from AppEnvironment.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.widget.Toast;

import com.yy.mobile.config.AppEnvironment;

/**
 * Short toasts for the plug-in's checks (login, network, permissions).
 */
public class PermissionUtils {
    public static void showToast(int resId) {
        Context context = AppEnvironment.getInstance().getAppContext();
        showToastText(context.getString(resId));
    }

    /**
     * The given context only resolves the resource string; the toast itself still uses the
     * application context.
     */
    public static void showToast(Context context, int resId) {
        showToastText(context.getString(resId));
    }

    public static void showToast(String text) {
        showToastText(text);
    }

    public static void showToastText(String text) {
        Toast.makeText(AppEnvironment.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
