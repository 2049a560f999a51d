/*
 * Reads channel ids from a string map and asks the channel core to join that channel. It gives up
 * with a warning when the top id is unusable.
 */
package com.yy.mobile.ui.home.utils;

import android.app.Activity;

import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;

import java.util.Map;

/**
 * Joins the channel the host asks for with TASK_JOIN_CHANNEL ("joinChannelInfo": topSid, subSid
 * and an optional templateId, the keys the JS channel methods keep too).
 */
public final class ChannelJoinHelper {
    private static final String TAG = "ChannelJoinHelper";

    private ChannelJoinHelper() {
    }

    public static void joinChannel(Activity activity, Map<String, String> joinInfo) {
        long topSid = StringUtils2.safeParseLong(joinInfo.get("topSid"));
        long subSid = StringUtils2.safeParseLong(joinInfo.get("subSid"));
        // Zero or negative top ids are refused before any join is tried, and the whole map is
        // logged.
        if (topSid <= 0) {
            Logger.warn(TAG, "joinChannel without a topSid: %s", joinInfo);
            return;
        }
        String templateId = joinInfo.get("templateId");
        Logger.info(TAG, "joinChannel %d/%d from %s", topSid, subSid, activity);
        // A zero subSid means the top channel itself. For example, topSid 1000 and subSid 0 joins
        // 1000/1000, while subSid 2000 joins 1000/2000. The last argument is always null here.
        CoreManager3.getChannelCore().joinChannel(topSid, subSid == 0 ? topSid : subSid, templateId, null);
    }
}
