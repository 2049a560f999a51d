/*
 * Holds the hasNotch flag from config NotchConf in group mobyy-base; data defaults to false when
 * unset.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "NotchConf", group = "mobyy-base")
class NotchConfig {

    @BssValue(key = "hasNotch", bqi = "notch")
    var data: Boolean = false

    override fun toString(): String {
        return "NotchConfig(data=$data)"
    }
}
