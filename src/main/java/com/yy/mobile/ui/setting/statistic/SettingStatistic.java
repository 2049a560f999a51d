/*
 * Sends settings statistics events for the current uid under a fixed app id. Calls with parameters
 * become keyed property events, and calls without parameters become simple events.
 */
package com.yy.mobile.ui.setting.statistic;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.statistic.StatisticCore;

public class SettingStatistic {
    private static final String APP_ID = "51401";

    private SettingStatistic() {
        // Only static methods are meant to be used, and throwing here also blocks reflective
        // construction.
        throw new IllegalStateException("good bye");
    }

    public static void reportLongEvent(long value) {
        sendStatistic("0001", String.valueOf(value));
    }

    public static void reportSimpleEvent() {
        sendStatistic("0002");
    }

    public static void reportIntEvent(int value) {
        sendStatistic("0004", String.valueOf(value));
    }

    /**
     * Parameters are named by position starting at key1. For example, reportIntEvent(3) sends
     * event "0004" with key1 = "3". With no parameters, reportSimpleEvent is used instead.
     */
    private static void sendStatistic(String eventId, String... params) {
        if (params.length > 0) {
            Property property = new Property();
            for (int i = 0; i < params.length; i++) {
                property.putString("key"+(i+1), params[i]);
            }
            CoreManager3.getCore(StatisticCore.class)
                    .reportEvent(LoginUtil.getUid(), APP_ID, eventId, property);
        } else {
            CoreManager3.getCore(StatisticCore.class)
                    .reportSimpleEvent(LoginUtil.getUid(), APP_ID, eventId);
        }
    }
}
