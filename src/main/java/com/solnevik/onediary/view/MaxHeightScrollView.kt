/*
 * A NestedScrollView whose height can be capped from XML through maxSVHeight. Whenever maxHeight
 * is positive, onMeasure swaps the parent's height spec for AT_MOST maxHeight, so taller content
 * scrolls inside the cap. Every touch event passes to the base class unchanged.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import com.solnevik.onediary.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    var maxHeight = 0
    var interceptListener: InterceptListener?
        get() = null
        set(value) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_MOVE -> {
            }

            MotionEvent.ACTION_UP -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2); both are
        // non-positive, so onMeasure treats them as no cap.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_maxSVHeight, maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's own height spec is dropped entirely, so the cap applies even when the
        // parent offers less or more space.
        val heightSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    interface InterceptListener {

    }
}
