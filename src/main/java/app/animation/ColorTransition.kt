package app.animation

import action.ClickAction
import animation.DialogAnimator

/** Animates the target's background colour: in on show, back to the default on hide. */
abstract class ColorTransition : DialogAnimator() {

    abstract fun fadeToDefault(action: ClickAction?)

    abstract fun fadeToCurrent(action: ClickAction?)

    override fun show(action: ClickAction?) = fadeToCurrent(action)

    override fun hide(action: ClickAction?) = fadeToDefault(action)
}
