package animation

import action.ClickAction

/** Fades the target in from [from] to opaque, and back out to [from]. */
class AlphaAnimator(private val from: Float) : DialogAnimator() {

    override fun resetColor() {
        targetView?.animate()?.cancel()
        targetView?.alpha = from
    }

    override fun show(action: ClickAction?) {
        val view = targetView ?: return
        view.alpha = from
        view.animate().alpha(1f).setDuration(duration).withEndAction { action?.invoke() }.start()
    }

    override fun hide(action: ClickAction?) {
        val view = targetView ?: return
        view.animate().alpha(from).setDuration(duration).withEndAction { action?.invoke() }.start()
    }
}
