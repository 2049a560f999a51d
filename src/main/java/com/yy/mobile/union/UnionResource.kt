/*
 * Defines the flavor-dependent color and drawable resource IDs, which the factory fills with a
 * Light or Dark implementation.
 */
package com.yy.mobile.union

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes

import com.unionyy.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface UnionResource {
    @ColorRes
    fun getBackgroundColorRes(): Int

    @DrawableRes
    fun getButtonDrawableRes(): Int

    @ColorRes
    fun getTextColorRes(): Int
}
