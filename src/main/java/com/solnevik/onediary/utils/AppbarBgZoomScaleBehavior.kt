/*
 * Lets an AppBarLayout overscroll. When the bar is fully expanded and the user drags down, a
 * tagged background view scales up and the bar's bottom moves down with it; it springs back when
 * nested scrolling stops. onLayoutChild finds the tagged views and records resting heights,
 * onNestedPreScroll feeds drag deltas to applyZoomScroll, and onStopNestedScroll calls settleZoom,
 * which animates or snaps back. The scrolling and animating flags coordinate these callbacks.
 */
package com.solnevik.onediary.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min

class AppbarBgZoomScaleBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {

    /**
     * Found by the overScroll tag in onLayoutChild; while it is null every scroll goes to the
     * default behavior.
     */
    private var zoomView: View? = null
    /**
     * Bar height at rest, captured once in initHeights; restoring always returns the bottom to
     * this value.
     */
    private var baseHeight = 0
    private var zoomViewHeight = 0
    /**
     * Accumulated downward drag, capped at maxPull; a positive value means the view is stretched
     * and settleZoom has work to do.
     */
    private var pullDistance = 0f
    private var zoomScale = 0f
    /**
     * Bar bottom at the latest stretch; the bounce animation interpolates from it back to
     * baseHeight.
     */
    private var zoomBottom = 0
    /**
     * Set when a nested scroll starts and cleared by a fast fling; it decides whether settleZoom
     * animates or snaps.
     */
    private var scrolling = false
    private var toolbar: Toolbar? = null
    /**
     * Prevents a second bounce from starting and blocks stretching while one runs.
     */
    private var animating = false
    private val overScrollTag = "overScroll" // 下拉变大View的TAG
    private val toolbarTag = "toolbar" // TOOLBAR 的tag
    /**
     * A pull of the full 20 doubles the scale, since scale is 1 + pull / maxPull.
     */
    private val maxPull = 20f // 最大下拉距离
    private val dampingFactor = 0.3f // 阻尼系数
    /**
     * Alpha is 0 when fully expanded and 1 when collapsed; an offset of -150 over a range of 300
     * gives 0.5.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        toolbar!!.alpha = Math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
    }

    /**
     * 初始化参数
     */
    private fun initHeights(abl: AppBarLayout) {
        // Lets the scaled view draw beyond the bar's bounds.
        abl.clipChildren = false
        baseHeight = abl.height
        zoomViewHeight = zoomView!!.height
    }

    /**
     * 滚动处于fling(惯性滑行)视为停止
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        velX: Float,
        velY: Float
    ): Boolean {
        // Scrolling UP, no bounce-back.
        if (velY > 100) scrolling = false

        // A fling clears scrolling above, so the following settleZoom snaps back instead of
        // animating.
        return super.onNestedPreFling(coordinatorLayout, abl, target, velX, velY)
    }

    /**
     * 恢复
     */
    private fun settleZoom(abl: AppBarLayout) {
        // Already animating, skip.
        if (animating) return

        // 只有下拉过才需要恢复
        if (pullDistance > 0) {
            // Reset before restoring so that the next drag starts from scale 1.
            animating = true
            pullDistance = 0f

            // User is scrolling, animate bounce-back.
            if (scrolling) {
                // Animates from the current scale down to 1 over 200 ms, and each frame also
                // shrinks the bar bottom.
                ValueAnimator.ofFloat(zoomScale, 1f).setDuration(200).apply {
                    addUpdateListener { animation -> applyBounceFrame(abl, animation) }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }
                    })
                }.start()
            } else {
                // With no active scroll, the view and bar snap back at once.
                ViewCompat.setScaleX(zoomView, 1f)// 开始缩放按比例缩放背景图
                ViewCompat.setScaleY(zoomView, 1f)
                abl.bottom = baseHeight
                animating = false
            }
        }
    }

    /**
     * 监听滚动动画执行过程中每一帧的参数,以达到平滑过渡的目的
     */
    private fun applyBounceFrame(abl: AppBarLayout, va: ValueAnimator) {
        val value = va.animatedValue as Float
        ViewCompat.setScaleX(zoomView, value) // 开始缩放按比例缩放背景图
        ViewCompat.setScaleY(zoomView, value)
        // Bottom moves linearly with the animation fraction: zoomBottom 600, baseHeight 500,
        // fraction 0.5 gives 550.
        abl.bottom = (zoomBottom - ((zoomBottom - baseHeight) * va.animatedFraction)).toInt()
    }

    /**
     * 拉伸背景图
     */
    private fun applyZoomScroll(child: AppBarLayout, target: View, dy: Int) {
        // dy is negative when dragging down, so subtracting grows the pull, and dragging up
        // shrinks it.
        pullDistance -= dy
        // 最大滚动距离
        pullDistance = min(pullDistance, maxPull)
        // Scale is floored at 1: a pull of 10 gives 1.5, and a negative pull gives 1.
        zoomScale = max(1.0, (1f + (pullDistance / maxPull).toDouble())).toFloat()
        // Scale zoom view.
        ViewCompat.setScaleX(zoomView, zoomScale) // 按比例缩放背景图
        ViewCompat.setScaleY(zoomView, zoomScale)
        // Scaling about the center pushes the bottom edge down by half the extra height: a view
        // 400 high at scale 1.5 adds 100.
        zoomBottom = baseHeight + (zoomViewHeight / 2 * (zoomScale - 1)).toInt()
        child.bottom = zoomBottom
        // 将目标视图的滚动位置复位
        target.scrollY = 0
    }

    /**
     * onLayoutChild()中获取HeaderView
     */
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        // Default layout runs first so the heights read below are valid.
        val result = super.onLayoutChild(parent, abl, layoutDirection)
        if (toolbar == null) {
            // The offset listener dereferences this toolbar, so it must be found before the
            // listener is attached.
            toolbar = parent.findViewWithTag<View>(toolbarTag) as Toolbar
        }
        if (zoomView == null) {
            zoomView = parent.findViewWithTag(overScrollTag)
            if (zoomView != null) {
                // Heights are captured only once, the first time the zoom view is found after
                // layout.
                initHeights(abl)
            }
        }
        // toolbar 透明度随折叠偏移变化
        abl.removeOnOffsetChangedListener(offsetListener)
        // Removing the listener first keeps repeated layouts from attaching it twice.
        abl.addOnOffsetChangedListener(offsetListener)
        return result
    }

    /**
     * 处理滚动与回弹
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Stretching is skipped during a bounce or when there is no zoom view.
        if (!animating && zoomView != null) {
            // AppBarLayout 完全展开时才拉伸或回缩
            if (((dy < 0 && child.bottom >= baseHeight) || (dy > 0 && child.bottom > baseHeight))) {
                // Stretches when dragging down with the bar at or past rest, or shrinks when
                // dragging up while still stretched; bottom 520 over base 500 with dy 5 shrinks.
                applyZoomScroll(child, target, dy)
            } else
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        } else super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)


    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Marks a fresh gesture, so settleZoom animates unless a fling clears the flag.
        scrolling = true

        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    /**
     * 复位
     */
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        // Restores the zoom before the default stop handling.
        settleZoom(abl)
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }
}
