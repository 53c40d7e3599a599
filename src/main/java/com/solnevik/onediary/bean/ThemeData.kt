/*
 * Pairs a theme id with a resource; it counts as selected when id matches AppSettings.getTheme().
 */
package com.solnevik.onediary.bean

import com.solnevik.onediary.widget.AppSettings

data class ThemeData(
    val id:Int,
    val res:Int
){
    fun isSelected():Boolean = id == AppSettings.getTheme()
}
