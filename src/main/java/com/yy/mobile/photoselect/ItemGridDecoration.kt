/*
 * Gives grid items even spacing: each row's horizontal spacing is split across its columns, and
 * every row after the first gets spacing on top.
 */
package com.yy.mobile.photoselect

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 间距一致的九宫格的 分隔线固定转上下左右的间距
 */
class ItemGridDecoration(
        val mSpanCount : Int,
        val mSpacing : Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {

        val position = parent?.getChildAdapterPosition(view) ?:0
        val column = position % mSpanCount
        /**
         * 左右平分
         */
        outRect?.left = column * mSpacing / mSpanCount
        // With 3 columns and spacing 30, the left/right offsets are 0/20, 10/10 and 20/0. Each
        // item gives up 20, and every gap between items is 30.
        outRect?.right = mSpacing - (column + 1) * mSpacing / mSpanCount

        if (position >= mSpanCount){
            outRect?.top = mSpacing
        }
    }


}
