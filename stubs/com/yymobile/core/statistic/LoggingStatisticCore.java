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

    @Override
    public String getHdid() {
        return "";
    }

    @Override
    public void reportEvent(String eventId, String label) {
        lastEvent = eventId + "/" + label;
        Log.i("StatisticCore", lastEvent);
    }

    @Override
    public void sendStatistic(long uid, String eventId, String label, java.util.Map<String, String> data) {
        lastEvent = eventId + "/" + label + " uid=" + uid + " " + data;
        Log.i("StatisticCore", lastEvent);
    }

    @Override
    public void sendEvent(String eventId, String label) {
        reportEvent(eventId, label);
    }

    @Override
    public void sendEventWithUid(long uid, String eventId, String label) {
        lastEvent = eventId + "/" + label + " uid=" + uid;
    }

    public void sendPageBegin(String appId, String page) {
        lastEvent = "pageBegin " + appId + "/" + page;
        Log.i("StatisticCore", lastEvent);
    }

    @Override
    public void sendEventWithProperty(long uid, String eventId, String label, Property property) {
        lastEvent = eventId + "/" + label + " uid=" + uid + " " + property;
    }

    public void sendPageEnd(long uid, String appId, String page) {
        lastEvent = "pageEnd " + appId + "/" + page + " uid=" + uid;
        Log.i("StatisticCore", lastEvent);
    }

    @Override
    public void reportStatistic(long uid, String eventId, String label, java.util.Map<String, String> data) {
        sendStatistic(uid, eventId, label, data);
    }

    @Override
    public void reportEvent(long uid, String eventId, String label, Property property) {
        lastEvent = eventId + "/" + label + " uid=" + uid + " " + property;
        Log.i("StatisticCore", lastEvent);
    }
}
