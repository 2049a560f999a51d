// Stand-in for the host's plugin service registry: returns the service a plugin registered for an
// interface, or null (no partner plugin is loaded unless registered).
package com.yy.mobile.replugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginServiceManager {
    public static final PluginServiceManager INSTANCE = new PluginServiceManager();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }
}
