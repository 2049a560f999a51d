// Stand-in for the host's statistics registry: one processor instance of each class.
package com.yymobile.core.statistic;

import android.util.Log;

import com.yy.mobile.statistic.StatisticProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticRegistry {
    private static final StatisticRegistry INSTANCE = new StatisticRegistry();
    private final Map<Class<?>, Object> processors = new ConcurrentHashMap<>();

    public static StatisticRegistry getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProcessor(Class<T> type) {
        Object processor = processors.get(type);
        if (processor == null && type == StatisticProcessor.class) {
            processor = new StatisticProcessor() {
                @Override
                public void process(long uid) {
                    Log.i("StatisticProcessor", "extended statistics for uid " + uid);
                }
            };
            processors.put(type, processor);
        }
        return (T) processor;
    }
}
