/*
 * Setting models call bind() once per row. bind() reads the switch through get() and writes each
 * later change through put(). Both go to one private preferences file of the app context.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;

/**
 * Keeps the message-notice switches in SharedPreferences ("notice_settings"). A switch that
 * belongs to an account is kept per uid ("key_uid"). bind() shows the stored state on the item and
 * stores each later change.
 */
final class NoticeSwitchStore {
    static final String PREFS_NAME = "notice_settings";

    private NoticeSwitchStore() {
    }

    /**
     * Example: key "group_notice_switch" with uid 123 gives "group_notice_switch_123". The uid is
     * read at the moment of the call.
     */
    static String accountKey(String key) {
        return key + "_" + LoginUtil.getUid();
    }

    static boolean get(String key, boolean defValue) {
        SharedPreferences prefs = prefs();
        // With no app context yet, the default is returned and nothing is read.
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    static void put(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() writes to disk in the background. With no context, the change is dropped.
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    static void bind(BooleanSettingItem item, final String key, boolean defValue) {
        item.getCheck().setValue(get(key, defValue));
        item.getCheck().addListener(value -> {
            // A null value is skipped, so the stored switch keeps its last value.
            if (value != null) {
                put(key, value);
            }
        });
    }

    private static SharedPreferences prefs() {
        Context context = AppEnvironment.getInstance().getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
