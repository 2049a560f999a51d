/*
 * Maps the BarrageSwicth class to a new BarrageSwicthConfigAdapter in the config registry map.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `BarrageSwicth$$Initializer` : PluginInitialization {

    override fun loadInto(map: MutableMap<Class<*>, BaseConfig<*>>) {
        map[BarrageSwicth::class.java] = BarrageSwicthConfigAdapter()
    }
}
