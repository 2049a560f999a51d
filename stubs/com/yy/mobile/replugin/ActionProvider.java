// Stand-in for the host app's partner-action registry: returns the action a partner app registered
// for an interface; no partner app is installed here, so none is registered unless one registers.
package com.yy.mobile.replugin;

import java.util.concurrent.ConcurrentHashMap;

public class ActionProvider {
    private static final ConcurrentHashMap<Class<?>, Object> ACTIONS = new ConcurrentHashMap<>();

    public static <T> T getAction(Class<T> type) {
        return type.cast(ACTIONS.get(type));
    }

    /** A partner app registers its action for an interface. */
    public static <T> void registerAction(Class<T> type, T action) {
        ACTIONS.put(type, action);
    }
}
