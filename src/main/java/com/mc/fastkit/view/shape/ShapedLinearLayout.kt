/*
 * Provides a LinearLayout whose background shape, per-state attributes, content drawables and
 * ripple settings all live in one ShapeDrawableHelper built from the same constructor attributes.
 * Each property and method here only forwards to that helper, so the view holds no shape state of
 * its own. The shape is applied once during construction. After enabled or selected changes,
 * refreshState must be called to update it.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * 支持矢量背景（new shape）和禁用 背景切换的 LinearLayout
 */
open class ShapedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle),
    ShapeStateHost {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this helper must
     * stay declared above init or applyShape would use it before it exists.
     */
    private val shapeHelper = ShapeDrawableHelper(context, attrs)

    init {
        // Applied only once at construction; none of the setters below call applyShape or
        // refreshState from this class.
        applyShape()
    }

    /** 将 shape 应用到自身 */
    fun applyShape() {
        applyShapeTo(this)
    }

    /**
     * Lets the same helper's shape be put on another view; applyShape is just the case where the
     * target is this layout.
     */
    fun applyShapeTo(target: View) {
        shapeHelper.applyShapeTo(target)
    }

    /** 获取当前 shape 属性 */
    val currentAttrs: ShapeAttributes
        get() = shapeHelper.currentAttrs

    override val selectedAttrs: ShapeAttributes
        get() = shapeHelper.selectedAttrs

    override var disableAttrs: ShapeAttributes
        get() = shapeHelper.disableAttrs
        set(value) {
            // Forwarded without a local copy, so the getter always returns whatever the helper
            // currently holds.
            shapeHelper.disableAttrs = value
        }

    override var normalAttrs: ShapeAttributes
        get() = shapeHelper.normalAttrs
        set(value) {
            shapeHelper.normalAttrs = value
        }

    override var stateAttrs: ShapeAttributes
        get() = shapeHelper.stateAttrs
        set(value) {
            shapeHelper.stateAttrs = value
        }

    /** if enabled or selected changed, call this method to refresh */
    override fun refreshState() {
        // Nothing in this class calls this automatically, so callers must invoke it after changing
        // enabled or selected.
        shapeHelper.refreshState()
    }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.setRounded */
    fun setRounded(rounded: Boolean) {
        shapeHelper.setRounded(rounded)
    }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.contentDrawable */
    var contentDrawable: Drawable?
        get() = shapeHelper.contentDrawable
        set(value) {
            shapeHelper.contentDrawable = value
        }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.contentDrawableDisable */
    var contentDrawableDisable: Drawable?
        get() = shapeHelper.contentDrawableDisable
        set(value) {
            shapeHelper.contentDrawableDisable = value
        }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.contentDrawableState */
    var contentDrawableState: Drawable?
        get() = shapeHelper.contentDrawableState
        set(value) {
            shapeHelper.contentDrawableState = value
        }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.renderMode */
    var renderMode: Int
        get() = shapeHelper.renderMode
        set(value) {
            shapeHelper.renderMode = value
        }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.rippleColor */
    var rippleColor: Int
        get() = shapeHelper.rippleColor
        set(value) {
            shapeHelper.rippleColor = value
        }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.rippleMask */
    var rippleMask: Drawable?
        get() = shapeHelper.rippleMask
        set(value) {
            shapeHelper.rippleMask = value
        }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.stateByType */
    val stateByType: Int
        get() = shapeHelper.stateByType

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.stateType */
    override var stateType: Int
        get() = shapeHelper.stateType
        set(value) {
            // stateType is writable while stateByType above is read-only; both come straight from
            // the helper.
            shapeHelper.stateType = value
        }

    /** @see com.mc.fastkit.view.shape.ShapeDrawableHelper.useRipple */
    var useRipple: Boolean
        get() = shapeHelper.useRipple
        set(value) {
            shapeHelper.useRipple = value
        }
}
