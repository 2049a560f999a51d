// Stand-in for the host's follow helpers: logs the follow and unfollow notices.
package com.yymobile.core.subscribe;

import com.yy.mobile.util.log.Logger;

public class SubscribeUtils {
    public static void onUnsubscribed(long anchorUid) {
        Logger.info("SubscribeUtils", "onUnsubscribed %d", anchorUid);
    }

    public static void notifySubscribed(Object page, long anchorUid, String nickName, int themeId) {
        Logger.info("SubscribeUtils", "notifySubscribed %d %s", anchorUid, nickName);
    }
}
