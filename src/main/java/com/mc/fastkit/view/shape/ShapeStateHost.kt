package com.mc.fastkit.view.shape

/** A view whose background shape changes with its state (normal, disabled, selected, pressed). */
interface ShapeStateHost {
    val selectedAttrs: ShapeAttributes
    var disableAttrs: ShapeAttributes
    var normalAttrs: ShapeAttributes

    /** The shape of the state [stateType] names (pressed by default). */
    var stateAttrs: ShapeAttributes
    var stateType: Int

    /** The normal state's attributes, to chain setters on and end with commit(). */
    val shapeBuilder: ShapeAttributes
        get() = normalAttrs

    fun refreshState()
}
