// Stand-in for the host's statistics service: keeps the registered processors (by key, with their
// period), the uid provider and the statistic cores; nothing is sent.
package com.yy.mobile.statistic;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticManager {
    private static final StatisticManager INSTANCE = new StatisticManager();

    private final Map<String, StatisticProcessor> processors = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> statistics = new ConcurrentHashMap<>();
    private StatisticUidProvider uidProvider;

    public static StatisticManager getInstance() {
        return INSTANCE;
    }

    public void register(long periodMillis, String key, StatisticProcessor processor) {
        if (processor != null) {
            processors.put(key, processor);
        }
        Log.i("StatisticManager", "register " + key + " every " + periodMillis + " ms");
    }

    public StatisticProcessor getProcessor(String key) {
        return processors.get(key);
    }

    public void setUidProvider(StatisticUidProvider provider) {
        uidProvider = provider;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getStatistic(Class<T> type) {
        Object statistic = statistics.get(type);
        if (statistic == null) {
            try {
                statistic = type.newInstance();
                statistics.put(type, statistic);
            } catch (Exception e) {
                Log.e("StatisticManager", "cannot create " + type.getName(), e);
            }
        }
        return (T) statistic;
    }
}
