package com.mc.fastkit.view.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView with the shape of its [ShapeDrawableHelper] drawn over the image (foreground), so a
 * border stays visible; `shape_renderMode="background"` puts it behind.
 */
open class ShapedImageView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    shapeHelper: ShapeDrawableHelper,
) : ImageView(context, attrs, defStyle), ShapeStateHost by shapeHelper {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        this(context, attrs, defStyle, ShapeDrawableHelper(context, attrs, ShapeDrawableHelper.RENDER_FOREGROUND))

    init {
        shapeHelper.applyShapeTo(this)
    }
}
