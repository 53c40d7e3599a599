package com.mc.fastkit.view.shape

import android.graphics.Color

/**
 * One state's shape: fill, border, dash and corner radius. A value left null falls back to the
 * normal state's. The setters chain; [commit] redraws the views that show the shape.
 */
class ShapeAttributes {
    internal var helper: ShapeDrawableHelper? = null

    var solidColor: Int? = null
    var strokeColor: Int? = null
    var strokeWidth: Float? = null
    var dashWidth: Float? = null
    var dashGap: Float? = null
    var radius: Float? = null

    /** Whether this state draws a shape of its own. */
    val isSet: Boolean
        get() = solidColor != null || strokeColor != null || strokeWidth != null || radius != null

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setSolidColor(color: String) = setSolidColor(Color.parseColor(color))

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeColor(color: String) = setStrokeColor(Color.parseColor(color))

    fun setStrokeWidth(width: Float) = apply { strokeWidth = width }

    fun setDash(width: Float, gap: Float) = apply {
        dashWidth = width
        dashGap = gap
    }

    fun setRadius(radius: Float) = apply { this.radius = radius }

    /** The normal (enabled) state's attributes of the same view, to go on chaining. */
    fun enabled(): ShapeAttributes = helper!!.normalAttrs

    /** The disabled state's attributes of the same view, to go on chaining. */
    fun disabled(): ShapeAttributes = helper!!.disableAttrs

    fun commit() {
        helper?.refreshState()
    }
}
