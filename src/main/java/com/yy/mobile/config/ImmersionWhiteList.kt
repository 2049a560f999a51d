/*
 * Holds the immersionWhiteList flag from config ImmersionConf in group mobyy-base; data defaults
 * to false when nothing is set.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "ImmersionConf", group = "mobyy-base")
class ImmersionWhiteList {

    @BssValue(key = "immersionWhiteList", bqi = "whiteList")
    var data: Boolean = false

    override fun toString(): String {
        return "ImmersionWhiteList(data=$data)"
    }

}
