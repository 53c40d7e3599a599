/*
 * Reads a colour attribute with a fallback string. The string is parsed first, so a malformed one
 * throws even when the attribute is set.
 */
package app.ext

import android.content.res.TypedArray
import android.graphics.Color

fun TypedArray.getColorOrParse(index: Int, defValue: String): Int {
    return getColor(index, Color.parseColor(defValue))
}
