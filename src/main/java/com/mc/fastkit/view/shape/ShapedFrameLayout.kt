/*
 * A FrameLayout that hands every ShapeStateHost call to its own ShapeDrawableHelper, built from
 * the same XML attributes.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** a FrameLayout drawn with the shape of its [ShapeDrawableHelper] (see ShapedLinearLayout). */
open class ShapedFrameLayout private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    shapeHelper: ShapeDrawableHelper,
) : FrameLayout(context, attrs, defStyle), ShapeStateHost by shapeHelper {

    /**
     * Creates the helper and passes it to the private constructor, so the delegate and init use
     * one instance.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        this(context, attrs, defStyle, ShapeDrawableHelper(context, attrs))

    /**
     * Registers this view and sets its first drawable.
     */
    init {
        shapeHelper.applyShapeTo(this)
    }
}
