/*
 * Converts between dp and px by multiplying or dividing by the density from getScreenDensity and
 * adding 0.5f; only the Int variants truncate that sum.
 */
package app.util

import android.content.Context
import app.ext.getScreenDensity

object DensityUtils {

    fun dpFloatToPx(context: Context, dp: Float): Float {
        return dp * context.getScreenDensity() + 0.5f
    }

    fun dpToPx(context: Context, dp: Int): Float {
        return dp * context.getScreenDensity() + 0.5f
    }

    fun dpFloatToPxInt(context: Context, dp: Float): Int {
        // Example: density 2.75 and dp 10 give 27.5 + 0.5 = 28.0, which truncates to 28.
        return (dp * context.getScreenDensity() + 0.5f).toInt()
    }

    fun dpToPxInt(context: Context, dp: Int): Int {
        return (dp * context.getScreenDensity() + 0.5f).toInt()
    }

    fun pxToDp(context: Context, px: Int): Int {
        return (px / context.getScreenDensity() + 0.5f).toInt()
    }
}
