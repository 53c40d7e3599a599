/*
 * Moves the content view in and out by animating alpha, translationY and scale together on one
 * ViewPropertyAnimator, using the list of Transitions and the shared duration. show waits for
 * layout, puts the view at its start state (transparent, off its place, shrunk), then animates it
 * to full alpha, its rest translation and scale 1. hide works out the end values and animates to
 * them. restY and slidOut carry state from one hide to the next show, so content that slid away
 * comes back to where it first rested.
 */
package animation

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.doOnLayout
import action.ClickAction

/** Plays its [Transitions] together on the dialog's content view. */
class ContentAnimator : DialogAnimator() {

    /**
     * Null until addTransition or setTransitions is called; show and hide treat null as an empty
     * list.
     */
    private var transitions: MutableList<Transitions>? = null

    /** The translation the content rests at, taken when it comes in. */
    private var restY = 0f

    /** Whether the last hide slid the content away from [restY]. */
    private var slidOut = false

    /**
     * Returns the stored list itself, so later addTransition or clearTransitions calls show
     * through it.
     */
    fun getTransitions(): List<Transitions>? = transitions

    fun clearTransitions() {
        transitions?.clear()
    }

    fun addTransition(transition: Transitions) {
        (transitions ?: mutableListOf<Transitions>().also { transitions = it }).add(transition)
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach this animator.
     */
    fun setTransitions(transitions: List<Transitions>) {
        this.transitions = transitions.toMutableList()
    }

    /**
     * Only scale is restored; alpha and translationY stay where the last animation left them.
     */
    override fun resetColor() {
        targetView?.animate()?.cancel()
        targetView?.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }

    override fun show(action: ClickAction?) {
        val view = targetView ?: return
        // The slides need the content's height, which is known only once it is laid out.
        view.doOnLayout {
            // After a sliding hide, translationY is the slid-away value, so the old rest is kept.
            // Example: rest 0, height 400, Slide.Bottom: hide goes to 400, the next show starts at
            // 400 and returns to 0.
            if (!slidOut) restY = view.translationY
            slidOut = false
            val list = transitions.orEmpty()
            if (Transitions.Fade in list) view.alpha = 0f
            if (Transitions.Slide.Top in list) view.translationY = restY - view.height
            if (Transitions.Slide.Bottom in list) view.translationY = restY + view.height
            // Only Center moves the pivot; Default keeps the view's current pivot.
            if (Transitions.Scale.Center in list) {
                view.pivotX = view.width / 2f
                view.pivotY = view.height / 2f
            }
            if (list.any { it is Transitions.Scale }) {
                view.scaleX = HIDDEN_SCALE
                view.scaleY = HIDDEN_SCALE
            }
            animate(view, list, 1f, restY, 1f, action)
        }
    }

    override fun hide(action: ClickAction?) {
        val view = targetView ?: return
        val list = transitions.orEmpty()
        val y = when {
            Transitions.Slide.Top in list -> restY - view.height
            Transitions.Slide.Bottom in list -> restY + view.height
            else -> view.translationY
        }
        slidOut = Transitions.Slide.Top in list || Transitions.Slide.Bottom in list
        val alpha = if (Transitions.Fade in list) 0f else view.alpha
        val scale = if (list.any { it is Transitions.Scale }) HIDDEN_SCALE else view.scaleX
        animate(view, list, alpha, y, scale, action)
    }

    /**
     * Only the properties the list names are animated; the others keep their current values.
     */
    private fun animate(view: View, list: List<Transitions>, alpha: Float, y: Float, scale: Float, action: ClickAction?) {
        val animator: ViewPropertyAnimator = view.animate().setDuration(duration)
        if (Transitions.Fade in list) animator.alpha(alpha)
        if (list.any { it is Transitions.Slide }) animator.translationY(y)
        if (list.any { it is Transitions.Scale }) animator.scaleX(scale).scaleY(scale)
        animator.withEndAction { action?.invoke() }.start()
    }

    private companion object {
        const val HIDDEN_SCALE = 0.8f
    }
}
