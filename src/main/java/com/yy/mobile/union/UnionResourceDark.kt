/*
 * Supplies the DarkFlavor resource IDs from the pluginunionmain R class; the factory creates it
 * when the current flavor is exactly DarkFlavor.
 */
package com.yy.mobile.union

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.DarkFlavor
import com.yy.mobile.plugin.pluginunionmain.R

@SpdtActual(DarkFlavor::class)
class UnionResourceDark : UnionResource {
    @ColorRes
    override fun getBackgroundColorRes(): Int {
        return R.color.main_bg_color_mi
    }

    @DrawableRes
    override fun getButtonDrawableRes(): Int {
        return R.drawable.mn_btn_yellow_person_page_selector_mi
    }

    @ColorRes
    override fun getTextColorRes(): Int {
        // Dark text is black, the reverse of the light flavor's white.
        return R.color.black
    }
}
