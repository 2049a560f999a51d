// Stand-in for the host's statistics service: logs each event and keeps the last one.
package com.yymobile.core.statistic;

import android.util.Log;

import com.yy.hiidostatis.defs.obj.Property;

public class LoggingStatisticCore implements StatisticCore {
    public String lastEvent;

    @Override
    public void sendEventStatistic(String eventId, String label, Property property) {
        lastEvent = eventId + "/" + label + " " + property;
        Log.i("StatisticCore", lastEvent);
    }
}
