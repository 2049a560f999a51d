/*
 * Holds the home barrage switch, read from key hp_barrage_switch of config HomeBarrageSwicth; open
 * defaults to 0.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "HomeBarrageSwicth", group = "mobyy-base")
class BarrageSwicth {

    @BssValue(key = "hp_barrage_switch", bqi = "switch")
    var open: Int = 0

    override fun toString(): String {
        return "BarrageSwicth(open=$open)"
    }
}
