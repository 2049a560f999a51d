// Stand-in for the host app's partner-action registry: returns the action a partner app
// registered for an interface, or null.
package com.yy.mobile.replugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionProvider {
    private static final Map<Class<?>, Object> ACTIONS = new ConcurrentHashMap<>();

    public static <T> void registerAction(Class<T> type, T action) {
        ACTIONS.put(type, action);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getAction(Class<T> type) {
        return (T) ACTIONS.get(type);
    }
}
