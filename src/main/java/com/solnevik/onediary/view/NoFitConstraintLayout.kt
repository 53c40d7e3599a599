/*
 * A ConstraintLayout that zeroes the top inset before the default fitSystemWindows handling runs.
 * It still pads for the side and bottom insets but never for the top one.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class NoFitConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    override fun fitSystemWindows(insets: Rect): Boolean {
        insets.top = 0
        return super.fitSystemWindows(insets)
    }

}
