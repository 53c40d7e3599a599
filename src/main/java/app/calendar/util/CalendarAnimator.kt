package app.calendar.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.haibin.calendarview.CalendarView

/**
 * Animates the content height from a single week row up to the current month view,
 * then shows the month pager and hides the week pager.
 *
 * @param llContent Content linear layout to be animated.
 * @param duration The length of the animation, in milliseconds.
 */
fun CalendarView.expandToMonth(
    llContent: LinearLayout,
    duration: Long = 150L
) {
    // Runs from one week row plus the week bar up to the current month page's height plus the bar,
    // so a six-row month animates further than a five-row one.
    val valueAnimator = ValueAnimator.ofInt(
        weekBarHeight + itemHeight,
        weekBarHeight + monthViewPager.currentViewHeight
    )
    valueAnimator.addUpdateListener { applyMonthAnimationHeight(llContent, it) }
    valueAnimator.addListener(object : AnimatorListenerAdapter() {
        // The pagers are swapped only after the last frame, so the week pager stays visible while
        // the content grows.
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            weekViewPager.visibility = View.GONE
            monthViewPager.visibility = View.VISIBLE
        }
    })
    valueAnimator.duration = duration
    valueAnimator.start()
}

private fun applyMonthAnimationHeight(
    llContent: LinearLayout,
    valueAnimator: ValueAnimator
) {
    val animatedValue = valueAnimator.animatedValue as Int
    val layoutParams = llContent.layoutParams
    layoutParams.height = animatedValue
    // Reassigning layoutParams makes the view lay out again; changing the height field alone would
    // not.
    llContent.layoutParams = layoutParams
}

/**
 * Animates the content height from the month view down to a single week row,
 * then shows the week pager and hides the month pager.
 *
 * @param llContent Content linear layout to be animated.
 * @param duration The length of the animation, in milliseconds.
 */
fun CalendarView.collapseToWeek(
    llContent: LinearLayout,
    duration: Long = 150L
) {
    // Starts from the month pager's measured height, not from currentViewHeight as the expand
    // does.
    val valueAnimator = ValueAnimator.ofInt(
        weekBarHeight + monthViewPager.height,
        weekBarHeight + itemHeight
    )
    valueAnimator.addUpdateListener { applyWeekAnimationHeight(llContent, it) }
    valueAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            weekViewPager.visibility = View.VISIBLE
            monthViewPager.visibility = View.GONE
        }
    })
    valueAnimator.duration = duration
    valueAnimator.start()
}

private fun applyWeekAnimationHeight(
    llContent: LinearLayout,
    valueAnimator: ValueAnimator
) {
    val animatedValue = valueAnimator.animatedValue as Int
    val layoutParams = llContent.layoutParams
    layoutParams.height = animatedValue
    llContent.layoutParams = layoutParams
}
