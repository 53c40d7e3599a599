package app.ext

import android.content.Context
import android.view.View
import app.util.DensityUtils

/**
 * Uses the application context, so its display metrics apply, not an activity's.
 */
fun Int.dpToPxFloat(): Float =
    DensityUtils.dpToPx(AppContext.get(), this)

fun Context.dpToPxFloat(dp: Float): Float {
    return DensityUtils.dpFloatToPx(this, dp)
}

fun Context.dpToPxFloat(dp: Int): Float = DensityUtils.dpToPx(this, dp)

/**
 * Converts with the view's own context and its display metrics.
 */
fun View.dpToPxFloat(dp: Int): Float = DensityUtils.dpToPx(this.context, dp)

fun Float.pxToDp(): Int = DensityUtils.dpFloatToPxInt(AppContext.get(), this)

fun Int.dpToPxInt(): Int = DensityUtils.dpToPxInt(AppContext.get(), this)

fun Context.dpToPxInt(dp: Int): Int = DensityUtils.dpToPxInt(this, dp)

/**
 * Integer result for layout sizes, converted through the view's context.
 */
fun View.dpToPxInt(dp: Int): Int = DensityUtils.dpToPxInt(this.context, dp)
fun Context.spToPx(sp: Int): Int = DensityUtils.pxToDp(this, sp)
