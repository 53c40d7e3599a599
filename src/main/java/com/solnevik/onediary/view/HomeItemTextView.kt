/*
 * Text view that tints its compound drawables with the colour resolved from the homeMineTextTint
 * theme attribute.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import theme.resolveColorAttr
import com.solnevik.common.R

open class HomeItemTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Resolved once at construction from the context's theme, so a later change of theme is
        // not reflected in an existing view.
        val homeMineTextTint = context.resolveColorAttr(R.attr.homeMineTextTint)
        setCompoundDrawableTintList(ColorStateList.valueOf(homeMineTextTint))
    }
}
