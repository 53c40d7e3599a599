package com.solnevik.onediary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A diary title and its style, stored as JSON. align is an IRichEditor.TextAlign name; textSize is
 * the heading level (0 = h1, 1 = h2, 2 = h3). The defaults are the title editor's.
 */
@Parcelize
data class DiaryTitleBean(
    var title: String = "",
    val align: String = "Left",
    val isBold: Boolean = true,
    val isItalic: Boolean = false,
    val isUnderline: Boolean = false,
    val isStrike: Boolean = false,
    val textColor: String = "#444444",
    val textSize: Int = 1
) : Parcelable
