/*
 * Drags the sheet down with a finger and animates it to rest. It moves the whole container by
 * translationY instead of laying it out again. onInterceptTouchEvent takes over a gesture only
 * once the finger travels down past the touch slop. onTouchEvent then follows the finger through
 * moveTo, which clamps the offset to 0..height and reports each change to the slide listener. On
 * release, settle animates to the chosen end through the same moveTo, and setState reports each
 * state change once, dropping repeats.
 */
package com.mc.fastkit.view.sheet

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd

/**
 * A bottom sheet container: when draggable, the content follows a downward drag and, on release,
 * either settles back open or slides away (HIDDEN) when dragged past half its height or flung down.
 */
class SheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var draggable = true
    private var sheetHeight = LayoutParams.WRAP_CONTENT
    private var slideListener: ((Float) -> Unit)? = null
    private var stateListener: ((SheetState, SheetState) -> Unit)? = null
    private var state = SheetState.COLLAPSED
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Four times the platform's minimum fling speed, in px per second. A downward release faster
     * than this hides the sheet however little it has moved.
     */
    private val flingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
    private var downY = 0f
    private var lastY = 0f
    private var velocityTracker: VelocityTracker? = null
    private var laidOut = false
    private var settleAnimator: ValueAnimator? = null

    fun setDraggable(draggable: Boolean) = apply { this.draggable = draggable }

    /** A height in px, or WRAP_CONTENT / MATCH_PARENT to follow the layout params. */
    fun setHeight(height: Int) = apply {
        sheetHeight = height
        requestLayout()
    }

    /** Called with how far (px) the sheet moved down since the last call; once with 0 when first laid out. */
    fun setOnSlideListener(listener: (Float) -> Unit) = apply { slideListener = listener }

    fun setOnStateChangedListener(listener: (SheetState, SheetState) -> Unit) = apply { stateListener = listener }

    /** The height the sheet shows when open. */
    fun getCollapsedHeight(): Int = height

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Explicit heights are zero or more, while WRAP_CONTENT and MATCH_PARENT are negative, so
        // only a px value overrides the parent's spec. For example, setHeight(600) measures
        // exactly 600 whatever the parent offers.
        val spec = if (sheetHeight >= 0) MeasureSpec.makeMeasureSpec(sheetHeight, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A first layout of zero height is skipped, so the single zero report waits until the
        // sheet has a size, and later layouts never repeat it.
        if (!laidOut && height > 0) {
            laidOut = true
            slideListener?.invoke(0f)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!draggable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                lastY = downY
            }
            // Only a downward movement counts. With a slop of 8 and a down at 500, a move to 509
            // intercepts, while a move up leaves the touch to the children. lastY takes the
            // current point so the first drag step does not add the slop.
            MotionEvent.ACTION_MOVE -> if (event.rawY - downY > touchSlop) {
                lastY = event.rawY
                setState(SheetState.DRAGGING)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!draggable) return super.onTouchEvent(event)
        // Obtained on first use and recycled on release, so a gesture after a release starts with
        // a fresh tracker.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                lastY = downY
            }
            MotionEvent.ACTION_MOVE -> {
                setState(SheetState.DRAGGING)
                // Raw screen coordinates are used because the view itself moves; a local y would
                // shift with translationY and feed back into the drag.
                moveTo(translationY + event.rawY - lastY)
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                // After computeCurrentVelocity(1000), yVelocity is in px per second and positive
                // downward. With a height of 800, a slow release at an offset of 401 hides the
                // sheet, while one at 399 returns it open.
                val hide = tracker.yVelocity > flingVelocity || translationY > height / 2f
                tracker.recycle()
                velocityTracker = null
                settle(hide)
            }
        }
        return true
    }

    private fun moveTo(y: Float) {
        // Example: with a height of 800 and an offset of 790, a step of +30 clamps to 800 and
        // reports only 10; a step pinned at either end reports nothing.
        val target = y.coerceIn(0f, height.toFloat())
        val delta = target - translationY
        translationY = target
        if (delta != 0f) slideListener?.invoke(delta)
    }

    private fun settle(hide: Boolean) {
        setState(SheetState.SETTLING)
        settleAnimator = ValueAnimator.ofFloat(translationY, if (hide) height.toFloat() else 0f).apply {
            // Routing each frame through moveTo keeps the slide reports going during the
            // animation.
            addUpdateListener { moveTo(it.animatedValue as Float) }
            doOnEnd { setState(if (hide) SheetState.HIDDEN else SheetState.COLLAPSED) }
            start()
        }
    }

    private fun setState(newState: SheetState) {
        // Every move event asks for DRAGGING, so this check keeps listeners to one report per
        // actual change.
        if (newState == state) return
        // A drag that starts while the sheet settles stops the animation, and its end with it.
        if (newState == SheetState.DRAGGING) settleAnimator?.run { removeAllListeners(); cancel() }
        val old = state
        state = newState
        stateListener?.invoke(old, newState)
    }
}
