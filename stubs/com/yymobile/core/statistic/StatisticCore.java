// Stand-in for the host's statistics core: the events the plug-in reports.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;

public interface StatisticCore {
    void sendEventStatistic(String eventId, String label, Property property);

    String getHdid();

    void reportEvent(String eventId, String label);

    void sendStatistic(long uid, String eventId, String label, java.util.Map<String, String> data);

    void sendEvent(String eventId, String label);

    void sendEventWithUid(long uid, String eventId, String label);

    void sendEventWithProperty(long uid, String eventId, String label, Property property);
    /** The uid/event/label form: sent as sendStatistic without extra data. */
    default void sendEventStatistic(long uid, String eventId, String label) {
        sendStatistic(uid, eventId, label, (java.util.Map<String, String>) null);
    }

    void sendPageBegin(String appId, String page);

    void sendPageEnd(long uid, String appId, String page);

    void reportStatistic(long uid, String eventId, String label, java.util.Map<String, String> data);

    void reportEvent(long uid, String eventId, String label, Property property);

    /** An event with a value: sent as sendStatistic with the value under "value". */
    default void reportEventWithValue(long uid, String eventId, String label, java.io.Serializable value) {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("value", String.valueOf(value));
        sendStatistic(uid, eventId, label, data);
    }

    /** An event without a value: sent as sendStatistic without extra data. */
    default void reportEvent(long uid, String eventId, String label) {
        sendStatistic(uid, eventId, label, (java.util.Map<String, String>) null);
    }

    default void sendEventStatisticWithProperties(long uid, String eventId, String label, java.util.Map<String, String> properties) {
        sendStatistic(uid, eventId, label, properties);
    }

    default void reportSimpleEvent(long uid, String appId, String eventId) {
        sendStatistic(uid, appId, eventId, (java.util.Map<String, String>) null);
    }

    /** The Property form: sent as sendStatistic with the property's key/values. */
    default void sendStatistic(long uid, String eventId, String label, com.yy.hiidostatis.defs.obj.Property property) {
        sendStatistic(uid, eventId, label, property == null ? null : property.getValues());
    }

    default void sendEventStatisticWithProperty(long uid, String eventId, String label, Property property) {
        sendEventWithProperty(uid, eventId, label, property);
    }

    /** The host's other name for reporting with a property. */
    default void reportEventWithProperty(long uid, String eventId, String label, Property property) {
        reportEvent(uid, eventId, label, property);
    }
}
