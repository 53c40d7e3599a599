/*
 * Converts dp, sp and pixels, mostly by forwarding to DensityUtils with either the receiver's
 * context or AppContext's.
 */
package app.ext

import android.content.Context
import android.util.TypedValue
import android.view.View
import app.util.DensityUtils
import kotlin.math.roundToInt

fun Int.dpToPxFloat(): Float =
    DensityUtils.dpToPx(AppContext.get(), this)

fun Context.dpToPxFloat(dp: Float): Float {
    return DensityUtils.dpFloatToPx(this, dp)
}

fun Context.dpToPxFloat(dp: Int): Float = DensityUtils.dpToPx(this, dp)

fun View.dpToPxFloat(dp: Int): Float = DensityUtils.dpToPx(this.context, dp)

/**
 * Rounds to the nearest Int first, so 2.5f becomes 3.
 */
fun Float.pxToDp(): Int = DensityUtils.pxToDp(AppContext.get(), roundToInt())

fun Int.dpToPxInt(): Int = DensityUtils.dpToPxInt(AppContext.get(), this)

fun Context.dpToPxInt(dp: Int): Int = DensityUtils.dpToPxInt(this, dp)

fun View.dpToPxInt(dp: Int): Int = DensityUtils.dpToPxInt(this.context, dp)
/**
 * Adding 0.5 before truncating rounds a positive result to the nearest Int. At a scaled density of
 * 1.5, 7sp gives 10.5, plus 0.5 is 11.
 */
fun Context.spToPx(sp: Int): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics) + 0.5f).toInt()
