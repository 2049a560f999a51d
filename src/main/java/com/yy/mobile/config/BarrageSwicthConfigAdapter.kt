/*
 * Turns the config center's value map for the HomeBarrageSwicth block into a BarrageSwicth:
 * getBssCode names the block and dataParser builds the object.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.DataParser

/**
 * Config center adapter for BarrageSwicth (@BssConfig "HomeBarrageSwicth"): its @BssValue key "hp_barrage_switch" fills open.
 */
class BarrageSwicthConfigAdapter : BaseConfig<BarrageSwicth>() {

    override fun getBssCode(): String = "HomeBarrageSwicth"

    /**
     * "1" sets open to 1, while a missing key or non-numeric text such as "on" leaves open as
     * BarrageSwicth() set it.
     */
    override fun dataParser(): DataParser<BarrageSwicth> = DataParser { values ->
        BarrageSwicth().apply { values["hp_barrage_switch"]?.toIntOrNull()?.let { open = it } }
    }
}
