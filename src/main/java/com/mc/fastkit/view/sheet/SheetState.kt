package com.mc.fastkit.view.sheet

/** Where a [SheetLayout] is: resting open, held by a finger, moving on its own, or gone. */
enum class SheetState {
    COLLAPSED, DRAGGING, SETTLING, HIDDEN
}
