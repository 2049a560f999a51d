package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

/**
 * Config center entry holding the immersion whitelist flag.
 */
@BssConfig(bqf = "ImmersionConf", bqg = "mobyy-base")
class ImmersionWhiteList {

    @BssValue(bqh = "immersionWhiteList", bqi = "whiteList")
    var data: Boolean = false

    override fun toString(): String {
        return "ImmersionWhiteList(data=$data)"
    }

}
