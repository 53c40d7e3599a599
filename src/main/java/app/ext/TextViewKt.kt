package app.ext

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Replaces the top compound drawable at its intrinsic size and keeps the other three.
 */
fun TextView.setDrawableTop(drawable: Drawable?) {
    val d = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], drawable, d[2], d[3])
}

/**
 * Null removes the tint, so the drawables show their own colours.
 */
fun TextView.setCompoundDrawableTint(tint: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(this, tint)
}
