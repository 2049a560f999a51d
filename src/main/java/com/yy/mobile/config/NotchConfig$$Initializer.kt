/*
 * Maps the NotchConfig class to a new NotchConfigAdapter in the config center's registry map.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `NotchConfig$$Initializer` : PluginInitialization {

    override fun loadInto(map: MutableMap<Class<*>, BaseConfig<*>>) {
        map[NotchConfig::class.java] = NotchConfigAdapter()
    }

}
