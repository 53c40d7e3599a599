/*
 * View helpers for visibility, size, padding, margins, screen geometry and click handling. The
 * setters write new values back while keeping the other sides as they were. All click setters
 * route through setThrottledClickListener, which wraps the callback in a DebounceClickListener.
 */
package app.ext

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.MarginLayoutParamsCompat
import app.view.DebounceClickListener

/**
 * Throws when layoutParams is null or is not of the FrameLayout type.
 */
fun View.getFrameLayoutParams(): FrameLayout.LayoutParams =
    layoutParams as FrameLayout.LayoutParams


fun View.getVisibleRect(): Rect {
    val rect = Rect()
    // The Boolean that says whether any part of the view is visible is dropped, and only the rect
    // is returned.
    getGlobalVisibleRect(rect)
    return rect
}


fun View.getScreenLocation(): Point {
    val xy = IntArray(2)
    // Index 0 receives x and index 1 receives y of the top-left corner in screen pixels.
    getLocationOnScreen(xy)
    return Point(xy[0], xy[1])
}


fun View.gone() {
    visibility = View.GONE
}


fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setHeight(height: Int) {
    // Missing params are created with WRAP_CONTENT width. Assigning layoutParams back requests a
    // new layout.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)).also {
        it.height = height
    }
}

fun View.setPaddingEnd(end: Int) {
    // End is right in left-to-right layouts and left in right-to-left layouts. The other three
    // values are read back unchanged.
    setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)
}

fun View.setPaddingStart(start: Int) {
    setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingTop(top: Int) {
    setPaddingRelative(paddingStart, top, paddingEnd, paddingBottom)
}

fun View.setSize(width: Int, height: Int) {
    // Existing params keep their subtype, so their other fields survive.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).also {
        it.width = width
        it.height = height
    }
}

fun View.setTopMargin(top: Int) {
    // The cast throws unless the params are MarginLayoutParams. Start, end and bottom are read
    // back so that only the top margin changes.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(
        if (layoutParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(
            layoutParams as ViewGroup.MarginLayoutParams
        ) else 0, top, if (layoutParams is ViewGroup.MarginLayoutParams)
            MarginLayoutParamsCompat.getMarginEnd(layoutParams as ViewGroup.MarginLayoutParams) else 0, if (layoutParams is ViewGroup.MarginLayoutParams) (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else 0
    )
    layoutParams = lp
}

fun View.setThrottledClickListener(intervalMs: Long, listener: ((View) -> Unit)?) {
    // A null listener clears any click listener, including an earlier debounce wrapper.
    if (listener == null) {
        //此处明确提出空函数处理为null
        setOnClickListener(null)
        return
    }
    // Each call installs a new wrapper, and its onClicked passes the clicked view to the callback.
    setOnClickListener(object : DebounceClickListener(intervalMs) {
        override fun onClicked(clickedView: View) {
            listener.invoke(clickedView)
        }
    })
}

fun View.setThrottledClickListenerWith(intervalMs: Long, listener: ((View) -> Unit)?) {
    setThrottledClickListener(intervalMs, listener)
}

fun View.setClickListener(listener: ((View) -> Unit)?) {
    // The interval is fixed at 500 ms.
    setThrottledClickListener(500, listener)
}

fun View.show() {
    visibility = View.VISIBLE
}
