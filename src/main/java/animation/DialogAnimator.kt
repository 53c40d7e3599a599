package animation

import android.view.View
import action.ClickAction

/** Animates a dialog's [targetView] in on [show] and out on [hide], then runs the action. */
abstract class DialogAnimator {

    var duration: Long = 300L
        private set

    var targetView: View? = null
        private set

    fun setTarget(view: View?) {
        targetView = view
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /** Brings the target back to its state before any show or hide. */
    abstract fun resetColor()

    abstract fun show(action: ClickAction? = null)

    abstract fun hide(action: ClickAction? = null)
}
