/*
 * Spaces items in a grid RecyclerView: each cell takes a share of the horizontal gap on both
 * sides, and every row except the last gets a bottom gap.
 */
package com.solnevik.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局分割线
 */
class GridDecoration(
    var spacing: Int, // item之间的间隔(左右)
    var bottomSpacing: Int, // 非最后一行item，item底部的间隔
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount: Int = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view)
            // The column comes from the position alone, so every item is taken to fill exactly one
            // span.
            val column = position % spanCount
            val adapter = parent.adapter
            val totalCount = adapter!!.itemCount
            // With spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0, so
            // each gap between neighbours sums to 30 and the outer edges stay flush.
            outRect.left = column * this.spacing / spanCount
            outRect.right = spacing - (column + 1) * this.spacing / spanCount
            // Compares row indexes: with 7 items and 3 spans the last row is 6/3 = 2, so only
            // position 6 gets no bottom gap.
            if ((totalCount - 1) / spanCount != position / spanCount) {
                outRect.bottom = bottomSpacing
            } else {
                outRect.bottom = 0
            }
        }
    }
}
