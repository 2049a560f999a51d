// Stand-in for the host app's core registry: returns the implementation registered for an
// interface, or null. The host's services start with their logging stand-ins.
package com.yymobile.core;

import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.mobilelive.LoggingLiveReplayModule;
import com.yymobile.core.statistic.LoggingStatisticCore;
import com.yymobile.core.statistic.StatisticCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreManager3 {
    private static final Map<Class<?>, Object> CORES = new ConcurrentHashMap<>();

    static {
        registerCore(StatisticCore.class, new LoggingStatisticCore());
        registerCore(LiveReplayModule.class, new LoggingLiveReplayModule());
    }

    public static <T> void registerCore(Class<T> type, T core) {
        CORES.put(type, core);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCore(Class<T> type) {
        return (T) CORES.get(type);
    }
}
