/*
 * Maps the ImmersionWhiteList class to a new ImmersionWhiteListConfigAdapter in the config
 * center's registry map.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `ImmersionWhiteList$$Initializer` : PluginInitialization {

    override fun loadInto(map: MutableMap<Class<*>, BaseConfig<*>>) {
        map[ImmersionWhiteList::class.java] = ImmersionWhiteListConfigAdapter()
    }

}
