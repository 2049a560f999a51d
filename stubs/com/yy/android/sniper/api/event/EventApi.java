// Stand-in for the host's sniper event library: the plug-ins' own buses, by plug-in name.
package com.yy.android.sniper.api.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventApi {
    private static final Map<String, Object> PLUGIN_BUSES = new ConcurrentHashMap<>();

    public static void registerPluginBus(String pluginName, Object bus) {
        PLUGIN_BUSES.put(pluginName, bus);
    }

    public static Object getPluginBus(String pluginName) {
        return PLUGIN_BUSES.get(pluginName);
    }
}
