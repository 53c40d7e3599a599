/*
 * An ImageView that tints its image once, at creation, with the theme's homeDiaryTitleText color.
 * The same tint applies in every state and is not refreshed if the theme changes later.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.solnevik.common.R

import theme.resolveColorAttr

open class ThemeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        imageTintList = ColorStateList.valueOf(this.context.resolveColorAttr(R.attr.homeDiaryTitleText))
    }
}
