/*
 * Reads the ShapedView attributes into four ShapeAttributes (normal, disabled, selected and the
 * stateType state), plus ripple and render settings, then builds a drawable and sets it on each
 * registered view. Every ShapeAttributes points back to this helper, so its commit() calls
 * refreshState, which rebuilds the drawable and reapplies it to all targets. A value a state
 * leaves unset falls back to the normal state's value, then to transparent or 0. The Shaped* views
 * delegate ShapeStateHost to this helper and register themselves through applyShapeTo.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.mc.fastkit.R
import kotlin.math.roundToInt

/**
 * Builds the shape drawable of the Shaped* views from their attributes (XML `shape_*` or code)
 * and puts it on each target view: a StateListDrawable of GradientDrawables for the disabled,
 * [stateType], selected and normal states, wrapped in a ripple when [useRipple].
 */
class ShapeDrawableHelper(context: Context, attrs: AttributeSet?, defaultRenderMode: Int = RENDER_BACKGROUND) :
    ShapeStateHost {

    /**
     * The views that show the shape; applyShapeTo adds each one only once.
     */
    private val targets = mutableListOf<View>()
    private var rounded = false

    override val selectedAttrs = ShapeAttributes().also { it.helper = this }
    /**
     * The setter attaches each new value too, so a replacement's commit() still reaches this
     * helper.
     */
    override var normalAttrs = attach(ShapeAttributes())
        set(value) { field = attach(value) }
    override var disableAttrs = attach(ShapeAttributes())
        set(value) { field = attach(value) }
    override var stateAttrs = attach(ShapeAttributes())
        set(value) { field = attach(value) }
    /**
     * stateByType maps STATE_CHECKED to checked; every other value counts as pressed.
     */
    override var stateType = STATE_PRESSED

    /** Drawn instead of the normal / disabled / [stateType] shape when set. */
    var contentDrawable: Drawable? = null
    var contentDrawableDisable: Drawable? = null
    var contentDrawableState: Drawable? = null

    /** [RENDER_BACKGROUND] or [RENDER_FOREGROUND]. */
    var renderMode = defaultRenderMode
    var rippleColor = 0x1F000000
    var rippleMask: Drawable? = null
    /**
     * When true, build returns a drawable even if no colour or content drawable is set.
     */
    var useRipple = false

    /** The android state attribute that [stateAttrs] answers to. */
    val stateByType: Int
        get() = if (stateType == STATE_CHECKED) android.R.attr.state_checked else android.R.attr.state_pressed

    /** The attributes of the first target's current state. */
    val currentAttrs: ShapeAttributes
        get() {
            // Only the first target counts, and with no target the normal attributes are used.
            // Disabled is checked before selected, and stateAttrs is never returned.
            val view = targets.firstOrNull()
            return when {
                view != null && !view.isEnabled && disableAttrs.isSet -> disableAttrs
                view != null && view.isSelected && selectedAttrs.isSet -> selectedAttrs
                else -> normalAttrs
            }
        }

    init {
        // Stroke width, radius and dash are read only into the normal state, so the other states
        // take them over through the fallback in shape().
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapedView)
        read(a, normalAttrs, R.styleable.ShapedView_shape_solidColor, R.styleable.ShapedView_shape_strokeColor)
        read(a, disableAttrs, R.styleable.ShapedView_shape_disabledSolidColor, R.styleable.ShapedView_shape_disabledStrokeColor)
        read(a, selectedAttrs, R.styleable.ShapedView_shape_selectedSolidColor, R.styleable.ShapedView_shape_selectedStrokeColor)
        read(a, stateAttrs, R.styleable.ShapedView_shape_stateSolidColor, R.styleable.ShapedView_shape_stateStrokeColor)
        dimen(a, R.styleable.ShapedView_shape_strokeWidth)?.let { normalAttrs.strokeWidth = it }
        dimen(a, R.styleable.ShapedView_shape_radius)?.let { normalAttrs.radius = it }
        normalAttrs.dashWidth = dimen(a, R.styleable.ShapedView_shape_dashWidth)
        normalAttrs.dashGap = dimen(a, R.styleable.ShapedView_shape_dashGap)
        rounded = a.getBoolean(R.styleable.ShapedView_shape_rounded, false)
        stateType = a.getInt(R.styleable.ShapedView_shape_stateType, STATE_PRESSED)
        useRipple = a.getBoolean(R.styleable.ShapedView_shape_useRipple, false)
        rippleColor = a.getColor(R.styleable.ShapedView_shape_rippleColor, rippleColor)
        renderMode = a.getInt(R.styleable.ShapedView_shape_renderMode, defaultRenderMode)
        a.recycle()
    }

    private fun attach(attrs: ShapeAttributes) = attrs.also { it.helper = this }

    private fun read(a: TypedArray, attrs: ShapeAttributes, solid: Int, stroke: Int) {
        // The hasValue checks keep absent colours null, which lets them fall back to the normal
        // state.
        if (a.hasValue(solid)) attrs.solidColor = a.getColor(solid, 0)
        if (a.hasValue(stroke)) attrs.strokeColor = a.getColor(stroke, 0)
    }

    private fun dimen(a: TypedArray, index: Int): Float? =
        if (a.hasValue(index)) a.getDimension(index, 0f) else null

    /** Shows this shape on [target] too; it follows every later change. */
    fun applyShapeTo(target: View) {
        // A view already registered is not added again, but its drawable is rebuilt.
        if (target !in targets) targets.add(target)
        apply(target)
    }

    /** Rounds the short sides fully (a pill), whatever the radius. */
    fun setRounded(rounded: Boolean) {
        this.rounded = rounded
        refreshState()
    }

    override fun refreshState() {
        // build runs once per target, so no two views share one drawable instance.
        targets.forEach { apply(it) }
    }

    private fun apply(target: View) {
        // With nothing set, the view keeps its current background or foreground, even one an
        // earlier call set.
        val drawable = build() ?: return
        if (renderMode == RENDER_FOREGROUND) target.foreground = drawable else target.background = drawable
    }

    /** Null while nothing is set, so the view keeps its own background. */
    private fun build(): Drawable? {
        val anything = normalAttrs.isSet || disableAttrs.isSet || selectedAttrs.isSet || stateAttrs.isSet ||
            contentDrawable != null || contentDrawableDisable != null || contentDrawableState != null || useRipple
        if (!anything) return null
        // A StateListDrawable uses the first state that matches, so the add order sets priority:
        // disabled, then pressed or checked, then selected. Example: a pressed, selected view
        // shows the stateAttrs shape.
        val states = StateListDrawable()
        if (disableAttrs.isSet || contentDrawableDisable != null) {
            states.addState(intArrayOf(-android.R.attr.state_enabled), contentDrawableDisable ?: shape(disableAttrs))
        }
        if (stateAttrs.isSet || contentDrawableState != null) {
            states.addState(intArrayOf(stateByType), contentDrawableState ?: shape(stateAttrs))
        }
        if (selectedAttrs.isSet) states.addState(intArrayOf(android.R.attr.state_selected), shape(selectedAttrs))
        // The empty state set matches any state, so it has to be added last as the fallback.
        states.addState(intArrayOf(), contentDrawable ?: shape(normalAttrs))
        return if (useRipple) RippleDrawable(ColorStateList.valueOf(rippleColor), states, rippleMask) else states
    }

    /**
     * Each value comes from this state, then normal, then transparent or 0. Example: a disabled
     * state with only a solid colour takes normal's stroke and radius.
     */
    private fun shape(attrs: ShapeAttributes) = GradientDrawable().apply {
        val normal = normalAttrs
        setColor(attrs.solidColor ?: normal.solidColor ?: Color.TRANSPARENT)
        setStroke(
            (attrs.strokeWidth ?: normal.strokeWidth ?: 0f).roundToInt(),
            attrs.strokeColor ?: normal.strokeColor ?: Color.TRANSPARENT,
            attrs.dashWidth ?: normal.dashWidth ?: 0f,
            attrs.dashGap ?: normal.dashGap ?: 0f
        )
        // GradientDrawable caps the radius at half the shorter side, which gives the pill.
        cornerRadius = if (rounded) Float.MAX_VALUE / 4 else attrs.radius ?: normal.radius ?: 0f
    }

    /**
     * The values init reads with getInt for renderMode and stateType.
     */
    companion object {
        const val RENDER_BACKGROUND = 0
        const val RENDER_FOREGROUND = 1
        const val STATE_PRESSED = 0
        const val STATE_CHECKED = 1
    }
}
