/*
 * Reads the NotchConf block into a NotchConfig: getBssCode picks the block and dataParser fills
 * the object from its value map.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.DataParser

/**
 * Config center adapter for NotchConfig (@BssConfig "NotchConf"): its @BssValue key "hasNotch" fills data.
 */
class NotchConfigAdapter : BaseConfig<NotchConfig>() {

    override fun getBssCode(): String = "NotchConf"

    /**
     * "TRUE" gives true but "1" gives false, since only "true" in any case counts; an absent key
     * keeps the default.
     */
    override fun dataParser(): DataParser<NotchConfig> = DataParser { values ->
        NotchConfig().apply { values["hasNotch"]?.let { data = it.toBoolean() } }
    }
}
