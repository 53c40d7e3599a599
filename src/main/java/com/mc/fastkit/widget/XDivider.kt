/*
 * Reserves space between RecyclerView items in getItemOffsets and paints dividerDrawable into that
 * space in onDraw. Offsets dispatch first on layout manager type, then on the grid's own scroll
 * direction, while the orientation field picks which side of each item the divider sits on. The
 * isFirstInLine, isLastInLine, isFirstLine and isLastLine checks turn adapter position and span
 * count into row and column edges, and drawStartEdge and drawEndEdge decide whether the outer
 * edges get a divider. Set the fields or the fluent setters, then attachToRecyclerView.
 */
package com.mc.fastkit.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.AppContext
import app.ext.dpToPxInt
import app.util.DensityUtils

//兼容LinearLayoutManager GridLayoutManager
open class XDivider() : RecyclerView.ItemDecoration() {
    /**
     * Thickness in pixels; the dp setters convert into this value.
     */
    var dividerSize: Int = 0
    /**
     * When null, offsets are still reserved but nothing is painted.
     */
    var dividerDrawable: Drawable? = null

    //分割线样式 水平或者垂直
    var orientation: Int = 0
    /**
     * Adds a divider before the first row or column, both in offsets and in onDraw.
     */
    var drawStartEdge: Boolean = false
    /**
     * When false, items on the last line get no trailing offset and a zero-size divider.
     */
    var drawEndEdge: Boolean = false
    /**
     * When true, onDraw measures from the child's bounds without its layout margins.
     */
    var ignoreMargin: Boolean = false

    //分割线向右起点偏移
    var horizontalOffset = 0

    //分割线向下起点偏移
    var verticalOffset = 0

    //分割线向左终点偏移
    var rightInset = 0

    //分割线向上终点偏移
    var bottomInset = 0
    /**
     * Only read in the HORIZONTAL branch of onDraw, where it widens the line by dividerSize.
     */
    var extraStartSpace = false
    /**
     * Only read in the non-HORIZONTAL branch of onDraw, where it lengthens the line by
     * dividerSize.
     */
    var extraEndSpace = false

    fun setDividerColor(dividerColor: Int): XDivider {
        // Replaces any drawable set before.
        this.dividerDrawable = ColorDrawable(dividerColor)
        return this
    }


    fun setOrientation(orientation: Int): XDivider {
        this.orientation = orientation
        return this
    }

    fun setDividerSizeDp(dividerSizeDp: Float): XDivider {
        this.dividerSize = DensityUtils.dpFloatToPxInt(AppContext.get(), dividerSizeDp)
        return this
    }

    fun setDividerSizeDp(dividerSizeDp: Int): XDivider {
        // The Int overload converts through the dpToPxInt extension instead; both store pixels in
        // dividerSize.
        this.dividerSize = dividerSizeDp.dpToPxInt()
        return this
    }

    fun setHorizontalOffset(horizontalOffset: Int): XDivider {
        this.horizontalOffset = horizontalOffset
        return this
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // Grid is tested first because GridLayoutManager extends LinearLayoutManager; with any
        // other manager outRect is left untouched.
        if (layoutManager is GridLayoutManager) {
            getGridOffsets(outRect, view, parent, state)
        } else if (layoutManager is LinearLayoutManager) {
            getLinearOffsets(outRect, view, parent, state)
        }
    }

