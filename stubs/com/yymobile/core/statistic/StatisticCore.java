// Stand-in for the host's statistics core: the events the plug-in reports.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;

public interface StatisticCore {
    void sendEventStatistic(String eventId, String label, Property property);
}
