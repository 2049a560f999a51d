/*
 * Maps the ImmersionConf block onto an ImmersionWhiteList: getBssCode selects the block and
 * dataParser turns its key-value map into the object.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.DataParser

/**
 * Config center adapter for ImmersionWhiteList (@BssConfig "ImmersionConf"): its @BssValue key "immersionWhiteList" fills data.
 */
class ImmersionWhiteListConfigAdapter : BaseConfig<ImmersionWhiteList>() {

    override fun getBssCode(): String = "ImmersionConf"

    /**
     * String.toBoolean is true only for "true" in any case, so "1" or "yes" gives false, and a
     * missing key leaves data at its default.
     */
    override fun dataParser(): DataParser<ImmersionWhiteList> = DataParser { values ->
        ImmersionWhiteList().apply { values["immersionWhiteList"]?.let { data = it.toBoolean() } }
    }
}
