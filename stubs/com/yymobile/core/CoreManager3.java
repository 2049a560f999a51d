// Stand-in for the host app's core registry: returns the implementation registered for an
// interface, or null.
package com.yymobile.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreManager3 {
    private static final Map<Class<?>, Object> CORES = new ConcurrentHashMap<>();

    public static <T> void registerCore(Class<T> type, T core) {
        CORES.put(type, core);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCore(Class<T> type) {
        return (T) CORES.get(type);
    }
}
