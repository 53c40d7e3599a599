/*
 * Animates a target view's background between a default color and a current color, blending ARGB
 * values with a shared ArgbEvaluator. applyFraction moves currentColor along the
 * default-to-pressed range and paints it at once. fadeToDefault then animates from wherever
 * currentColor was left back to defaultColor, and fadeToCurrent plays the reverse. Each fade can
 * run a ClickAction when its animation ends. targetView and duration are inherited from
 * ColorTransition.
 */
package app.animation

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import action.ClickAction

open class BackgroundColorTransition : ColorTransition() {

    open var defaultColor: Int = 0

    // Setting the pressed color also makes it the current color
    open var pressedColor: Int = 0
        set(value) {
            field = value
            currentColor = value
        }

    /**
     * This is the color last painted by applyFraction, or the pressed color just assigned, and it
     * is where fadeToDefault starts.
     */
    open var currentColor: Int = 0

    open val evaluator: ArgbEvaluator = ArgbEvaluator()

    override fun fadeToDefault(action: ClickAction?) {
        // The fade starts from currentColor rather than pressedColor, so a partly applied press
        // fades back without a jump.
        val animator: ValueAnimator = ValueAnimator.ofObject(evaluator, currentColor, defaultColor)
        animator.addUpdateListener(this::applyAnimatedColor)
        animator.interpolator = FastOutSlowInInterpolator()
        // The action runs from onAnimationEnd, which ValueAnimator also calls after a cancel.
        action?.let {
            animator.addListener(FadeToDefaultListener(it))
        }
        animator.duration = duration
        animator.start()
    }

    override fun resetColor() {
        // This sets the color at once with no animation, and it throws if targetView is null.
        targetView!!.setBackgroundColor(defaultColor)
    }

    override fun fadeToCurrent(action: ClickAction?) {
        val animator: ValueAnimator = ValueAnimator.ofObject(evaluator, defaultColor, currentColor)
        animator.addUpdateListener(this::applyReverseAnimatedColor)
        animator.interpolator = FastOutSlowInInterpolator()
        action?.let {
            animator.addListener(FadeToCurrentListener(it))
        }
        animator.duration = duration
        animator.start()
    }

    open fun applyFraction(fraction: Float) {
        // A fraction of 0 yields defaultColor and a fraction of 1 yields pressedColor; values in
        // between blend each ARGB channel.
        val evaluateColor: Any = evaluator.evaluate(fraction, defaultColor, pressedColor)
        // evaluate returns a boxed Any, so the cast through Number recovers the packed color int.
        currentColor = (evaluateColor as Number).toInt()
        // With no target view, only currentColor changes.
        targetView?.setBackgroundColor(currentColor)
    }

    private fun applyAnimatedColor(animator: ValueAnimator) {
        // animatedValue is the evaluator's color for this frame, and the !! throws if targetView
        // is cleared mid-animation.
        targetView!!.setBackgroundColor(animator.animatedValue as Int)
    }

    private fun applyReverseAnimatedColor(animator: ValueAnimator) {
        targetView!!.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     * Runs the action once the fade to default ends; the other callbacks do nothing.
     */
    class FadeToDefaultListener(private val action: ClickAction) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            action.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

    }

    class FadeToCurrentListener(private val action: ClickAction) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            action.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

    }

}
