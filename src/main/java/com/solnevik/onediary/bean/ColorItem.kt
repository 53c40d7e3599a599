/*
 * Pairs a color string with whether it is selected, which is false by default.
 */
package com.solnevik.onediary.bean

data class ColorItem(val color: String,
                     var isSelected: Boolean = false)