    protected open fun getGridOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.adapter == null || parent.layoutManager == null) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // Branches on the grid's scroll direction; the divider orientation is handled inside each
        // branch.
        if ((parent.layoutManager as GridLayoutManager).orientation == GridLayoutManager.VERTICAL) {
            getVerticalGridOffsets(outRect, view, parent, state)
        } else {
            getHorizontalGridOffsets(outRect, view, parent, state)
        }
    }


    protected open fun getHorizontalGridOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val layout = parent.layoutManager as GridLayoutManager
        val spanCount = layout.spanCount

        val top: Int
        val bottom: Int
        val left: Int
        val right: Int
        when (orientation) {
            GridLayoutManager.HORIZONTAL -> {
//===============================去除重复的分割==================================
                val spanIndex = layout.spanSizeLookup.getSpanIndex(itemPosition, spanCount)
                if (drawStartEdge && drawEndEdge) {
                    //上下多计算一份
                    left = 0
                    right = 0
                    // Shares the gaps across a column so every cell gets the same total. With
                    // dividerSize 12 and spanCount 3, indices 0, 1, 2 get top/bottom 12/4, 8/8 and
                    // 4/12: inner gaps 12, both edges 12. Integer division can make totals differ
                    // by a pixel.
                    top = dividerSize - spanIndex * dividerSize / spanCount
                    bottom = ((spanIndex + 1) * dividerSize / spanCount)
                } else if (drawStartEdge && !drawEndEdge) {
                    //顶部多计算一份 左右正常
                    left = 0
                    right = 0
                    // Every cell gets a full top offset and none at the bottom.
                    top = dividerSize
                    bottom = 0
                } else if (!drawStartEdge && drawEndEdge) {
                    //底部多计算一份 左右正常
                    left = 0
                    right = 0
                    top = 0
                    bottom = dividerSize
                } else {
                    //上下都正常计算
                    left = 0
                    right = 0
                    // With dividerSize 12 and spanCount 3, indices 0, 1, 2 get top/bottom 0/8, 4/4
                    // and 8/0: inner gaps 12 and no outer edges.
                    top = (spanIndex * dividerSize / spanCount)
                    bottom = (dividerSize - (spanIndex + 1) * dividerSize / spanCount)
                }
            }

            else -> {
                top = 0
                bottom = 0
                // Any other orientation value puts the divider on the left and right of each cell.
                left = (if (drawStartEdge && isFirstInLine(view, parent)) dividerSize else 0)
                right = (if (drawEndEdge || !isLastInLine(view, parent)) dividerSize else 0)
            }
        }

        outRect.set(left, top, right, bottom)
    }

    protected open fun getVerticalGridOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val top: Int
        val bottom: Int
        val left: Int
        val right: Int
        when (orientation) {
            GridLayoutManager.HORIZONTAL -> {
                left = 0
                right = 0
                top = (if (drawStartEdge && isFirstLine(view, parent)) dividerSize else 0)
                bottom = (if (drawEndEdge || !isLastLine(view, parent)) dividerSize else 0)
            }

            else -> {
                //===============================去除重复的分割==================================
                val spanSizeLookup = (parent.layoutManager as GridLayoutManager).spanCount
                // Reads spanIndex from the layout params that the grid fills while laying out the
                // child.
                val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                if (drawStartEdge && drawEndEdge) {
                    //左右多计算一份
                    left = dividerSize - spanIndex * dividerSize / spanSizeLookup
                    right = ((spanIndex + 1) * dividerSize / spanSizeLookup)
                    top = 0
                    bottom = 0
                } else if (drawStartEdge && !drawEndEdge) {
                    //左边多计算一份
                    left = dividerSize
                    right = 0
                    top = 0
                    bottom = 0
                } else if (!drawStartEdge && drawEndEdge) {
                    //右边多计算一份
                    left = 0
                    right = dividerSize
                    top = 0
                    bottom = 0
                } else {
                    //左右都正常计算
                    left = (spanIndex * dividerSize / spanSizeLookup)
                    right = (dividerSize - (spanIndex + 1) * dividerSize / spanSizeLookup)
                    top = 0
                    bottom = 0
                }
            }
        }

        outRect.set(left, top, right, bottom)
    }

    protected open fun getLinearOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.adapter == null || parent.layoutManager == null) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val top: Int
        val bottom: Int
        val left: Int
        val right: Int
        // orientation is the divider's, not the list's; its default of 0 equals HORIZONTAL, so the
        // else branch applies.
        when (orientation) {
            LinearLayoutManager.VERTICAL -> {
                top = 0
                bottom = 0
                left = (if (drawStartEdge && isFirstInLine(view, parent)) dividerSize else 0)
                // In a vertical list isFirstInLine and isLastInLine are always true, so side
                // offsets appear only with the edge flags.
                right = (if (drawEndEdge || !isLastInLine(view, parent)) dividerSize else 0)
            }

            else -> {
                top = (if (drawStartEdge && isFirstLine(view, parent)) dividerSize else 0)
                bottom = (if (drawEndEdge || !isLastLine(view, parent)) dividerSize else 0)
                left = 0
                right = 0
            }
        }

        outRect.set(left, top, right, bottom)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    protected open fun isLastInLine(child: View, parent: RecyclerView): Boolean {
        // Requires an adapter; getItemOffsets checks this first, but onDraw calls these checks
        // without that guard.
        val adapter = parent.adapter!!
        val layoutManager = parent.layoutManager
        val childCount = adapter.itemCount
        val itemPosition = parent.getChildAdapterPosition(child)
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            return if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                (itemPosition + 1) % spanCount == 0
            } else {
                val lastLineWidth = childCount % spanCount
                // Threshold is the first position of the last full group of spanCount. With 7
                // items and span 3, 7/3 = 2 gives 6; with 6 items, 6/3 - 1 = 1 gives 3.
                itemPosition >= (if (lastLineWidth == 0) childCount / spanCount - 1 else childCount / spanCount) * spanCount
            }
        } else if (layoutManager is LinearLayoutManager) {
            return when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL -> true
                else -> itemPosition == childCount - 1
            }
        }
        return false
    }


    protected open fun isLastLine(child: View, parent: RecyclerView): Boolean {
        val adapter = parent.adapter!!
        val layoutManager = parent.layoutManager
        val childCount = adapter.itemCount
        val itemPosition = parent.getChildAdapterPosition(child)
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            return if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                val lastLineHeight = childCount % spanCount
                // Same rule as the horizontal case of isLastInLine: with 7 items and span 3,
                // positions 6 and up form the last row.
                itemPosition >= (if (lastLineHeight == 0) childCount / spanCount - 1 else childCount / spanCount) * spanCount
            } else {
                (itemPosition + 1) % spanCount == 0
            }
        } else if (layoutManager is LinearLayoutManager) {
            return when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL -> itemPosition == childCount - 1
                else -> true
            }
        }
        return false
    }


    protected open fun isFirstInLine(child: View, parent: RecyclerView): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val itemPosition = parent.getChildAdapterPosition(child)
            val spanCount = layoutManager.spanCount
            return if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                // First column in a vertical grid: positions 0, 3, 6 with span 3.
                itemPosition % spanCount == 0
            } else {
                // In a horizontal grid the first column is the first spanCount positions.
                itemPosition < spanCount
            }
        } else if (layoutManager is LinearLayoutManager) {
            return when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL -> true
                else ->     //no additional offsets for the first item in the group
                    parent.getChildAdapterPosition(child) == 0
            }
        }
        return false
    }


    protected open fun isFirstLine(child: View, parent: RecyclerView): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val itemPosition = parent.getChildAdapterPosition(child)
            val spanCount = layoutManager.spanCount
            return if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                // In a vertical grid the top row is the first spanCount positions.
                itemPosition < spanCount
            } else {
                itemPosition % spanCount == 0
            }
        } else if (layoutManager is LinearLayoutManager) {
            return when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL ->         //no additional offsets for the first item in the group
                    parent.getChildAdapterPosition(child) == 0
                else -> true
            }
        }
        return false
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited, so dividers are drawn just for items on screen.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The child's margins widen or shift the painted area unless ignoreMargin is set.
            val childLayoutParams = child.layoutParams as RecyclerView.LayoutParams

            //分割线所在区域
            val marginStart = if (ignoreMargin) 0 else childLayoutParams.marginStart
            val marginTop = if (ignoreMargin) 0 else childLayoutParams.topMargin
            val marginEnd = if (ignoreMargin) 0 else childLayoutParams.marginEnd
            val marginBottom = if (ignoreMargin) 0 else childLayoutParams.bottomMargin
            val top: Int
            val bottom: Int
            val left: Int
            val right: Int
            when (orientation) {
                GridLayoutManager.HORIZONTAL -> {
                    // Both extras read extraStartSpace; the left one applies only to the first
                    // child in a line, the right one to every child.
                    val leftExtraMargin =
                        if (extraStartSpace) dividerSize else 0  //为了分割在左边也画出来
                    val rightExtraMargin =
                        if (extraStartSpace) dividerSize else 0  //为了分割在右边也画出来

                    //位于第一个和最后一个的处理
                    val leftInLineDiff = if (isFirstInLine(child, parent)) leftExtraMargin else 0

                    // With child.left 100, no margin, horizontalOffset 8 and a first-in-line extra
                    // of 2, left is 106.
                    left =
                        child.left - marginStart + horizontalOffset - leftInLineDiff          //-重叠区域是不会画的  left_offset 向右偏移
                    right =
                        child.right + marginEnd - rightInset + rightExtraMargin//向左偏移  第一个和最后一个的右侧位置都会进行调整

                    //分割线一般都是在右边 此处不减掉这个分割线就会出现位移
                    //End offset最后一个的底部的位置无需调整


                    //拿到分割线的实际位置 拿到的是child的属性 复杂的是判断child是否为末尾
                    top = child.bottom + marginBottom
                    // A zero-height bound paints nothing, which hides the divider under the last
                    // line.
                    bottom = if (!drawEndEdge && isLastLine(child, parent)) {
                        top
                    } else {
                        top + dividerSize
                    }


                    //draw top divider
                    if (drawStartEdge && isFirstLine(child, parent)) {
                        // The start-edge line sits just above the child, spanning the same left
                        // and right as the main line.
                        val bottomDividerBottom = child.top - marginTop
                        val bottomDividerTop = bottomDividerBottom - dividerSize
                        dividerDrawable?.setBounds(left, bottomDividerTop, right, bottomDividerBottom)
                        dividerDrawable?.draw(c)
                    }
                }
                else -> {
                    // Both extras read extraEndSpace; the top one applies only on the first line,
                    // the bottom one to every child.
                    val topExtraMargin = if (extraEndSpace) dividerSize else 0
                    val bottomExtraMargin = if (extraEndSpace) dividerSize else 0

                    val topInLineDiff = if (isFirstLine(child, parent)) topExtraMargin else 0

                    top = child.top - marginTop + verticalOffset - topInLineDiff
                    bottom = child.bottom + marginBottom - bottomInset + bottomExtraMargin
                    left = child.right + marginEnd
                    // A zero-width bound paints nothing for the last item in a line.
                    right = if (!drawEndEdge && isLastInLine(child, parent)) {
                        left
                    } else {
                        left + dividerSize
                    }

                    //draw left divider
                    val firstLine = isFirstInLine(child, parent)
                    if (firstLine && drawStartEdge) {
                        val bottomDividerLeft = child.left - marginStart              //left_offset margin
                        // As named, bottomDividerRight is the left bound, one dividerSize to the
                        // left of the child.
                        val bottomDividerRight = bottomDividerLeft - dividerSize
                        dividerDrawable?.setBounds(bottomDividerRight, top, bottomDividerLeft, bottom)
                        dividerDrawable?.draw(c)
                    }
                }
            }


            //draw bottom divider
            dividerDrawable?.setBounds(left, top, right, bottom)
            dividerDrawable?.draw(c)
        }
    }
}
