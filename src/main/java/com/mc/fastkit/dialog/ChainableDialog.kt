/*
 * Declares the setters a dialog must supply and builds chainable with-prefixed wrappers on top of
 * them. Each wrapper calls its setter and returns the implementing type T, so configuration calls
 * can be strung together and ended with show.
 */
package com.mc.fastkit.dialog

import animation.DialogAnimator
import app.ext.cast

interface ChainableDialog<T : ChainableDialog<T>> {
    fun setAnimator(animator: DialogAnimator?)
    fun setDuration(duration: Long)
    fun setGravity(gravity: Int)
    fun setCancelable(cancelable: Boolean)
    fun setCanceledOnTouchOutside(canceled: Boolean)

    fun withAnimator(animator: DialogAnimator): T {
        setAnimator(animator)
        return cast()
    }

    fun withDuration(durationMs: Long): T {
        setDuration(durationMs)
        return cast()
    }

    fun withGravity(gravity: Int): T {
        setGravity(gravity)
        return cast()
    }

    fun withCancelable(cancelable: Boolean): T {
        setCancelable(cancelable)
        return cast()
    }

    fun withCanceledOnTouchOutside(canceled: Boolean): T {
        setCanceledOnTouchOutside(canceled)
        return cast()
    }

    /**
     * The result is typed T so a show call can end a chain; implementers decide what a null tag
     * means.
     */
    fun show(tag: String? = null): T
}
