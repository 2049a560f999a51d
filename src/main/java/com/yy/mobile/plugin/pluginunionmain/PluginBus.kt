/*
 * Because this is a Kotlin object, its bus is created and registered with EventApi once, the first
 * time PluginBus is used. Java code reaches it as PluginBus.INSTANCE.get().
 */
package com.yy.mobile.plugin.pluginunionmain

import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventCenter

/**
 * The plug-in's own event bus: events posted here reach the plug-in's subscribers only. It is
 * handed to the host's event library under the plug-in's name, so generated binders find it with
 * EventApi.getPluginBus("plugin_pluginunionmain").
 */
object PluginBus {
    const val PLUGIN_NAME = "plugin_pluginunionmain"

    private val bus: EventCenter = EventCenter.create(64, PLUGIN_NAME)

    init {
        EventApi.registerPluginBus(PLUGIN_NAME, bus)
    }

    fun get(): EventCenter = bus
}
