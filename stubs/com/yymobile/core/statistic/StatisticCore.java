// Stand-in for the host's statistics core: the events the plug-in reports.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;

public interface StatisticCore {
    void sendEventStatistic(String eventId, String label, Property property);

    String getHdid();

    void reportEvent(String eventId, String label);

    void sendStatistic(long uid, String eventId, String label, java.util.Map<String, String> data);

    void sendPageBegin(String appId, String page);

    void sendPageEnd(long uid, String appId, String page);

    void reportStatistic(long uid, String eventId, String label, java.util.Map<String, String> data);

    void reportEvent(long uid, String eventId, String label, Property property);
}
