/*
 * Supplies the LightFlavor resource IDs from the pluginunionmain R class; the factory creates it
 * when the current flavor is exactly LightFlavor.
 */
package com.yy.mobile.union

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.LightFlavor
import com.yy.mobile.plugin.pluginunionmain.R

@SpdtActual(LightFlavor::class)
class UnionResourceLight : UnionResource {
    @ColorRes
    override fun getBackgroundColorRes(): Int {
        return R.color.main_bg_color_lt
    }

    @DrawableRes
    override fun getButtonDrawableRes(): Int {
        return R.drawable.mn_btn_yellow_person_page_selector
    }

    @ColorRes
    override fun getTextColorRes(): Int {
        // Light text is white, the reverse of the dark flavor's black.
        return R.color.white
    }
}
