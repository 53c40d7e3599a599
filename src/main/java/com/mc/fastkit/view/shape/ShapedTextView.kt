package com.mc.fastkit.view.shape

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView

/** A TextView drawn with the shape of its [ShapeDrawableHelper] (see ShapedLinearLayout). */
open class ShapedTextView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    shapeHelper: ShapeDrawableHelper,
) : TextView(context, attrs, defStyle), ShapeStateHost by shapeHelper {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
        this(context, attrs, defStyle, ShapeDrawableHelper(context, attrs))

    init {
        shapeHelper.applyShapeTo(this)
    }

    /** Sets the text colour of each state, then hands on the shape builder. */
    fun textColors(normal: Int, selected: Int, disabled: Int): ShapeAttributes {
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(disabled, selected, normal)
            )
        )
        return shapeBuilder
    }
}
