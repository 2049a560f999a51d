package com.yy.mobile.plugin.pluginunionmain

import com.yy.mobile.EventCenter

/**
 * The plug-in's own event bus (busName "plugin_pluginunionmain"): events posted here reach the
 * subscribers of the plug-in bus (busType 1 @BusEvent methods), not the host's bus.
 */
object PluginBus {
    private val bus: EventCenter = EventCenter.create(0, "plugin_pluginunionmain")

    fun get(): EventCenter = bus
}
