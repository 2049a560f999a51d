/*
 * A FrameLayout forced square by measuring with the width spec for both dimensions, so each cell
 * is as tall as it is wide.
 */
package com.yy.mobile.photoselect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * GridView无法形成方形，需要做个控制
 */
open class PhotoGridLayout : FrameLayout {


    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
