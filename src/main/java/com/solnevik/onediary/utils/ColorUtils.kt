/*
 * Replaces a color's alpha channel and formats its RGB part as a hex string.
 */
package com.solnevik.onediary.utils

object ColorUtils {

    fun withAlpha(color: Int, alpha: Float) =
        (color and 0x00FFFFFF) or ((alpha * 255).toInt() shl 24)

    fun toHexString(color: Int) = String.format("#%06X", color and 0x00FFFFFF)

}
