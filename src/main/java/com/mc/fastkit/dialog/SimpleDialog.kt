/*
 * Wraps a platform Dialog around a full-window FrameLayout container that holds a
 * subclass-supplied content view, and drives it through a state machine (Idle, Showing, Shown,
 * Dismissing, Dismissal) kept in step with lifecycle events. show builds the Dialog lazily,
 * applies status and navigation bar flags, runs onCreateContent once, positions the content
 * hidden, and shows the window. The platform show callback then sends ON_START, runs animateIn and
 * registers with DialogManager, and animateIn reaches onShowComplete and ON_RESUME. dismiss runs
 * the reverse path, and finishDismiss closes the window, notifies listeners, sends ON_STOP and
 * unregisters. Touches on the container outside the content become taps that dismiss and can also
 * be forwarded to the activity.
 */
package com.mc.fastkit.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import app.animation.BackgroundColorTransition
import animation.ContentAnimator
import animation.DialogAnimator
import animation.Transitions
import app.ext.cast
import app.ext.findActivity
import app.ext.getFrameLayoutParams
import app.ext.getVisibleRect
import app.ext.invisible
import options.DialogOption

import com.mc.fastkit.R
import com.mc.fastkit.utils.KeyboardUtils

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 可复用的对话框基类，提供显示、触摸、生命周期、窗口适配、动画等能力
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SimpleDialog<T : SimpleDialog<T>>(val context: Context) :
    ChainableDialog<T>,
    LifecycleOwner {

    /**
     * Created on the first accepted show and reused for every later show; null until then.
     */
    var dialog: Dialog? = null
        private set

    /**
     * Driven only from this class: ON_CREATE once on first show, ON_START when the window appears,
     * ON_RESUME after the show animation, ON_PAUSE when dismissal starts, ON_STOP when it
     * finishes.
     */
    final override val lifecycle: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    /**
     * Keeps onCreateContent and ON_CREATE to the first show, so reshowing does not add the content
     * again.
     */
    private var initialized = false

    // -1 means "take the gravity from the content view's layout params"
    private var gravity = -1
    /**
     * A null width or height keeps the size already in the content view's layout params.
     */
    open val width: Int? = null
    open val height: Int? = null
    /**
     * Pixel offsets, reapplied to the content view by applyLayout on every show.
     */
    open val translationX: Int = 0
    open val translationY: Int = 0

    /**
     * When false, show and dismiss skip both animators and jump straight to the end state.
     */
    open val animated = true
    private var duration = 300L
    open var backgroundAnimator: BackgroundColorTransition? = null
    private var animator: DialogAnimator? = null
    open val backgroundColor: Int = Color.parseColor("#7F000000")

    open val fullScreen = false
    /**
     * Null leaves the current light-navigation flag as it is; true sets it and false clears it.
     */
    open val lightNavigationBar: Boolean? = null
    open val immersive = false
    open val lightStatusBar: Boolean? = null
    /**
     * Applied only when fullScreen is false, because the full-screen path returns before setting
     * the color.
     */
    open val navigationBarColor = 0x0
    open val statusBarColor = Color.TRANSPARENT

    /**
     * Where an outside press began; reset to zero after each up or cancel.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Largest finger movement, in pixels, for which an outside gesture still counts as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    protected var contentView: View? = null
        private set
    /**
     * Custom content transitions; while null, prepareAnimators picks transitions from the gravity.
     */
    private var items: MutableList<Transitions>? = null

    /**
     * Overwritten on every show with the given tag, or with toString when none is given.
     */
    open var tag: String = ""
    /**
     * Set as the Dialog's whole content, so it fills the window and carries the backdrop color and
     * the outside-touch listener.
     */
    val container = FrameLayout(context)
    private val self: T = cast()
    open val passThroughTouch = false
    private var onDismissListener: OnDismissListener? = null
    private var cancelable = true
    private var canceledOnTouchOutside = true
    /**
     * Set by setOptions; when false the backdrop stays transparent instead of using
     * backgroundColor.
     */
    private var dimmed = true

    /**
     * show accepts only Idle or Dismissal, and dismiss ignores Dismissing or Dismissal, which
     * keeps repeated calls from overlapping.
     */
    private var state: DialogState = DialogState.Idle

    init {
        container.setOnTouchListener { v, event ->
            handleOutsideTouch(v, event)
        }
    }

    interface OnShowListener
    interface OnBackPressedListener
    /**
     * Called from finishDismiss after the window has been dismissed and before onDismissed.
     */
    fun interface OnDismissListener {
        fun onDismiss(dialog: SimpleDialog<*>)
    }

    /**
     * Runs at the start of dismiss, before ON_PAUSE and before any hide animation.
     */
    open fun onDismissing() {}

    open fun onDismissed() {}

    open fun onShown() {}

    /**
     * Reached either when the background animation ends or at once when animation is off; ends the
     * Showing state.
     */
    open fun onShowComplete() {
        state = DialogState.Shown
        onShown()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * The content is still at alpha 0 from applyLayout; this reveals it either through the
     * animators or directly.
     */
    open fun animateIn() {
        state = DialogState.Showing
        prepareAnimators()
        if (animated) {
            // If the content transitions include Fade, alpha stays 0 for the fade to raise;
            // otherwise it is set to 1 so a slide or scale shows visible content. Any animator
            // that is not a ContentAnimator also gets alpha 1.
            val hideTransition = (getAnimator() as? ContentAnimator)?.getTransitions()
            if (hideTransition?.contains(Transitions.Fade) != true) {
                contentView?.alpha = 1f
            }
            // Completion is tied to the background animation only; the content animation starts
            // right after and its end is not awaited.
            backgroundAnimator!!.show {
                onShowComplete()
            }
            getAnimator()?.show()
        } else {
            contentView?.alpha = 1f
            container.setBackgroundColor(if (dimmed) backgroundColor else Color.TRANSPARENT)
            onShowComplete()
        }
    }

    abstract fun onCreateContent()

    fun setOnShowListener(listener: OnShowListener?) {}

    fun setOnBackPressedListener(listener: OnBackPressedListener?) {}

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    fun withOnDismissListener(listener: OnDismissListener): T {
        onDismissListener = listener
        return self
    }

    open fun isCancelable(): Boolean = cancelable

    open fun isCanceledOnTouchOutside(): Boolean = canceledOnTouchOutside

    /**
     * Subclasses can return true to swallow the back key without dismissing.
     */
    open fun isBackBlocked(): Boolean = false

    open fun getDuration(): Long = duration

    open fun getAnimator(): DialogAnimator? = animator

    open fun getGravity(): Int = gravity

    /**
     * Only back key-up is handled; other keys and the back key-down return false. If hideSoftInput
     * reports true, false is returned and nothing is dismissed; otherwise the dialog is dismissed
     * when cancelable, and the key counts as handled even when it is not cancelable.
     */
    open fun handleBackKey(keyCode: Int, keyEvent: KeyEvent): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            if (!isBackBlocked()) {
                if (KeyboardUtils.hideSoftInput(dialog!!.window!!)) {
                    return false
                } else if (isCancelable()) {
                    dismiss()
                }
            }
            handled = true
        }
        return handled
    }

    private val _handleKeyEvent = DialogInterface.OnKeyListener { _, keyCode, keyEvent ->
        this@SimpleDialog.handleBackKey(keyCode, keyEvent)
    }

    /**
     * Runs after the platform has actually shown the window, so animations start on laid-out
     * views.
     */
    private val _handleDialogShowEvent = DialogInterface.OnShowListener { _ ->
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        animateIn()
        DialogManager.instance.register(this@SimpleDialog)
    }

    /**
     * Always returns self. Nothing happens when no activity is found, the activity is finishing,
     * the window is already showing, or the state is Showing, Shown or Dismissing.
     */
    override fun show(tag: String?): T {
        val activityContext = context.findActivity()
        if (activityContext != null && !activityContext.isFinishing) {
            if (dialog?.isShowing == true) return self
            if (state != DialogState.Idle && state != DialogState.Dismissal) return self

            if (dialog == null) {
                dialog = Dialog(context, R.style.BaseDialog).apply {
                    setContentView(container)
                    // Transparent window background, so the only visible backdrop is the container
                    // color set by the animators.
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setOnKeyListener(_handleKeyEvent)
                    setOnShowListener(_handleDialogShowEvent)
                }
            }

            this.tag = tag ?: this.toString()
            val window = dialog!!.window!!

            // Bar flags are reapplied on every show, not only the first.
            applyWindowFlags(window)
            // onCreateContent must set a content view here, because applyLayout force-unwraps
            // contentView.
            if (!this.initialized) {
                this.initialized = true
                onCreateContent()
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }
            // Layout runs before the window is shown, so the content is placed and hidden at alpha
            // 0 when the show callback starts animating.
            applyLayout()
            dialog!!.show()
            return self
        }
        return self
    }

    open fun applyWindowFlags(window: Window) {
        // The status bar goes first because its non-immersive path overwrites systemUiVisibility
        // outright; the navigation bits added afterwards survive.
        this.applyStatusBar(window)
        this.applyNavigationBar(window)
    }

    // Hides the navigation bar background view and switches to a hidden navigation bar
    open fun applyFullScreen(window: Window) {
        val decorView = window.decorView
        val viewGroup = decorView as ViewGroup
        val childCount = viewGroup.childCount
        for (index in 0 until childCount) {
            val childAt = viewGroup.getChildAt(index)
            if (childAt.id != View.NO_ID) {
                val resName = runCatching { context.resources.getResourceEntryName(childAt.id) }.getOrElse { "" }
                if ("navigationBarBackground" == resName) {
                    childAt.invisible()
                }
            }
        }
        viewGroup.systemUiVisibility = viewGroup.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Adds to the existing flags rather than replacing them; on this path no status bar color is
     * set.
     */
    open fun applyImmersive(window: Window) {
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    open fun applyNavigationBar(window: Window) {
        if (fullScreen) {
            this.applyFullScreen(window)
            return
        }
        // The light-navigation flag is applied only on API 26 and later, while the navigation bar
        // color is set on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val decorView = window.decorView
            var systemUiVisibility = decorView.systemUiVisibility
            val light = lightNavigationBar
            if (light == true) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else if (light == false) {
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
            decorView.systemUiVisibility = systemUiVisibility
        }
        window.navigationBarColor = this.navigationBarColor
    }

    open fun applyStatusBar(window: Window) {
        if (immersive) {
            this.applyImmersive(window)
            return
        }

        val decorView = window.decorView
        // Replaces all earlier visibility bits with layout-fullscreen and layout-stable, so the
        // content draws behind the status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val attributes = window.attributes
        // Clears translucent status so that the statusBarColor set below takes effect.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()

        window.attributes = attributes
        var systemUiVisibility = decorView.systemUiVisibility
        val light = lightStatusBar
        if (light == true) {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else if (light == false) {
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = systemUiVisibility
        window.statusBarColor = this.statusBarColor
    }

    /**
     * Runs on every show, so a changed duration, dim option, gravity or item list applies to the
     * next show.
     */
    open fun prepareAnimators() {
        if (backgroundAnimator == null) {
            backgroundAnimator = BackgroundColorTransition()
        }
        backgroundAnimator!!.setTarget(container)
        backgroundAnimator!!.setDuration(getDuration())
        // The backdrop target color is backgroundColor when dimmed, otherwise transparent.
        backgroundAnimator!!.pressedColor = if (dimmed) backgroundColor else Color.TRANSPARENT
        backgroundAnimator!!.resetColor()

        // A ContentAnimator is installed when none was set.
        if (getAnimator() == null) {
            setAnimator(ContentAnimator())
        }
        getAnimator()!!.setTarget(contentView)
        getAnimator()!!.setDuration(getDuration())
        getAnimator()!!.resetColor()

        // Without items, the transitions follow the gravity: BOTTOM combined with
        // CENTER_HORIZONTAL masks to BOTTOM and gets a bottom slide; only an exact CENTER gets
        // fade and scale; a value such as CENTER_VERTICAL combined with START matches no branch
        // and gets no transitions.
        if (getAnimator() is ContentAnimator) {
            val animator = getAnimator() as ContentAnimator
            val list = items
            if (list == null) {
                animator.clearTransitions()
                if ((getGravity() and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                    animator.addTransition(Transitions.Slide.Top)
                } else if (getGravity() == Gravity.CENTER) {
                    animator.addTransition(Transitions.Fade)
                    animator.addTransition(Transitions.Scale.Center)
                } else if ((getGravity() and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                    animator.addTransition(Transitions.Slide.Bottom)
                }
            } else {
                animator.setTransitions(list)
            }
        }
    }

    /**
     * The cast depends on the content view having been added to the FrameLayout container, which
     * setContentView does.
     */
    open fun applyLayout() {
        val contentView = contentView!!
        val params = contentView.layoutParams as FrameLayout.LayoutParams
        params.gravity = getGravity()
        width?.let { params.width = it }
        height?.let { params.height = it }
        contentView.layoutParams = params
        contentView.translationX = translationX.toFloat()
        contentView.translationY = translationY.toFloat()
        // Hidden until animateIn reveals it.
        contentView.alpha = 0f
    }

    //<editor-fold desc="Configure Setters">
    fun setItems(items: List<Transitions>): T {
        if (this.items == null) {
            this.items = ArrayList(items)
        } else {
            this.items!!.clear()
            this.items!!.addAll(items)
        }
        return cast()
    }

    /** Gravity options place the content; without [DialogOption.Dim] the backdrop stays clear. */
    fun setOptions(options: List<DialogOption>): T {
        // With several Gravity options the last one wins; dimmed becomes false whenever Dim is
        // absent, including for an empty list.
        options.filterIsInstance<DialogOption.Gravity>().forEach { setGravity(it.value) }
        dimmed = DialogOption.Dim in options
        return self
    }

    open fun setContentView(view: View) {
        contentView = view
        container.addView(view)
        // Gravity from the view's params is used only while no gravity has been set, so an earlier
        // setGravity or withGravity takes priority.
        if (getGravity() == -1) {
            setGravity(view.getFrameLayoutParams().gravity)
        }
    }

    open fun setContentLayout(layoutId: Int) {
        // Inflated against the container so it gets FrameLayout params, but not attached;
        // setContentView attaches it.
        val view = LayoutInflater.from(context).inflate(layoutId, container, false)
        setContentView(view)
    }
    //</editor-fold>

    //<editor-fold desc="Interactions">
    override fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun setAnimator(animator: DialogAnimator?) {
        this.animator = animator
    }

    override fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    override fun setCanceledOnTouchOutside(canceled: Boolean) {
        this.canceledOnTouchOutside = canceled
    }

    /**
     * Repeated calls while dismissing or after dismissal are ignored.
     */
    open fun dismiss() {
        if (state == DialogState.Dismissing || state == DialogState.Dismissal) return
        state = DialogState.Dismissing
        onDismissing()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        if (animated) {
            // Without a background animator, finishing happens at once while the content hide
            // animation still starts below.
            if (backgroundAnimator != null) {
                backgroundAnimator!!.hide {
                    finishDismiss()
                }
            } else {
                finishDismiss()
            }
            getAnimator()?.hide()
        } else {
            contentView?.alpha = 1f
            finishDismiss()
        }
    }

    /**
     * State goes to Dismissal first so show can run again; the window is closed before the
     * listener and onDismissed are called.
     */
    fun finishDismiss() {
        state = DialogState.Dismissal
        dialog?.dismiss()
        onDismissListener?.onDismiss(self)
        onDismissed()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        DialogManager.instance.unregister(this)
    }
    //</editor-fold>

    private fun handleOutsideTouch(v: View, event: MotionEvent): Boolean {
        // Only touches outside the rect from getVisibleRect are processed; any touch inside does
        // nothing here.
        val frame: Rect = contentView!!.getVisibleRect()
        val contentRectF = RectF(frame)
        if (!contentRectF.contains(event.x, event.y)) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                    if (passThroughTouch) {
                        context.findActivity()?.dispatchTouchEvent(event)
                    }
                }

                // Example: with touchSlop 24, a press at (100,100) released at (110,105) moves
                // about 11.2 pixels, which is below 24, so it counts as a tap and dismisses when
                // canceling on outside touch is allowed.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val dx = event.x - touchDownX
                    val dy = event.y - touchDownY
                    val distance = sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0))
                    // A tap (not a drag) outside the content dismisses the dialog
                    if (distance < touchSlop && isCanceledOnTouchOutside()) {
                        dismiss()
                    }
                    if (passThroughTouch) {
                        context.findActivity()?.dispatchTouchEvent(event)
                    }
                    touchDownX = 0f
                    touchDownY = 0f
                }

                // Moves are forwarded only in pass-through mode; in both cases the event is
                // consumed.
                MotionEvent.ACTION_MOVE -> {
                    if (passThroughTouch) {
                        val activity = context.findActivity()
                        if (activity != null) {
                            activity.dispatchTouchEvent(event)
                            return true
                        }
                    }
                }
            }
        }
        // The container consumes every event it receives, so touches never reach views behind the
        // dialog except through forwarding.
        return true
    }

    /**
     * Dismissal ends one show cycle, and show accepts it just like Idle.
     */
    sealed class DialogState {
        data object Idle : DialogState()

        data object Showing : DialogState()

        data object Shown : DialogState()

        data object Dismissing : DialogState()

        data object Dismissal : DialogState()
    }
}
