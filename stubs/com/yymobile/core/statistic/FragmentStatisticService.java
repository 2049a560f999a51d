// Stand-in for the host's page statistics service: logs each event it is given.
package com.yymobile.core.statistic;

import com.yy.mobile.util.log.Logger;

import java.util.Map;

public class FragmentStatisticService {
    public void reportEvent(String eventId, String label) {
        reportEvent(eventId, label, null);
    }

    public void reportEvent(String eventId, String label, Map<String, String> properties) {
        Logger.info("FragmentStatisticService", "reportEvent %s %s %s", eventId, label, properties);
    }

    public void reportStatistic(String eventId, String label, Map<String, String> properties) {
        reportEvent(eventId, label, properties);
    }
}
