// Stand-in for the host's sniper event library: the plug-in buses by name (a plug-in registers its
// own; otherwise one EventCenter each, made on first use), which the generated binders subscribe
// to with pluginEventConsume.
package com.yy.android.sniper.api.event;

import com.yy.mobile.EventCenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventApi {
    private static final Map<String, EventCenter> PLUGIN_BUSES = new ConcurrentHashMap<>();

    public static void registerPluginBus(String name, EventCenter bus) {
        PLUGIN_BUSES.put(name, bus);
    }

    public static EventCenter getPluginBus(String name) {
        if (name == null) {
            return null;
        }
        EventCenter bus = PLUGIN_BUSES.get(name);
        if (bus == null) {
            PLUGIN_BUSES.putIfAbsent(name, EventCenter.create(0, name));
            bus = PLUGIN_BUSES.get(name);
        }
        return bus;
    }
}
