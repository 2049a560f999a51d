/*
 * Holds one plug-in id, which is set once in the constructor and read back through its getter.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted when a plug-in has become active.
 */
public class PluginActivatedEvent {
    private final String pluginId;

    public PluginActivatedEvent(String pluginId) {
        this.pluginId = pluginId;
    }

    public String getPluginId() {
        return pluginId;
    }
}
