// Stand-in for the host's push statistics helper: the push parameters reported with an event
// (none here).
package com.yymobile.core.statistic.pushnotify;

import java.util.HashMap;
import java.util.Map;

public class PushNotifyUtil {
    public static Map<String, String> getNotifyParam() {
        return new HashMap<>();
    }
}
